package unnamed;

/** Stand-in for the legacy text field's state: whether it has focus. */
public class FieldState {
    public boolean focused;

    public boolean hasFocus() {
        return focused;
    }
}
