package unnamed;

/** Stand-in for the legacy text field's state: whether it has focus. */
public class FieldState {
    public boolean focused;

    public boolean hasFocus() {
        return focused;
    }

    /** The delegate that measures the field's text. */
    public TextDelegate delegate;

    /** The input session while one is open. */
    public InputSession inputSession;
}
