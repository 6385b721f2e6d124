package unnamed;

/** Offset (x and y floats packed in a long) under the name ScrollEdgeHandler gives it; the arithmetic is Offset's. */
public final class PackedOffset {
    public final long packedValue;

    public PackedOffset(long packedValue) {
        this.packedValue = packedValue;
    }

    public static long scale(float factor, long offset) {
        return Offset.times(factor, offset);
    }

    public static boolean isSame(long a, long b) {
        return Offset.isSame(a, b);
    }

    public static long minus(long a, long b) {
        return Offset.minus(a, b);
    }

    public static long plus(long a, long b) {
        return Offset.plus(a, b);
    }
}
