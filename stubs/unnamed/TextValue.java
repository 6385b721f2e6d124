package unnamed;

/** Stand-in for Compose's TextFieldValue: text and selection (with a defaults mask, as the generated constructor). */
public class TextValue implements EditableText {
    public final String text;
    public final long selection;

    public TextValue(int defaults, long selection, String text) {
        this.text = text;
        // A defaulted selection sits at the text's end here; TextFieldValue defaults to
        // TextRange.Zero.
        this.selection = (defaults & 2) != 0 ? TextRange.of(text.length(), text.length()) : selection;
    }

    public TextValue(String text) {
        this(2, 0L, text);
    }

    @Override
    public String currentText() {
        return text;
    }

    @Override
    public Object withText(String text) {
        return new TextValue(text);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TextValue && ((TextValue) other).text.equals(text) && ((TextValue) other).selection == selection;
    }

    @Override
    public int hashCode() {
        return text.hashCode() * 31 + Long.hashCode(selection);
    }
}
