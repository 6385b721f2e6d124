package unnamed;

/** Renamed Kotlin runtime helper: fails with IllegalStateException. */
public final class wb {
    public static void n(String message) {
        throw new IllegalStateException(message);
    }
}
