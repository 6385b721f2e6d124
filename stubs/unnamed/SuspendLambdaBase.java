package unnamed;

import kotlin.coroutines.Continuation;

/** Stand-in for Kotlin's suspend-lambda base under another name: see SuspendLambda. */
public abstract class SuspendLambdaBase extends SuspendLambda {
    public SuspendLambdaBase(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }
}
