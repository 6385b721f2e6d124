/*
 * Singleton function reference that builds a SemaphoreSegmentNode from a segment id and the
 * previous node, passing 0 as the third constructor argument; the reference is described by the
 * createSegment name and signature.
 */
package unnamed;

public final class SemaphoreSegmentFactory extends FunctionRef implements FlagReader {
    public static final SemaphoreSegmentFactory INSTANCE;

    static {
        INSTANCE = new SemaphoreSegmentFactory(2, SemaphoreSupport.class,
                "createSegment",
                "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;",
                1);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // The first argument must be a Number; it becomes the long id, and the second argument
        // must be a SemaphoreSegmentNode.
        long id = ((Number) o).longValue();
        SemaphoreSegmentNode previous = (SemaphoreSegmentNode) o2;
        int segmentSize = SemaphoreSupport.segmentSize;
        return new SemaphoreSegmentNode(id, previous, 0);
    }

    public SemaphoreSegmentFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
