package unnamed

import kotlinx.coroutines.Job

class FetchContinuation(
    private val runner: UpdatableAnimationState, private val owner: ContentInViewNode,
    private val options: BringIntoViewSpec, private val value: Long,
    private val callback: Job,
) {
    suspend fun fetchPage(scope: BringIntoViewScrollScope) {
        // runner.value is set before runner.animateToZero runs, so the fetch sees the new value.
        runner.value = ContentInViewNode.calculateScrollDelta(owner, options, value)
        val beforeFrame = BeforeFrameStep(owner, runner, callback, scope)
        val afterFrame = AfterFrameStep(owner, runner, options, 4)
        runner.animateToZero(beforeFrame, afterFrame)
    }
}

suspend fun fetchSelection(
    manager: xe1, text: String, range: Long,
    previousRange: f52, state: c42, mapping: n71,
) {
    // Empty text or a range where f52.c holds skips the request.
    val f = if (text.isNotEmpty() && !f52.c(range)) {
        val request = we1(range, null, manager, text)
        val block = x6(manager, request, null, 10)
        pg2.R(manager.a, block) as f52?
    } else null
    if (f != null) {
        val a1 = f.a
        // a1 packs two Ints. 0x0000000300000007 maps 3 and 7 through mapping.n.
        val mapped = cy1.a(mapping.n((a1 shr 32).toInt()), mapping.n((0xffffFFFFL and a1).toInt()))
        // Results are dropped if text or mapping changed while the request ran, or if the range is
        // unchanged.
        if (
            !f52.a(mapped, previousRange) &&
            bl0.j((state.n().a).g, text) &&
            mapping == state.b
        ) run {
            state.c.k(c42.e((state.n().a), mapped))
            state.v = f52(mapped)
        }
    }
}
