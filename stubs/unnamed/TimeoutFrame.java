package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

/**
 * Stand-in for the frame Kotlin compiles for withTimeoutOrNull: it keeps the label, the result and
 * the holder of the call's timeout task; on resume it stores the result, marks the label as resumed
 * (sign bit) and re-enters. The block is not run again on resume, so none is kept.
 */
public final class TimeoutFrame extends ContinuationBase {
    private static final Function2<Object, Object, Object> NOT_RUN_AGAIN = (receiver, continuation) -> {
        throw new IllegalStateException("the block runs only on the first call");
    };

    public Object result;
    public int label;
    public Ref.ObjectRef<Object> holder;

    public TimeoutFrame(Continuation<Object> completion) {
        super(completion);
    }

    @Override
    protected Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return SpanTextUtils.withTimeoutOrNull(0L, NOT_RUN_AGAIN, this);
    }
}
