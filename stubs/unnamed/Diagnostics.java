package unnamed;

/** Renamed Kotlin runtime helpers that fail with IllegalStateException. */
public final class Diagnostics {
    public static void n(String message) {
        throw new IllegalStateException(message);
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }
}
