package unnamed;

/** Stand-in for Compose foundation's DraggableState: whether a drag runs, running one, and deltas. */
public interface DragController {
    boolean isDragging();

    Object drag(DragScope dragScope, Applier block, ContinuationBase continuation);

    float dispatchDelta(float delta);
}
