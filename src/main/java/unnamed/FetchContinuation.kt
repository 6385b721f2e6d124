package unnamed

class FetchContinuation(
    private val runner: xa2, private val owner: qq,
    private val options: wg, private val value: Long,
    private val callback: ul0,
) {
    suspend fun fetchPage(scope: pp1) {
        // runner.e is set before runner.a runs, so the fetch sees the new value.
        runner.e = qq.J0(owner, options, value)
        val le1: le = le(owner, runner, callback, scope)
        val ld1: ld = ld(owner, runner, options, 4)
        runner.a(le1, ld1)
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
        val mapped = Packing.packInts(mapping.n((a1 shr 32).toInt()), mapping.n((0xffffFFFFL and a1).toInt()))
        // Results are dropped if text or mapping changed while the request ran, or if the range is
        // unchanged.
        if (
            !f52.a(mapped, previousRange) &&
            (state.n().a).g == text &&
            mapping == state.b
        ) run {
            state.c.k(c42.e((state.n().a), mapped))
            state.v = f52(mapped)
        }
    }
}
