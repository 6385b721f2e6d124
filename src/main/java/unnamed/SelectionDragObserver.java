/*
 * Drag listener for one selection handle of a text field: onBegin records where the drag starts,
 * onMove moves the selection by the summed distance, and onStop or onEnd clear the drag state.
 * onMove adds to dragStart and dragDistance as onBegin set them, so a drag must begin first.
 */
package unnamed;

public final class SelectionDragObserver implements SegmentList {
    public final SelectionManager state;
    /**
     * True for the start handle and false for the end handle; it also picks which handle's
     * position onBegin reads.
     */
    public final boolean isStartHandle;

    public SelectionDragObserver(SelectionManager state, boolean isStartHandle) {
        this.state = state;
        this.isStartHandle = isStartHandle;
    }
    
    @Override
    public void onBegin() {
        boolean isStartHandle = this.isStartHandle;
        Handle value;
        if (isStartHandle) {
            value = Handle.SelectionStart;
        } 
        else {
            value = Handle.SelectionEnd;
        }
        SelectionManager state = this.state;
        state.draggingHandle.setValue(value);
        // The handle position is converted to root coordinates through the field's OffsetMapper;
        // with no field state or no layout, only draggingHandle is set.
        long position = PositionUtil.adjust(state.handlePosition(isStartHandle));
        FieldState fieldState = state.fieldState;
        if (fieldState != null) {
            OffsetMapper layout = fieldState.layout();
            if (layout == null) {
                return;
            }
            state.dragStart = layout.toRootOffset(position);
            state.dragPosition.setValue(new Offset(state.dragStart));
            state.dragDistance = 0L;
            state.previousOffset = -1;
            final FieldState current = state.fieldState;
            if (current != null) {
                current.handlesVisible.setValue((Object)true);
            }
            state.updateToolbar(false);
        }
    }

    @Override
    public void onMove(long delta) {
        SelectionManager state = this.state;
        // dragPosition is always dragStart plus the summed deltas, e.g. a start of (10, 20) after
        // moves of (5, 0) and (0, 3) lands at (15, 23).
        state.dragDistance = Offset.plus(state.dragDistance, delta);
        state.dragPosition.setValue(new Offset(Offset.plus(state.dragStart, state.dragDistance)));
        boolean isStartHandle = this.isStartHandle;
        FieldValue value = state.value();
        long position = state.getDragPosition().packedValue;
        SelectionAdjustment adjustment = EmptyMarker.defaultAdjustment;
        SelectionManager.updateSelection(state, value, position, false, isStartHandle, adjustment, true, new IndexedCallback(9));
        state.updateToolbar(false);
    }

    @Override
    public void onStop() {
        SelectionManager state = this.state;
        // Stop and end both clear handle and position and pass true to updateToolbar, unlike the
        // false passed during a drag.
        state.draggingHandle.setValue((Object)null);
        state.dragPosition.setValue((Object)null);
        state.updateToolbar(true);
    }

    @Override
    public void onEnd() {
        SelectionManager state = this.state;
        state.draggingHandle.setValue((Object)null);
        state.dragPosition.setValue((Object)null);
        state.updateToolbar(true);
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onFling(long position, DragContext context) {
    }
}
