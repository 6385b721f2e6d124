package unnamed


/**
 * What the day's summary is made from: the reminder's target minute and the current minute of the
 * day, today's date, how many minutes after the target count as its active window, the pending
 * tasks, the day's actions and the answers given to suggestions.
 */
class DailyInput(
    @JvmField val targetMinute: Int,
    @JvmField val nowMinute: Int,
    @JvmField val today: String,
    @JvmField val activeWindow: Int,
    @JvmField val tasks: List<TaskItem>,
    @JvmField val statusEntries: List<StatusEntry>,
    @JvmField val events: List<TaskEvent>,
)

/** A task as the summary weighs it; the deadline is in epoch milliseconds. */
class TaskItem(@JvmField val id: String, @JvmField val dueDate: String?, @JvmField val estimateMinutes: Int?, @JvmField val deadline: Long?)

/** One of the day's actions: its slot kind, its state and what it shows. */
class StatusEntry(@JvmField val kind: String, @JvmField val status: String, @JvmField val title: String?)

/** An answer given to a suggestion: its key ("task:<id>") and the action (dismiss, postpone, complete). */
class TaskEvent(@JvmField val taskId: String, @JvmField val action: String)

object Checks {
    /** Whether [now] lies in the [window] minutes from [target], across midnight. */
    @JvmStatic
    fun isWithinWindow(now: Int, target: Int, window: Int): Boolean = Math.floorMod(now - target, 1440) < window

    /** A suggestion put off until later is left out of what is pending. */
    @JvmStatic
    fun isExcluded(input: DailyInput, key: String): Boolean = input.events.any { it.taskId == key && it.action == "postpone" }

    @JvmStatic
    fun areEqual(first: Any?, second: Any?): Boolean = first == second

    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalStateException(message)

    /** A problem worth noting that does not stop the caller. */
    @JvmStatic
    fun report(message: String) {
        android.util.Log.w("NORMAL", message)
    }
}

object DayParser {
    private const val DAY_MILLIS = 86_400_000L

    /** Midnight UTC of a yyyy-MM-dd date, in epoch milliseconds; null when it is not one. */
    @JvmStatic
    fun parseDay(text: String?): Long? = DateHelpers.parseDay(text)?.let { it.toLong() * DAY_MILLIS }

    /** Days from the day at [dayMillis] to [date]: negative when the date is earlier; null without a date. */
    @JvmStatic
    fun daysBetween(date: String?, dayMillis: Long): Long? = DateHelpers.parseDay(date)?.let { it.toLong() - Math.floorDiv(dayMillis, DAY_MILLIS) }
}
