package unnamed;

/** Stand-in for the legacy text field's state: whether it has focus. */
public class FieldState {
    /** Whether the field has focus, as state: the focus handler writes it, hasFocus reads it. */
    public final MutableState focusValue = new MutableState(false);

    public boolean hasFocus() {
        return (Boolean) focusValue.getValue();
    }

    /** The delegate that measures the field's text. */
    public TextDelegate delegate;

    /** The input session while one is open. */
    public InputSession inputSession;

    /** The text layout once laid out, as the caret reveal reads it (the proxy's layout result). */
    public LayoutResultHolder layoutResultHolder;

    /** The text layout once laid out, as selection maps positions through it (the proxy itself). */
    public OffsetMapper layoutMapper;

    /** Whether the selection handles show (touch mode). */
    public final MutableState handlesVisible = new MutableState(false);

    public LayoutResultHolder layoutResult() {
        return layoutResultHolder;
    }

    public OffsetMapper layout() {
        return layoutMapper;
    }
}
