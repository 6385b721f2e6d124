package unnamed

import kotlin.coroutines.Continuation

/** Stand-in for coroutine and gesture helpers as compiled code calls them. */
object CoroutineHelpers {
    /** awaitFirstDown: the first press. */
    @JvmStatic
    fun awaitPress(scope: PointerScope, continuation: Continuation<Any?>): Any? = GestureUtils.awaitFirstDown(scope, continuation, 0)
}
