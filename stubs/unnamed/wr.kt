// Stand-in for renamed kotlinx.coroutines helpers: u = delay, H = the context's frame clock, Channel.await = join.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object wr {
    @JvmStatic
    @JvmName("delay")
    suspend fun u(millis: Long) = delay(millis)

    @JvmStatic
    fun u(millis: Long, continuation: Continuation<Any?>): Any? = callSuspending(continuation) { delay(millis) }

    /** LazyListState.animateScrollToItem: with no frames to animate over, the list jumps to the item. */
    @JvmStatic
    @JvmName("animateScrollToItem")
    suspend fun m(scope: fr0, index: Int, teleportItems: Int, density: Float) {
        scope.state.firstVisibleIndex = index
    }

    /** The frame clock of a context; without one, frames come every 16 ms of the context's dispatcher. */
    @JvmStatic
    fun H(context: CoroutineContext): FrameClock = context[FrameClock] ?: FrameClock()
}

/** Stand-in for Compose's MonotonicFrameClock: a = withFrameNanos, awaitFrame waits for the next frame. */
open class FrameClock : CoroutineContext.Element {
    override val key: CoroutineContext.Key<*> get() = Key

    open suspend fun frame(): Long {
        delay(16)
        return System.nanoTime()
    }

    fun a(continuation: Continuation<Any?>, onFrame: (Long) -> Any?): Any? = callSuspending(continuation) { onFrame(frame()) }

    /** Awaits the next frame for an animation's frame callback. */
    open suspend fun awaitFrame(callback: FrameCallback) {
        frame()
    }

    companion object Key : CoroutineContext.Key<FrameClock>
}

/**
 * Channel.await waits on what it is given; a Job is joined (MultiStepCoroutine waits on one).
 */
fun kotlinx.coroutines.channels.Channel.Factory.await(job: Any, continuation: Continuation<Any?>): Any? =
    callSuspending(continuation) { (job as kotlinx.coroutines.Job).join() }

/** Stand-in for kotlin.jvm.internal.Ref.ObjectRef. */
class tj1 {
    @JvmField
    var element: Any? = null
}

/** Stand-in for kotlinx.coroutines' scope-bound launch helper: starts the block in the scope and waits until cancelled. */
object qt1 {
    @JvmStatic
    fun j(scope: Any?, block: Any, continuation: Continuation<Any?>): Any? = callSuspending(continuation) {
        @Suppress("UNCHECKED_CAST")
        (scope as kotlinx.coroutines.CoroutineScope).launch(block = block as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
        kotlinx.coroutines.awaitCancellation()
    }
}
