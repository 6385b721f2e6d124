/*
 * Declares the typed DataStore Preferences keys of the settings file as JVM fields, so Java
 * callers reach them as static fields. ReminderKeys gives the two reminder minute keys second
 * names that point at the same key objects.
 */
package unnamed

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey

/** The keys of the settings file. */
object PrefKeys {
    /**
     * The string is what is stored on disk, not the field name: renaming a field keeps saved
     * values, but changing a string leaves the old value unread.
     */
    @JvmField val COUNT = intPreferencesKey("movement_goal")
    @JvmField val ACTIVITY = stringPreferencesKey("movement_activity")
    @JvmField val DURATION = intPreferencesKey("movement_minutes")
    @JvmField val START_MINUTES = intPreferencesKey("quiet_start_minutes")
    @JvmField val END_MINUTES = intPreferencesKey("quiet_end_minutes")
    /**
     * A set of strings; like every key here, it reads as null while nothing has been stored.
     */
    @JvmField val DAYS = stringSetPreferencesKey("suggestions_off")
    @JvmField val THEME = stringPreferencesKey("theme")
    @JvmField val OPTION_ENABLED = booleanPreferencesKey("onboarding_done")
    @JvmField val FIRST_TIME_ENABLED = booleanPreferencesKey("morning_reminder")
    @JvmField val FIRST_TIME = intPreferencesKey("morning_minutes")
    @JvmField val SECOND_TIME_ENABLED = booleanPreferencesKey("evening_reminder")
    @JvmField val SECOND_TIME = intPreferencesKey("evening_minutes")

    @JvmField val generatedId = stringPreferencesKey("install_id")
    @JvmField val firstValue = stringPreferencesKey("licence_key")
    @JvmField val secondValue = longPreferencesKey("first_launch")
    @JvmField val thirdValue = longPreferencesKey("clock_anchor")
    @JvmField val flag = booleanPreferencesKey("flag")
}

/** The reminder times as TaskCoroutine writes them. */
object ReminderKeys {
    /**
     * The same key objects as in PrefKeys, so a value written under either name is read under the
     * other.
     */
    @JvmField val morningMinutes = PrefKeys.FIRST_TIME
    @JvmField val otherMinutes = PrefKeys.SECOND_TIME
}
