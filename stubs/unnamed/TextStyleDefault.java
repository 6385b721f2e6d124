package unnamed;

/** Stand-in for Compose's TextStyle: a named style with size and weight; text nodes don't keep it. */
public class TextStyleDefault {
    public final String name;
    public final float fontSize;
    public final SpanStyle spanStyle;

    public TextStyleDefault(String name, float fontSize, Object fontWeight, long color) {
        this.name = name;
        this.fontSize = fontSize;
        this.spanStyle = new SpanStyle(color, fontWeight);
    }

    /** TextStyle.copy with a defaults mask: bit 0 keeps the colour, bit 2 the font weight. */
    public static TextStyleSpec copy(TextStyleDefault style, long color, long fontSize, Object fontWeight, Object fontStyle,
            long letterSpacing, long lineHeight, Object textAlign, int mask) {
        // Ignores fontSize, fontStyle, letterSpacing, lineHeight and textAlign; Compose's
        // TextStyle.copy applies them.
        return new TextStyleSpec(style.name, style.fontSize, (mask & 4) != 0 ? style.spanStyle.fontWeight : fontWeight,
                (mask & 1) != 0 ? style.spanStyle.color : color);
    }
}
