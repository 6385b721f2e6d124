package unnamed;

/** Stand-in for library check helpers: fail throws IllegalStateException with the message. */
public final class Asserts {
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void failWithValue(Object value, String message) {
        throw new IllegalStateException(message + value);
    }

    /** A when over an enum met a value it has no branch for (Kotlin's NoWhenBranchMatchedException). */
    public static void unreachable() {
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
