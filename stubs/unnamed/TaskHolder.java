package unnamed;

/** Stand-in for Compose's TextFieldValue as the onboarding screens name it: the text (content) and the selection. */
public class TaskHolder implements EditableText {
    public final JsonString content;
    public final long selection;

    public TaskHolder(String text, long selection) {
        this.content = new JsonString(text);
        this.selection = selection;
    }

    /** The text with the cursor at its end. */
    public TaskHolder(String text) {
        // Compose's TextFieldValue(text) puts the cursor at offset 0 by default, not at the text's
        // end as here.
        this(text, TextRange.of(text.length(), text.length()));
    }

    @Override
    public String currentText() {
        return content.text;
    }

    @Override
    public Object withText(String text) {
        return new TaskHolder(text);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TaskHolder && ((TaskHolder) other).content.equals(content) && ((TaskHolder) other).selection == selection;
    }

    @Override
    public int hashCode() {
        return content.hashCode() * 31 + Long.hashCode(selection);
    }
}
