package unnamed

class LoadPageContinuation(private val holder: am1, private val index: Int, private val state: v01) {
    suspend fun loadNext() {
        // Loads from index up to the state's end e.
        ds.w(
            holder.b as sg1, mw(
                index,
                (state.value as ab2).e,
                null,
            )
        )
    }

    /**
     * Loads from the state's start d up to index.
     */
    suspend fun loadPrevious() {
        ds.w(
            holder.b as sg1, mw(
                (state.value as ab2).d,
                index,
                null,
            )
        )
    }
}
