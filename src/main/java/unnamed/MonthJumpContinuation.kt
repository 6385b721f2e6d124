package unnamed

class MonthJumpContinuation(
    private val scroller: LazyListState, private val year: Int,
    private val range: IntRange, private val month: CalendarMonth,
) {
    suspend fun jump() {
        // Zero-based month index from range.first. One year later in month 3 gives 14.
        scroller.scrollToItem(((year - range.first) * 12 + month.month) - 1)
    }
}
