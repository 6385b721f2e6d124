/*
 * Writes one onboarding answer into the preference store. launch starts the edit in a coroutine,
 * and PreferenceEdits.edit applies write to the mutable preferences.
 */
package unnamed

import androidx.datastore.preferences.core.MutablePreferences
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * What the onboarding writes to the settings: kind 0 the daily (morning) time in minutes of the day, kind 1 the
 * weekly movement level (0 for none; a level turns movement suggestions back on), kind 2 onboarding finished.
 */
class OnboardingEdit(private val kind: Int, private val value: Int, completion: Continuation<Any?>?) : PrefsEdit(completion) {
    override fun copy(completion: Continuation<Any?>) = OnboardingEdit(kind, value, completion)

    override fun write(prefs: MutablePreferences) {
        when (kind) {
            // 1439 is the last minute of a day (24 × 60 − 1), so 1500 is stored as 1439 and −5 is
            // stored as 0.
            0 -> prefs[PrefKeys.FIRST_TIME] = value.coerceIn(0, 1439)
            1 -> {
                prefs[PrefKeys.COUNT] = value
                if (value > 0) {
                    // A missing set counts as empty; only "move" is removed, and the set's other
                    // entries stay.
                    prefs[PrefKeys.DAYS] = (prefs[PrefKeys.DAYS] ?: emptySet()) - "move"
                }
            }
            else -> prefs[PrefKeys.OPTION_ENABLED] = true
        }
    }

    companion object {
        /** Writes the value in the screen's scope. */
        @JvmStatic
        fun launch(scope: CoroutineScope, settings: SettingsStore, kind: Int, value: Int): Job =
            scope.launch { PreferenceEdits.edit(settings.store, OnboardingEdit(kind, value, null)) }
    }
}
