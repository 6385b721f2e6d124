/*
 * Each method writes a new range into holder.store through PreferenceEdits.edit. It replaces one
 * bound with index and keeps the other bound from the ReminderSettings currently in state.
 */
package unnamed

import kotlinx.coroutines.flow.StateFlow

class LoadPageContinuation(private val holder: SettingsStore, private val index: Int, private val state: StateFlow<*>) {
    suspend fun loadNext() {
        PreferenceEdits.edit(
            holder.store, RangeClampCoroutine(
                index,
                (state.value as ReminderSettings).endMinutes,
                null,
            )
        )
    }

    suspend fun loadPrevious() {
        PreferenceEdits.edit(
            holder.store, RangeClampCoroutine(
                (state.value as ReminderSettings).startMinutes,
                index,
                null,
            )
        )
    }
}
