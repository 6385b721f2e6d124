/*
 * Holds one fixed snapshot of the settings. The secondary constructor lets a caller pass only some
 * values: each set bit of defaults replaces the matching parameter with its constant. A null
 * activity, theme or days is allowed only where that bit is set. For example, defaults = 24 sets
 * bits 8 and 16, giving quiet hours from 1320 to 420, a start later than the end, and every other
 * argument is taken as given. The reminder accessors put the morning and evening pairs behind one
 * string key.
 */
package unnamed

/**
 * The app's settings as screens and reminders read them: the weekly movement goal (0 to 5) with
 * its activity and minutes, quiet hours as minutes of the day, the suggestion types turned off,
 * the theme, whether onboarding is done, and the morning and evening reminders.
 */
class ReminderSettings(
    val count: Int,
    val activity: String,
    val duration: Int,
    val startMinutes: Int,
    val endMinutes: Int,
    val days: Set<String>,
    val theme: String,
    val optionEnabled: Boolean,
    val firstTimeEnabled: Boolean,
    val firstTime: Int,
    val secondTimeEnabled: Boolean,
    val secondTime: Int,
) {
    /** Kotlin's default-argument form: each set bit of [defaults] takes that parameter's default. */
    @Suppress("UNCHECKED_CAST")
    constructor(
        count: Int, activity: String?, duration: Int, startMinutes: Int, endMinutes: Int, days: Set<*>?, theme: String?,
        optionEnabled: Boolean, firstTimeEnabled: Boolean, firstTime: Int, secondTimeEnabled: Boolean, secondTime: Int,
        defaults: Int,
    ) : this(
        if (defaults and 1 != 0) 3 else count,
        if (defaults and 2 != 0) "walk" else activity!!,
        if (defaults and 4 != 0) 15 else duration,
        if (defaults and 8 != 0) 1320 else startMinutes,
        if (defaults and 16 != 0) 420 else endMinutes,
        if (defaults and 32 != 0) emptySet() else days as Set<String>,
        if (defaults and 64 != 0) "system" else theme!!,
        if (defaults and 128 != 0) false else optionEnabled,
        if (defaults and 256 != 0) false else firstTimeEnabled,
        if (defaults and 512 != 0) 540 else firstTime,
        if (defaults and 1024 != 0) false else secondTimeEnabled,
        if (defaults and 2048 != 0) 1140 else secondTime,
    )

    // The reminder part: a change here reschedules the reminders.
    val firstKeyPart get() = firstTimeEnabled
    val secondKeyPart get() = firstTime
    val thirdKeyPart get() = secondTimeEnabled
    val fourthKeyPart get() = secondTime

    /**
     * Only "morning" selects the first reminder; any other key, including a misspelled one, reads
     * the second.
     */
    fun isEnabled(key: String): Boolean = if (key == "morning") firstTimeEnabled else secondTimeEnabled

    /**
     * Uses the same key rule as isEnabled and never returns null, although the type allows it.
     */
    fun timeFor(key: String): Int? = if (key == "morning") firstTime else secondTime
}

/** Settings with the key their reminder part makes, so unrelated changes can be told apart. */
class KeyedSettings(val key: List<Any?>, val settings: ReminderSettings)
