package unnamed;

/** Stand-in for TextRange(start, end) under another name. */
public class TextRanges {
    public static long range(int start, int end) {
        return TextRange.of(start, end);
    }

    /** The end of a packed range: its low 32 bits. */
    public static int end(long range) {
        return (int) range;
    }

    /** The smaller end of a packed range (a reversed selection starts after it ends). */
    public static int min(long range) {
        return Math.min((int) (range >> 32), (int) range);
    }

    /** The larger end of a packed range. */
    public static int max(long range) {
        return Math.max((int) (range >> 32), (int) range);
    }
}
