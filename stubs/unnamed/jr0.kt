package unnamed

/**
 * Stand-in (renamed) for Compose's LazyListState: the first visible item index (firstVisibleIndex as a list
 * scroll sets it) and the last measure result (f); l = scrollToItem.
 */
class jr0(var firstVisibleItemIndex: Int = 0) {
    @JvmField val f = MutableState(dr0(1f))

    var firstVisibleIndex: Int
        get() = firstVisibleItemIndex
        set(value) {
            firstVisibleItemIndex = value
        }

    suspend fun l(index: Int) {
        firstVisibleItemIndex = index
    }
}
