package unnamed;

/** Stand-in for Compose's Constraints(...) with a defaults mask, packed in a long: 16 bits each, 0xFFFF unbounded. */
public final class ConstraintsFactory {
    public static final int INFINITY = 0xFFFF;

    /** Mask bits 1, 2, 4, 8 take the defaults minWidth 0, maxWidth unbounded, minHeight 0, maxHeight unbounded. */
    public static long create(int minWidth, int maxWidth, int minHeight, int maxHeight, int mask) {
        // Sizes above 0xFFFF are clamped here to the unbounded value, where Compose's Constraints
        // throws for sizes it cannot represent.
        long a = (mask & 1) != 0 ? 0 : Math.min(minWidth, INFINITY);
        long b = (mask & 2) != 0 ? INFINITY : Math.min(maxWidth, INFINITY);
        long c = (mask & 4) != 0 ? 0 : Math.min(minHeight, INFINITY);
        long d = (mask & 8) != 0 ? INFINITY : Math.min(maxHeight, INFINITY);
        return a | b << 16 | c << 32 | d << 48;
    }

    public static int minWidth(long constraints) {
        return (int) (constraints & 0xFFFF);
    }

    public static int minHeight(long constraints) {
        return (int) (constraints >>> 32 & 0xFFFF);
    }
}
