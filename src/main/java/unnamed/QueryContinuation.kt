/*
 * One helper builds a LazyListAnimateScrollScope over the list state and animates to an index
 * using the density of the current measure result; the other saves a TaskCoroutine built from
 * minutes and period through PreferenceEdits on the owner's store.
 */
package unnamed

internal suspend fun animateScrollToItem(
    scrollScope: ListScrollScope,
    listState: LazyListState,
    index: Int,
) {
    val animateScope = LazyListAnimateScrollScope(0, scrollScope, listState)
    // listState.measureResult.value has to be a LazyListMeasureResult, or the cast throws ClassCastException.
    val density = (listState.measureResult.value as LazyListMeasureResult).density
    CoroutineHelpers.animateScrollToItem(
        animateScope,
        index,
        100,
        density
    )
}

internal suspend fun runTaskCoroutine(
    owner: SettingsStore,
    period: String,
    minutes: Int,
) {
    PreferenceEdits.edit(owner.store, TaskCoroutine(minutes, null, period))
}
