/*
 * Wraps an upstream flow so that each collection goes through a MappedSink around the downstream
 * collector, tagged 1 for caseId 0 and 2 otherwise.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class TransformFlow : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (caseId) {
            0 -> upstream.collect(MappedSink(collector, 1))
            else -> upstream.collect(MappedSink(collector, 2))
        }
    }

    private val upstream: Flow<Any?>
    private val caseId: Int

    constructor(upstream: Flow<Any?>, caseId: Int) {
        this.upstream = upstream
        this.caseId = caseId
    }
}
