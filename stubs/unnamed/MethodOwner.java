package unnamed;

import kotlin.coroutines.Continuation;

/** Stand-in for the owner of a suspend function that MethodContinuation resumes. */
public interface MethodOwner {
    Object invokeMethod(Object argument, Continuation<Object> continuation);
}
