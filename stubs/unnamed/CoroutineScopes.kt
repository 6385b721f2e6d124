package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/** Stand-in for coroutine scope helpers; also the type of the pointer-input scope ActionRunner carries. */
open class CoroutineScopes {
    companion object {
        /** Runs the action in a new coroutine scope of its own (coroutineScope). */
        @JvmStatic
        suspend fun runIn(owner: Scope, action: suspend (CoroutineScope) -> Any?): Any? = coroutineScope { action(this) }

        /** limitedParallelism's argument check. */
        @JvmStatic
        fun checkParallelism(parallelism: Int) {
            require(parallelism >= 1) { "Expected positive parallelism level, but got $parallelism" }
        }
    }
}
