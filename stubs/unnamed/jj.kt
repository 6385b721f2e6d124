package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Stand-in (renamed) for a merged flow-collector lambda. Kind 0 is transformLatest's collector: each
 * value cancels and joins the previous block, then launches the owner's transform for the new value.
 */
class jj(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val previous = first as vj1
        val scope = second as CoroutineScope
        val owner = third as kj
        val collector = fourth as w80
        (previous.f as Job?)?.let {
            it.cancel()
            it.join()
        }
        previous.f = scope.launch(start = CoroutineStart.UNDISPATCHED) { owner.j(collector, value) }
    }
}
