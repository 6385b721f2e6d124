/*
 * These methods drive a TaskStore's background work. startPolling collects settings changes,
 * pollDaySummary watches for the date to change and then clears and reloads, and awaitTask refills
 * the task slot. Each uiState write goes through a compareAndSet retry loop.
 */
package unnamed

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow

class PollContinuation(
    private val host: TaskStore
) {

    suspend fun startPolling() {
        host.repository.settingsChanges.collect(SettingsCollector(6, host))
    }

    suspend fun pollDaySummary() {
        val state: MutableStateFlow<DayUiState> = host.uiState
        val provider: () -> Any? = host.dayProvider

        while (true) {
            val current = provider() as ClockSnapshot
            // The wait is the time left until nextMidnightMillis, clamped to 1–60 seconds. With
            // 300000 ms left it waits 60000 ms, and with 300 ms left it waits 1000 ms.
            val interval = (current.nextMidnightMillis - current.epochMillis).coerceIn(1000L, 60000L)
            delay(interval)

            val summary: DaySummary? = (state.value as DayUiState).summary
            val day: String? = summary?.date
            // A null summary or date never triggers a reset.
            if (day != null && day != (provider() as ClockSnapshot).date) {
                // Retries until compareAndSet succeeds, so concurrent updates to state are not overwritten.
                while (true) {
                    val old = state.value as DayUiState
                    val updated: DayUiState = DayUiState.copyWith(old, null, null, null, null, null, false, null, emptySet<Any?>(), 7)
                    if (state.compareAndSet(old, updated)) break
                }
                host.reload()
            }
        }
    }

    suspend fun refreshSummary() {
        host.reload()
    }

    suspend fun awaitTask() {
        val source: TodayRepository = host.repository
        // The slot is refilled before uiState is updated.
        source.refillTaskSlot(host.dayProvider() as ClockSnapshot?)

        val state: MutableStateFlow<DayUiState> = host.uiState
        while (true) {
            val old = state.value as DayUiState
            val updated: DayUiState = DayUiState.copyWith(old, null,
                null, null, null, null, false,
                null, null, 199)
            if (state.compareAndSet(old, updated)) break
        }
    }
}
