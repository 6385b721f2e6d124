/*
 * Runs each queued step of a request against state loaded from the store. It then returns the
 * final state with its hash and the coordinator's current version.
 */
package unnamed

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class ChainedExecution(private val runner: StoreImpl, private val params: ActionParams, private val request: ActionRequest) {

    suspend fun invoke(): ActionResult {
        val lock = Mutex()
        val completed = CompletionFlag()
        val stateHolder = ObjectHolder()
        stateHolder.value = runner.load(true, params).value
        val step = ChainedStep(lock, completed, stateHolder, runner)
        request.steps?.forEach { it(step) }
        // Cleared so a second invoke does not run the steps again.
        request.steps = null
        // Set under the same lock that every step receives.
        lock.withLock { completed.done = true }
        val value = stateHolder.value
        // A null state gives hash 0.
        val hash = value?.hashCode() ?: 0
        val version = runner.coordinator().currentVersion()
        return ActionResult(hash, version, value)
    }

}
