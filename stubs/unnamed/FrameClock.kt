// Stand-in for Compose's frame clock, and renamed kotlinx.coroutines helpers: Channel.await = join.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** Stand-in for Compose's MonotonicFrameClock: withFrame = withFrameNanos, awaitFrame waits for the next frame. */
open class FrameClock : CoroutineContext.Element {
    override val key: CoroutineContext.Key<*> get() = Key

    /**
     * Frames here come from a fixed 16 ms delay and System.nanoTime, unlike Compose's Android
     * frame clock, which waits for the display's Choreographer frames.
     */
    open suspend fun frame(): Long {
        delay(16)
        return System.nanoTime()
    }

    fun withFrame(continuation: Continuation<Any?>, onFrame: (Long) -> Any?): Any? = callSuspending(continuation) { onFrame(frame()) }

    /** Awaits the next frame for an animation's frame callback. */
    open suspend fun awaitFrame(callback: FrameCallback) {
        frame()
    }

    companion object Key : CoroutineContext.Key<FrameClock>
}

/**
 * Channel.await, as TaskCoroutine's channel-merge body calls it: what it is given is joined as a Job.
 */
fun kotlinx.coroutines.channels.Channel.Factory.await(job: Any, continuation: Continuation<Any?>): Any? =
    callSuspending(continuation) { (job as kotlinx.coroutines.Job).join() }

/** Stand-in for kotlinx.coroutines' scope-bound launch helper: starts the block in the scope and waits until cancelled. */
object ScopedLaunch {
    @JvmStatic
    fun launchUntilCancelled(scope: Any?, block: Any, continuation: Continuation<Any?>): Any? = callSuspending(continuation) {
        @Suppress("UNCHECKED_CAST")
        (scope as kotlinx.coroutines.CoroutineScope).launch(block = block as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
        kotlinx.coroutines.awaitCancellation()
    }
}
