package unnamed;

/** Stand-in for Compose's FocusState as a focus-changed callback receives it: whether the node has focus. */
public interface FocusState {
    boolean isOn();
}
