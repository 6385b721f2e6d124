package unnamed

/** Stand-in (renamed) for Compose's LazyListState: the first visible item index; l = scrollToItem. */
class jr0(var firstVisibleItemIndex: Int = 0) {
    suspend fun l(index: Int) {
        firstVisibleItemIndex = index
    }
}
