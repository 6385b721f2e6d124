package unnamed;

import kotlin.coroutines.Continuation;

/** Stand-in (renamed) for the continuation frame of TrackSegmentMerger.applyDelta: i the result, k the label. */
public final class k72 extends ContinuationBase {
    public Object i;
    public int k;
    public final TrackSegmentMerger logic;

    public k72(TrackSegmentMerger logic, Continuation continuation) {
        super(continuation);
        this.logic = logic;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.i = result;
        this.k |= Integer.MIN_VALUE;
        return TrackSegmentMerger.applyDelta(logic, null, null, this);
    }
}
