package unnamed;

public final class MethodContinuation extends ContinuationBase {

    public Object result;

    public int label;

    public Object savedValue;

    public final MethodOwner owner;

    public MethodContinuation(MethodOwner methodOwner, kotlin.coroutines.Continuation coroutineContext) {
        super(coroutineContext);
        this.owner = methodOwner;
    }

    // Stores the result, flags the continuation as resumed and re-enters the suspending method.
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR sets only the sign bit and leaves the lower label bits unchanged.
        this.label |= Integer.MIN_VALUE;
        // The owner gets null first, then this continuation, which now carries the result.
        return this.owner.invokeMethod(null, this);
    }
}
