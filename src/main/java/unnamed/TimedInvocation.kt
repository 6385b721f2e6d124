/*
 * Runs an inner block built from its five values inside coroutineScope, so invoke returns only
 * after that block and its children finish.
 */
package unnamed

import kotlinx.coroutines.coroutineScope

class TimedInvocation(private val state: Any?, private val input: Any?, private val extra: InvocationOwner, private val handler: InvocationTarget, private val threshold: Float) {

    suspend fun invoke() {
        val inner = InnerSuspendFunction(state, input, extra, handler, threshold)
        coroutineScope(inner)
    }
}
