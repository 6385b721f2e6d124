/*
 * Resume frame for StateFlows.suspendAcquire. On resume it saves the result, sets the top bit of
 * resultFlags, and calls suspendAcquire again with itself.
 */
package unnamed;

public final class SyncContinuation extends ContinuationBase {
    public Object result;
    public int resultFlags;
    public SyncOwner owner;
    public SyncState first;
    public SyncItem second;

    public SyncContinuation(final Completion completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        this.result = o;
        this.resultFlags |= Integer.MIN_VALUE;
        return StateFlows.suspendAcquire(null, null, null, this);
    }
}
