package unnamed;

/** A text field value that can give its text and a copy with other text (TextFieldValue and the like). */
public interface EditableText {
    String currentText();

    Object withText(String text);
}
