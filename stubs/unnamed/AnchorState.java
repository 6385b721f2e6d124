package unnamed;

/** Stand-in for the drag scope a DraggableState hands its drag block: deltas go to the state. */
public final class AnchorState {
    public final DraggableState state;

    public AnchorState(DraggableState state) {
        this.state = state;
    }
}
