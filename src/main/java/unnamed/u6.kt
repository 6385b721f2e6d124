package unnamed

import app.normal.NormalApplication
import kotlinx.coroutines.flow.FlowCollector

/** Flow collectors by kind; kind 5 hands keyed settings to the application. */
class u6(private val kind: Int, private val owner: Any) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            5 -> (owner as NormalApplication).onSettingsChanged(value as KeyedSettings)
            else -> throw IllegalArgumentException("u6 kind $kind")
        }
    }
}
