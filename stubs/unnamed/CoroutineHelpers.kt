// Stand-in for renamed kotlinx.coroutines and gesture helpers as compiled code calls them.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

object CoroutineHelpers {
    /** awaitFirstDown: the first press. */
    @JvmStatic
    fun awaitPress(scope: PointerScope, continuation: Continuation<Any?>): Any? = GestureUtils.awaitFirstDown(scope, continuation, 0)

    /** coroutineScope(block) for a state machine that passes its own continuation. */
    @JvmStatic
    fun runSuspending(block: suspend (CoroutineScope) -> Any?, continuation: Continuation<Any?>): Any? =
        callSuspending(continuation) { coroutineScope { block(this) } }

    /** delay(millis) for a state machine that passes its own continuation. */
    @JvmStatic
    fun delay(millis: Long, continuation: Continuation<Any?>): Any? = callSuspending(continuation) { kotlinx.coroutines.delay(millis) }

    /** LazyListState.animateScrollToItem: with no frames to animate over, the list jumps to the item. */
    @JvmStatic
    suspend fun animateScrollToItem(scope: LazyListAnimateScrollScope, index: Int, teleportItems: Int, density: Float) {
        scope.state.firstVisibleIndex = index
    }

    /** CoroutineContext.delay: the context's dispatcher when it can delay, else the default one. */
    @JvmStatic
    @OptIn(InternalCoroutinesApi::class)
    fun delayOf(context: CoroutineContext): TimeoutClock = TimeoutClock(KotlinxInternals.delayOf(context))
}
