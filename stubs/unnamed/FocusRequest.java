package unnamed;

/** Stand-in for FocusRequester: remembers whether focus was asked for. */
public class FocusRequest {
    public boolean requested;

    /**
     * Only records the request; FocusRequester.requestFocus moves focus to its node.
     */
    public void requestFocus() {
        requested = true;
    }
}
