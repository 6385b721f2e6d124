package unnamed;

/** Stand-in for small library helpers. */
public final class Messages {
    /** Hash step of generated hashCode: (hash(value) + acc) * factor. */
    public static int combineHash(float value, int acc, int factor) {
        return (Float.hashCode(value) + acc) * factor;
    }

    /** Compose's inline composite-key update, after the caller saw a new hash: remember it and set it on the node. */
    public static void updateCompositeKey(int hash, UiComposer composer, int same, kotlin.jvm.functions.Function2 setter) {
        composer.updateRememberedValue(hash);
        Updater.set(setter, composer, hash);
    }
}
