package unnamed;

/** Stand-in for Compose's materializeModifier and small composable helpers, as some files name them. */
public class CursorCloser {
    /** Composed modifiers are not used here, so the modifier is already what the node keeps. */
    public static Modifier2 materialize(UiComposer composer, Modifier2 modifier) {
        return modifier;
    }

    /** kotlinx's hexAddress: the identity hash in hex, as toString names an object. */
    public static String identityHash(Object value) {
        return Integer.toHexString(System.identityHashCode(value));
    }
}
