package unnamed;

/** Stand-in for Compose's materializeModifier and small composable helpers, as some files name them. */
public class CursorCloser {
    /** Composed modifiers are not used here, so the modifier is already what the node keeps. */
    public static UiModifier materialize(UiComposer composer, Modifier2 modifier) {
        return (UiModifier) modifier;
    }

    /** A restart block's content invoked again with its flags. */
    public static void invokeContent(kotlin.jvm.functions.Function2 content, UiComposer composer, int changed) {
        content.invoke(composer, changed);
    }

    public static final LabelRenderer labelContent = new LabelRenderer();

    /** Kotlin's AutoCloseable.closeFinally: closes, keeping the first failure primary. */
    public static void close(AutoCloseable closeable, Throwable cause) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (RuntimeException | Error closeFailure) {
            if (cause == null) {
                throw closeFailure;
            }
            cause.addSuppressed(closeFailure);
        } catch (Exception closeFailure) {
            if (cause == null) {
                throw new RuntimeException(closeFailure);
            }
            cause.addSuppressed(closeFailure);
        }
    }
}
