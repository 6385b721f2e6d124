/*
 * Gives typed names to the two values its SavedStateController base holds. first is the
 * preferences DataStore that SettingChoice edits, and second is the flow of ReminderSettings.
 * changes returns that same flow, not a filtered one.
 */
package unnamed

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow

/** The app's settings: the preferences file and the settings read from it, with their defaults. */
class SettingsStore(context: Context) : SavedStateController(context) {
    val store: DataStore<Preferences> get() = first as PreferenceStore

    @Suppress("UNCHECKED_CAST")
    val values: Flow<ReminderSettings> get() = second as Flow<ReminderSettings>

    val changes: Flow<ReminderSettings> get() = values
}
