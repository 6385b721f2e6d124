/*
 * Licence status types, plus a holder that publishes the latest TrialStatus as a StateFlow that
 * stays null until the first offer.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The licence state screens show: "owned", "trial" with the days it has left, or "ended". */
data class TrialStatus(val status: String, val daysLeft: Int)

/** A trial status with the times it was worked out from: when the trial began and the clock anchor. */
class TrialState(val status: String, val daysLeft: Int, val firstLaunchTimestamp: Long, val localAnchor: Long)

/** Where the latest licence status is published; entries holds it for whoever watches. */
class EventQueue {
    private val latest = MutableStateFlow<TrialStatus?>(null)

    val entries: StateFlow<TrialStatus?> get() = latest

    /**
     * Replaces the held status. A StateFlow skips a value equal to the current one, so offering an
     * equal TrialStatus again notifies no collector.
     */
    fun offer(status: TrialStatus) {
        latest.value = status
    }
}
