package unnamed;

import kotlin.Unit;

/** Stand-in for the text field's cursor drawing block; the host draws nothing, so it only keeps what it would draw from. */
public final class SelectionCallback implements Callback {
    public final ToggleState cursorVisible;
    public final OffsetMapping offsetMapping;
    public final FieldValue value;
    public final FieldState state;
    public final Brush brush;

    public SelectionCallback(ToggleState cursorVisible, OffsetMapping offsetMapping, FieldValue value, FieldState state, Brush brush, int kind) {
        this.cursorVisible = cursorVisible;
        this.offsetMapping = offsetMapping;
        this.value = value;
        this.state = state;
        this.brush = brush;
    }

    @Override
    public Object invoke(Object drawScope) {
        return Unit.INSTANCE;
    }
}
