package unnamed;

import kotlin.coroutines.Continuation;

/** Stand-in for the owner of a suspend function that SuspendingContinuation resumes. */
public interface SuspendCoordinator {
    Object coordinate(Object first, long time, Object second, Continuation<Object> continuation);

    static Object coordinate(SuspendCoordinator owner, Object first, long time, Object second, Continuation<Object> continuation) {
        return owner.coordinate(first, time, second, continuation);
    }
}
