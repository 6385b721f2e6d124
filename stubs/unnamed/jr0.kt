package unnamed

/** Stand-in (renamed) for Compose's LazyListState: the first visible item index; l = scrollToItem. */
class jr0(var firstVisibleItemIndex: Int = 0) {
    @JvmField var firstVisibleIndex = 0

    /** The last measure result. */
    @JvmField val f = MutableState(dr0(1f))

    suspend fun l(index: Int) {
        firstVisibleItemIndex = index
    }
}
