/*
 * Runs one update: reads the current value with its stored hash, applies the transform in the
 * given context, checks that the old value was not mutated, then returns the new value.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import unnamed.StoreImpl as ActionRunner

suspend fun DataStoreUpdateContinuation(
    store: ActionRunner,
    context: CoroutineContext,
    transform: suspend (Any?) -> Any?
): Any? {
    val actionResult = ActionRunner.readState(store, true) { _: Boolean ->
        readVersionForUpdate(store)
    } as ActionResult

    val newValue = ContextRunner.runIn(context, TransformStep(store, null, transform, actionResult, null))

    // The stored hash detects in-place mutation of the current value
    val current = actionResult.value
    check((current?.hashCode() ?: 0) == actionResult.valueHash) {
        "Data in DataStore was mutated but DataStore is only compatible with Immutable types."
    }

    // An equal result skips the write, but the new value is still returned.
    if (actionResult.value != newValue) {
        store.writeValue(newValue, true)
    }

    return newValue
}
