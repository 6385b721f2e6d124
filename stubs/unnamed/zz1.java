package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Stand-in for Kotlin's suspend-lambda base under renamed members: s is invokeSuspend and q is
 * create (completion first). See SuspendLambda.
 */
public abstract class zz1 extends SuspendLambda {
    public zz1(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }

    public abstract Object s(Object result);

    public abstract Continuation<Object> q(Continuation<Object> completion, Object value);

    @Override
    public final Object invokeSuspend(Object result) {
        return s(result);
    }

    @Override
    public final Continuation<Object> create(Continuation<Object> completion, Object value) {
        return q(completion, value);
    }
}
