package unnamed;

/** Stand-in for Compose's materializeModifier and small composable helpers, as some files name them. */
public class CursorCloser {
    /** Composed modifiers are not used here, so the modifier is already what the node keeps. */
    public static Modifier2 materialize(UiComposer composer, Modifier2 modifier) {
        return modifier;
    }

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
