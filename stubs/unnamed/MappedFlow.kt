// Stand-in for the kotlinx.coroutines map { } operator as compiled into a Flow class whose mapping
// runs in a ResultCollector: kind 0 keys settings by their reminder part, kind 1 reads settings
// from stored preferences.
package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedFlow(private val upstream: Flow<*>, private val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        val mapping = ResultCollector(Collector.of(collector), kind + 1)
        upstream.collect { value -> suspendCoroutineUninterceptedOrReturn<Any?> { mapping.emit(value, it) } }
    }
}
