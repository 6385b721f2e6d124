package unnamed;

/** Stand-in for Kotlin's null-safe equality intrinsic. */
public final class EqualityUtil {
    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
