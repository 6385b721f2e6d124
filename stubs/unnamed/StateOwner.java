package unnamed;

import kotlin.coroutines.Continuation;

/** Stand-in for the owner of a suspend function that StateMachineWrapper resumes: advance re-enters it. */
public interface StateOwner {
    Object advance(Continuation<Object> continuation);
}
