/*
 * Passes each value a collected flow emits straight to its owner, chosen by the kind fixed at
 * construction. For kind 5 the application gets it as KeyedSettings; for kind 6 the task store
 * reloads its day. Any other kind throws on the first emission.
 */
package unnamed

import app.normal.NormalApplication
import kotlinx.coroutines.flow.FlowCollector

/** Flow collectors by kind; kind 5 hands keyed settings to the application; kind 6 builds the Today store's day again. */
class SettingsCollector(private val kind: Int, private val owner: Any) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            5 -> (owner as NormalApplication).onSettingsChanged(value as KeyedSettings)
            6 -> (owner as TaskStore).reload()
            else -> throw IllegalArgumentException("SettingsCollector kind $kind")
        }
    }
}
