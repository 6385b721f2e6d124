package unnamed;

/**
 * Stand-in for Compose foundation's TextDragObserver, the callbacks a text handle's drag gesture
 * calls: the drag begins, moves by a delta, stops, ends (the pointer goes up), is cancelled, and the
 * pointer goes down at a position.
 */
public interface SegmentList {
    void onBegin();

    void onMove(long delta);

    void onStop();

    void onEnd();

    void onCancel();

    void onFling(long position, DragContext context);
}
