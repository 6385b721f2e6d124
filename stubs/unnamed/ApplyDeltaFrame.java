package unnamed;

import kotlin.coroutines.Continuation;

/** Stand-in for the continuation frame of TrackSegmentMerger.applyDelta: the result and the label. */
public final class ApplyDeltaFrame extends ContinuationBase {
    public Object result;
    public int label;
    public final TrackSegmentMerger logic;

    public ApplyDeltaFrame(TrackSegmentMerger logic, Continuation continuation) {
        super(continuation);
        this.logic = logic;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return TrackSegmentMerger.applyDelta(logic, null, null, this);
    }
}
