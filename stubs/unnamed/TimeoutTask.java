package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.TimeoutCancellationException;
import kotlinx.coroutines.internal.ScopeCoroutine;

/**
 * Stand-in for kotlinx.coroutines' TimeoutCoroutine: the scope withTimeoutOrNull runs its block in,
 * completing into the caller's continuation; when the time is up (run) it cancels itself with a
 * TimeoutCancellationException that names it.
 */
public final class TimeoutTask extends ScopeCoroutine<Object> implements Runnable {
    public final long timeMillis;
    public final Continuation<Object> continuation;

    public TimeoutTask(long timeMillis, Continuation<Object> continuation) {
        super(continuation.getContext(), continuation);
        this.timeMillis = timeMillis;
        this.continuation = continuation;
    }

    @Override
    public void run() {
        cancelCoroutine(new TimeoutCancellationException("Timed out waiting for " + timeMillis + " ms", this));
    }
}
