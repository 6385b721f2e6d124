package unnamed;

/** Stand-in for kotlinx.coroutines.sync's SemaphoreSegment: an id, the previous segment and its pointer count. */
public final class SemaphoreSegmentNode {
    public final long id;
    public final SemaphoreSegmentNode previous;
    public final int pointers;

    public SemaphoreSegmentNode(long id, SemaphoreSegmentNode previous, int pointers) {
        this.id = id;
        this.previous = previous;
        this.pointers = pointers;
    }
}
