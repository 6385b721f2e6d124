package unnamed

/**
 * Stand-in (renamed) for Compose's LazyListState: the first visible item index (firstVisibleIndex as a list
 * scroll sets it) and the last measure result.
 */
class LazyListState(var firstVisibleItemIndex: Int = 0) {
    @JvmField val measureResult = MutableState(LazyListMeasureResult(1f))

    var firstVisibleIndex: Int
        get() = firstVisibleItemIndex
        set(value) {
            firstVisibleItemIndex = value
        }

    suspend fun scrollToItem(index: Int) {
        // This only sets the index; nothing is remeasured, unlike Compose's scroll.
        firstVisibleItemIndex = index
    }
}
