/*
 * Keeps ChainedStep.apply's state across suspension; the fields hold the values it needs after
 * resuming. Resuming stores the result in pendingResult, sets the top bit of stateFlags and calls
 * apply on the producer again with this continuation.
 */
package unnamed;

import java.io.Serializable;

public final class SuspendingTransform extends ContinuationBase {
    public MutationFlowCollector stateHolder;
    public StoreImpl rootScope;
    public AccessGuard subscription;
    public Serializable savedKey;
    public Object currentValue;
    public Object pendingResult;
    public int stateFlags;
    public final ChainedStep producer;

    public SuspendingTransform(ChainedStep producer, ContinuationBase completion) {
        super(completion);
        this.producer = producer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.pendingResult = obj;
        this.stateFlags |= Integer.MIN_VALUE;
        return this.producer.apply(null, this);
    }
}
