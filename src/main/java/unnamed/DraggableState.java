/*
 * Adapts a float callback to the drag controller contract. dispatchDelta passes each delta to the
 * callback and returns the number it yields. drag runs its block in a new scope through a
 * suspending lambda. Three snapshot-backed booleans track dragging, flinging and a pending state;
 * all three start false, and isDragging reads the first.
 */
package unnamed;

import kotlin.Unit;

public final class DraggableState implements DragController {
    public final Callback composer;
    public final AnchorState anchorState;
    public final FlingState flingState;
    public final ParcelableSnapshotMutableState draggingState;
    public final ParcelableSnapshotMutableState flingingState;
    public final ParcelableSnapshotMutableState pendingState;

    public DraggableState(Callback callback) {
        this.composer = callback;
        this.anchorState = new AnchorState(this);
        this.flingState = new FlingState();
        Boolean bool = Boolean.FALSE;
        this.draggingState = Preconditions.mutableStateOf$default(bool);
        this.flingingState = Preconditions.mutableStateOf$default(bool);
        this.pendingState = Preconditions.mutableStateOf$default(bool);
    }

    @Override
    public final boolean isDragging() {
        return ((Boolean) this.draggingState.getValue()).booleanValue();
    }

    @Override
    public final Object drag(DragScope dragScope, Applier applier, ContinuationBase continuationBase) {
        // When withScope returns the suspension marker, that marker is passed back so the caller
        // suspends; any other result means the block completed, which is reported as Unit.
        Object withScope = Coroutines.withScope(new SuspendingLambda(this, dragScope, applier, null, 13), continuationBase);
        return withScope == CoroutineSuspension.COROUTINE_SUSPENDED ? withScope : Unit.INSTANCE;
    }

    @Override
    public final float dispatchDelta(float f) {
        // The callback's result is read as a Number, so the returned float is whatever the
        // callback produces and need not equal f.
        return ((Number) this.composer.invoke(Float.valueOf(f))).floatValue();
    }
}
