/*
 * Removes the settings keys that mark fired reminders of earlier days. The daily refresh runs kind
 * 2, and the require makes any other kind fail.
 */
package unnamed

import androidx.datastore.preferences.core.MutablePreferences
import java.time.LocalDate
import kotlin.coroutines.Continuation

/**
 * Settings edit blocks by kind. Kind 2, run by the daily refresh, drops the fired marks of
 * reminders from earlier days (`reminder_fired_<date>:<kind>`), so only the current day's remain.
 */
class FiredMarksEdit(arity: Int, private val kind: Int, completion: Continuation<Any?>?) : PrefsEdit(completion) {
    override fun copy(completion: Continuation<Any?>) = FiredMarksEdit(arity, kind, completion)

    override fun write(prefs: MutablePreferences) {
        require(kind == 2) { "FiredMarksEdit kind $kind" }
        val today = LocalDate.now().toString()
        for (key in prefs.asMap().keys.toList()) {
            // The text before the colon is a yyyy-MM-dd date, and such dates sort as text in
            // calendar order, so a plain string compare against today finds the earlier days.
            if (key.name.startsWith("reminder_fired_") && key.name.removePrefix("reminder_fired_").substringBefore(':') < today) prefs.remove(key)
        }
    }
}
