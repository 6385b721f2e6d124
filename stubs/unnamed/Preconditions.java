package unnamed;

/** Stand-in for library helpers named by the app. */
public final class Preconditions {
    /** Formats a float with one decimal place, as geometry toString does. */
    public static String formatFloat(float value) {
        if (Float.isNaN(value) || Float.isInfinite(value)) {
            return String.valueOf(value);
        }
        return String.valueOf(Math.round(value * 10f) / 10f);
    }

    /** Kotlin's error(message). */
    public static Void fail(String message) {
        throw new IllegalStateException(message);
    }

    /** A bundle entry that is present but not a bundle (savedstate's getSavedState failure). */
    public static <T> T missingKey(String key) {
        throw new IllegalArgumentException("No valid saved state was found for the key '" + key + "'.");
    }

    /** mutableStateOf(value) with the default policy. */
    public static ParcelableSnapshotMutableState mutableStateOf$default(Object value) {
        return new ParcelableSnapshotMutableState(value);
    }
}
