package unnamed;

/** Stand-in for material3 Text: a text node; color, sizes and style are not kept. */
public class Texts {
    public static void Text(String text, Modifier2 modifier, long color, long fontSize, long letterSpacing, Object fontWeight,
            long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Object style,
            UiComposer composer, int changed, int changed1, int defaults) {
        // Only the text and modifier reach the node; material3 Text also applies colour, style,
        // wrapping and line limits.
        Nodes.leaf(composer, "text", modifier).text = text;
    }

    public static void text(String text, Modifier2 modifier, long color, long fontSize, long letterSpacing, Object fontWeight,
            long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Object style,
            UiComposer composer, int changed, int changed1, int defaults) {
        Text(text, modifier, color, fontSize, letterSpacing, fontWeight, lineHeight, overflow, softWrap, maxLines, minLines,
                style, composer, changed, changed1, defaults);
    }
}
