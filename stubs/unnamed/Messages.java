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

    /** The composable string lookup (StringResolver.resolve) as the settings screen names it. */
    public static String text(String key, java.util.Map args, UiComposer composer, int changed) {
        return StringResolver.resolve(key, args, composer, changed);
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    /** Compose's inline composite-key-hash update, as the onboarding screens name it. */
    public static void applyCompositeKeyHash(int hash, UiComposer composer, kotlin.jvm.functions.Function2 setter, UiComposer same) {
        Updater.setCompositeKeyHash(hash, composer, setter, same);
    }

    /** Kotlin's string template of a text and a number. */
    public static String concat(String text, int value) {
        return text + value;
    }
}
