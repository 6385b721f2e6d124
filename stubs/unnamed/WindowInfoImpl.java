package unnamed;

/** Stand-in for Compose's WindowInfoImpl: whether the window has focus (the host's window always has). */
public class WindowInfoImpl implements WindowInfo {
    /**
     * This is fixed at construction, while Compose's WindowInfoImpl lets focus change.
     */
    final boolean focused;

    public WindowInfoImpl(boolean focused) {
        this.focused = focused;
    }

    @Override
    public boolean isWindowFocused() {
        return focused;
    }
}
