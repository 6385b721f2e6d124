package unnamed;

/** Stand-in for the drag scope a DraggableState hands its drag block: deltas go to the state. */
public final class AnchorState {
    public final DragController state;

    public AnchorState(DragController state) {
        this.state = state;
    }
}
