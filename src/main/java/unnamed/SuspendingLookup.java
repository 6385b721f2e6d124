/*
 * Keeps StoreImpl.execute's state across suspension. Resuming stores the result in pending, sets
 * the top bit of stateFlags and re-enters execute on the owner with this continuation.
 */
package unnamed;

public final class SuspendingLookup extends ContinuationBase {
    public ActionSource target;
    public Object pending;
    public int stateFlags;
    public final StoreImpl owner;

    public SuspendingLookup(StoreImpl owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.pending = obj;
        this.stateFlags |= Integer.MIN_VALUE;
        return this.owner.execute(null, false, this);
    }
}
