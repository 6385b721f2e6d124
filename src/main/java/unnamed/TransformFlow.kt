package unnamed

internal class TransformFlow : FlowSource {
    override suspend fun collect(collector: FlowSink) {
        when (caseId) {
            // caseId 0 wraps the collector in MappedSink variant 1, and every other value uses
            // variant 2.
            0 -> upstream.collect(MappedSink(collector, 1))
            else -> upstream.collect(MappedSink(collector, 2))
        }
    }

    private val upstream: FlowSource
    private val caseId: Int

    constructor(upstream: FlowSource, caseId: Int) {
        this.upstream = upstream
        this.caseId = caseId
    }
}
