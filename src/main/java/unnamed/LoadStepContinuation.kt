/*
 * Supplies the store's suspend steps: reading its version, refreshing it, loading in a scope, and
 * following version updates once the store is ready.
 */
package unnamed

import kotlinx.coroutines.Job
import unnamed.StoreImpl as ActionRunner

suspend fun readVersionOnChange(owner: ActionRunner): Any? {
    return owner.versionSource().readVersion()
}

suspend fun refreshOnEvent(owner: ActionRunner) {
    ActionRunner.refresh(owner)
}

suspend fun observeUpdates(owner: ActionRunner) {
    // Wait until the store is ready before following its updates
    (owner.readiness.pending as Job).join()
    // Passes the version updates through a buffer to the collector.
    CommonOps.withBuffer(owner.versionSource().updates, -1).collectWith(UpdateCollector(2, owner))
}

suspend fun loadStep(owner: ActionRunner): Any? {
    val loading = StoreLoadLambda(0, null, owner)
    return ScopeRunner.runScoped(loading)
}

suspend fun readVersionForUpdate(owner: ActionRunner): Any? {
    return owner.versionSource().readVersion()
}
