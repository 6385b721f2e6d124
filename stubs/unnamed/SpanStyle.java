package unnamed;

/** Stand-in for Compose's SpanStyle: the part of a text style that holds colour and font weight. */
public final class SpanStyle {
    public final long color;
    public final Object fontWeight;

    public SpanStyle(long color, Object fontWeight) {
        this.color = color;
        this.fontWeight = fontWeight;
    }
}
