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
}
