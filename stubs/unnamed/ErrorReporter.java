package unnamed;

/** Stand-in for Compose's runtime error report: fails with the message. */
public final class ErrorReporter {
    public static void report(String message) {
        // Throws the bare message; Compose's runtime error wraps it in a longer internal-error
        // text.
        throw new IllegalStateException(message);
    }
}
