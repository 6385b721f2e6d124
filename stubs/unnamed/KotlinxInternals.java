package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Delay;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.TimeoutCancellationException;

/** kotlinx.coroutines members internal to Kotlin callers (public in bytecode), reached from Java for the Kotlin stand-ins. */
public final class KotlinxInternals {
    /** CoroutineContext.delay: the context's dispatcher when it can delay, else the default one. */
    public static Delay delayOf(CoroutineContext context) {
        return DelayKt.getDelay(context);
    }

    /** TimeoutCancellationException.coroutine: the timeout coroutine that raised it. */
    public static Job sourceOf(TimeoutCancellationException exception) {
        return exception.coroutine;
    }
}
