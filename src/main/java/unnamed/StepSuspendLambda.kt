/*
 * Calls invoker.step() once, whichever value kind holds.
 */
package unnamed

class StepSuspendLambda(
    private val kind: Int,
    private val invoker: SuspendWorker,
) {
    suspend fun invoke(scope: CoroutineScope2) {
        when (kind) {
            0 -> invoker.step()
            else -> invoker.step()
        }
    }
}
