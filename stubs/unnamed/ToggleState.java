package unnamed;

/** Stand-in for the cursor blink state: whether the cursor shows (animations jump, so it stays as set). */
public class ToggleState {
    public final MutableState visible;

    public ToggleState(boolean visible) {
        this.visible = new MutableState(visible);
    }
}
