package unnamed;

/** Renamed Kotlin runtime helpers that fail with IllegalStateException. */
public final class Errors {
    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    /** Fails with the message followed by the value, as Kotlin's error(message + value) does. */
    public static void throwIllegalState(Object value, String message) {
        throw new IllegalStateException(message + value);
    }
}
