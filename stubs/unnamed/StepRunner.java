package unnamed;

import kotlin.coroutines.Continuation;

/** Stand-in for the owner of a suspend function that ResumeContinuation resumes: runStep re-enters it. */
public interface StepRunner {
    Object runStep(Continuation<Object> continuation);

    static Object runStep(StepRunner owner, Continuation<Object> continuation) {
        return owner.runStep(continuation);
    }
}
