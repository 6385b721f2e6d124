package unnamed;

/** Stand-in for Compose's checkPrecondition failure: fails with the message. */
public final class Assertions {
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
