package unnamed;

/** Stand-in for the text field value of the legacy text field: annotated text and selection. */
public class FieldValue {
    public final JsonString text;
    public final long selection;

    public FieldValue(JsonString text, long selection) {
        this.text = text;
        this.selection = selection;
    }
}
