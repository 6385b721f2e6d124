package unnamed;

/** Stand-in for TextRange(start, end) under another name. */
public class TextRanges {
    public static long range(int start, int end) {
        return TextRange.of(start, end);
    }
}
