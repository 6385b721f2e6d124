/*
 * Defines the planner's inputs and results and the two task orders it sorts with. TaskOrder ranks
 * tasks by how far past due they are, then by importance, then by age. FocusOrder puts the slot's
 * focus task first, then the highest score for today, and falls back to TaskOrder on a tie. The
 * helpers convert between yyyy-MM-dd strings and epoch days.
 */
package unnamed

import java.time.LocalDate

/** What a day's plan is made from: the day's actions, the tasks, today, and the keys of suggestions put off. */
class PlanInput(val rows: List<DailyAction>, val tasks: List<Task>, val today: String, val flags: Set<String> = emptySet()) {
    fun hasFlag(key: String): Boolean = key in flags
}

/** A task moved from its due date to a new one. */
class PlanEntry(val id: String, val dueDate: String, val newDate: String)

/** The day's plan: the focus task, the tasks listed open, the tasks moved, the movement limit, and whether a good deed is open. */
class PlanResult(val focusId: String?, val openIds: List<String>, val entries: List<PlanEntry>, val healthLimit: Int?, val hasGood: Boolean, val plan: Boolean)

/** Overdue tasks as they are listed: longest overdue first, then the more important, then the older. */
class TaskOrder(private val today: Long, private val input: PlanInput, private val kind: Int) : Comparator<Task> {
    /**
     * A task 3 days late gives -3 and sorts before one a day late at -1; a missing or unparseable
     * date becomes Long.MAX_VALUE and sorts last. Negated importance puts 2 before 1, and the
     * smaller createdAt wins last.
     */
    override fun compare(a: Task, b: Task): Int = compareValuesBy(
        a, b, { DateMath.daysUntil(it.dueDate, today) ?: Long.MAX_VALUE }, { -it.importance }, { it.createdAt },
    )
}

/** The focus: the task the day's task slot holds first, then the one ranked highest for today, then the listed order. */
class FocusOrder(private val today: Long, private val input: PlanInput, private val focusId: String?) : Comparator<Task> {
    private val listed = TaskOrder(today, input, 0)

    /**
     * Today is both ends of the scored range, so a task due today adds 20 to its importance
     * points. An undated importance-1 task (10) loses to an importance-2 task due today (40). Only
     * a tie on both keys reaches the listed order.
     */
    override fun compare(a: Task, b: Task): Int = compareValuesBy(
        a, b, { if (it.id == focusId) 0 else 1 }, { -TaskRanking.rangeScore(it, today, today) },
    ).takeIf { it != 0 } ?: listed.compare(a, b)
}

/** A task ordering as the planner sorts with it. */
class ComparatorAdapter(private val kind: Int, private val order: Comparator<Task>) : Comparator<Task> by order

/**
 * Unlike DayParser.daysBetween, today here is already an epoch day, not milliseconds; an
 * unparseable date gives null.
 */
object DateMath {
    /** Days from [today] (an epoch day) to a yyyy-MM-dd date; null without a date. */
    @JvmStatic
    fun daysUntil(date: String?, today: Long): Long? = DateHelpers.parseDay(date)?.let { it.toLong() - today }
}

object ValueFormats {
    /**
     * The epoch day as a boxed Number, or null for a missing or malformed date.
     */
    @JvmStatic
    fun parseDate(text: String?): Number? = DateHelpers.parseDay(text)

    /**
     * Writes ISO yyyy-MM-dd, so epoch day 0 gives "1970-01-01" and parseDate reads it back.
     */
    @JvmStatic
    fun formatDate(epochDay: Long): String = LocalDate.ofEpochDay(epochDay).toString()

    /** The Android widget class autofill reports for a semantics role. */
    @JvmStatic
    fun roleClassName(role: Int): String? = when (role) {
        // Roles with no entry here, 4 among them, give null.
        0 -> "android.widget.Button"
        1 -> "android.widget.CheckBox"
        2 -> "android.widget.Switch"
        3 -> "android.widget.RadioButton"
        5 -> "android.widget.ImageView"
        6 -> "android.widget.Spinner"
        else -> null
    }
}
