package unnamed

class MonthJumpContinuation(
    private val scroller: jr0, private val year: Int,
    private val range: ck0, private val month: di,
) {
    suspend fun jump() {
        // Zero-based month index from range.f. One year later in month 3 gives 14.
        scroller.l(((year - range.f) * 12 + month.b) - 1)
    }
}
