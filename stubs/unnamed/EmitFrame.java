package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Stand-in for the continuation frames Kotlin compiles for a suspending emit: on resume it stores
 * the result, marks the label as resumed (sign bit) and re-enters emit.
 */
public abstract class EmitFrame extends ContinuationImpl {
    public final Collector owner;
    public Object result;
    public int label;

    protected EmitFrame(Collector owner, Continuation<Object> completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    protected Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
