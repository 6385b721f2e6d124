package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Stand-in for Kotlin's continuation frame base (kotlin.coroutines.jvm.internal.ContinuationImpl,
 * public in bytecode), so the real machinery resumes the hand-written frames through invokeSuspend.
 */
public abstract class ContinuationBase extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ContinuationBase(Continuation completion) {
        super(completion);
    }
}
