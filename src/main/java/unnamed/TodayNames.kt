package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

// The renamed names PollContinuation uses for the Today view model and its day.

typealias t62 = TaskStore
typealias o62 = DayUiState
typealias n62 = DaySummary
typealias cu0 = ClockSnapshot
typealias h61 = TodayRepository

/** The repository. */
val TaskStore.b: TodayRepository get() = repository

/** The day's clock. */
val TaskStore.c: tc0 get() = dayProvider

/** The state. */
@Suppress("UNCHECKED_CAST")
val TaskStore.e: wx1 get() = uiState as wx1

/** The day the state shows. */
val DayUiState.a: DaySummary? get() = summary

/** The summary's date. */
val DaySummary.a: String get() = date

/** The clock's time, date and next midnight. */
val ClockSnapshot.a: Long get() = epochMillis
val ClockSnapshot.b: String get() = date
val ClockSnapshot.e: Long get() = nextMidnightMillis

// The names TaskCoroutine's Today bodies use: the day is the clock's snapshot, the movement sheet is what a selection sums up to.
typealias DayKey = ClockSnapshot
typealias SelectionSummary = Movement
