/*
 * Continuation frame for SuspendCoordinator.coordinate. Each resume stores the result, flags
 * label, and enters coordinate again with this frame, passing null and zero for the other
 * arguments. The saved fields keep the coordinator's state between suspensions.
 */
package unnamed;

public final class SuspendingContinuation extends ContinuationBase {
    public Object savedFirst;
    public Object savedSecond;
    public Handle savedHandle;
    public long savedTime;
    public Object result;
    public int label;
    public final SuspendCoordinator coordinator;

    public SuspendingContinuation(SuspendCoordinator coordinator, ContinuationBase completion) {
        super(completion);
        this.coordinator = coordinator;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the continuation as resumed so the coordinator continues from its saved state.
        this.label |= 0x80000000;
        return SuspendCoordinator.coordinate(this.coordinator, null, 0L, null, this);
    }
}
