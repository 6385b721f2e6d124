package unnamed

import java.util.function.Supplier

// The names SuspendingLambda's body 29 (another suggestion picked in place of the one shown) gives
// the Today screen's pieces: the view model is the TaskStore, the account the day's clock snapshot,
// the UI state the Today state, and a selection an Alternative (the file imports it under that name).

typealias SelectionViewModel = TaskStore
typealias Account = ClockSnapshot
typealias UiState = DayUiState

/** Where the day the answer is kept under comes from: the store's clock. */
val TaskStore.accountSource: Supplier<Any?> get() = Supplier { dayProvider.a() }

/** A suggestion's kind is its type (task, move, health, good, plan or rest). */
val Alternative.kind: String get() = id

/** The Today state's default-argument copy (DayUiState.a) under the name body 29 calls. */
fun DayUiState.Companion.copyWith(
    state: DayUiState, summary: DaySummary?, minutes: Int?, expanded: Boolean?, easySheet: EasyDaySummary?, selection: Alternative?,
    isBusy: Boolean, followUp: FollowUp?, selectedIds: Set<*>?, defaults: Int,
) = DayUiState.a(state, summary, minutes, expanded, easySheet, selection, isBusy, followUp, selectedIds, defaults)
