package unnamed;

/** Stand-in for Compose's TextRange: start in the high and end in the low 32 bits of a long. */
public class TextRange {
    public final long packed;

    public TextRange(long packed) {
        this.packed = packed;
    }

    public static long of(int start, int end) {
        // There is no check here. Compose's TextRange rejects a negative start or end.
        return (long) start << 32 | end & 0xFFFFFFFFL;
    }

    public static boolean isCollapsed(long range) {
        return (int) (range >> 32) == (int) range;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TextRange && ((TextRange) other).packed == packed;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(packed);
    }
}
