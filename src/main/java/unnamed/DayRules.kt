/*
 * Holds the day's rules: whether to suggest movement, how strongly a task asks for a span of days,
 * and which task and message the day offers, plus the date parsing they share. Dates arrive as
 * yyyy-MM-dd strings. DateHelpers.parseDay turns them into epoch days and gives null for missing
 * or malformed text, while ActivityRules parses with LocalDate directly and throws instead.
 */
package unnamed

import java.time.LocalDate
import java.time.format.DateTimeParseException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.math.max
import kotlin.math.min

/** What the movement suggestion needs from the settings: the activity, its minutes, the weekly goal, the types turned off. */
class MovementWindow(val moveText: String, val moveTarget: Int, val period: Int, val excludedTypes: Set<String>)

/** The weekly movement goal with the dates of the movement sessions recorded lately. */
class PeriodRecords(val period: Int, val records: List<*>)

/** One of the day's three actions before it is written: its slot, type, task and message or minutes. */
class ReminderItem(val slot: String, val type: String, val taskId: String?, val content: String?, val value: Int?)

/**
 * The week's session count and the resulting suggestion flag, as ActivityRules.evaluate returns
 * them.
 */
class MovementStatus(val sessions: Int, val shouldMove: Boolean)

object ActivityRules {
    /**
     * Movement is suggested while the sessions of the week up to [today] fall short of [goal] and
     * none was recorded in the last [gapDays] days (today counts as one).
     */
    @JvmStatic
    fun evaluate(today: String?, gapDays: Int, goal: Int, sessionDates: List<*>): MovementStatus {
        // LocalDate.parse throws DateTimeParseException on a malformed date, and each session
        // entry must be a String or the cast throws.
        val day = LocalDate.parse(today)
        // Sessions after today are dropped, and several sessions on one day count once.
        val dates = sessionDates.map { LocalDate.parse(it as String) }.filter { !it.isAfter(day) }.toSet()
        // isAfter(today - 7) keeps today and the six days before it.
        val sessions = dates.count { it.isAfter(day.minusDays(7)) }
        // With gap 2, today and yesterday count as recent; with gap 0 nothing does, since no kept
        // date lies after today.
        val recent = dates.any { it.isAfter(day.minusDays(gapDays.toLong())) }
        // For example, with goal 3, gap 2 and sessions on today-1, today-4 and today-8, two fall
        // in the week and today-1 is recent, so shouldMove is false.
        return MovementStatus(sessions, sessions < goal && !recent)
    }
}

object DateHelpers {
    /** The epoch day of a yyyy-MM-dd date, or null when it is not one. */
    @JvmStatic
    fun parseDay(text: String?): Number? = try {
        // A null text skips parsing and gives null; malformed text is caught below.
        text?.let { LocalDate.parse(it).toEpochDay() }
    } catch (e: DateTimeParseException) {
        null
    }
}

object Lists {
    @JvmStatic
    fun <T> of(items: Array<T>): List<T> = items.toList()

    @JvmStatic
    fun <T> plus(list: List<T>, element: T): List<T> = list + element
}

object TaskRanking {
    /**
     * How strongly a task asks for the days from [startDay] to [endDay] (epoch days): ten points
     * per importance step, thirty and up to fourteen more when it is overdue, twenty when it is
     * due in the range, less the further it is due after it; five points off per postponement.
     */
    @JvmStatic
    fun rangeScore(task: Task, startDay: Long, endDay: Long): Int {
        // Worked example: importance 2 with one postponement and a due date 3 days before startDay
        // gives 20 - 5 + 30 + 3 = 48, and overdueness adds at most 30 + 14 = 44. A due date 4 days
        // after endDay adds 10 - 4 = 6, and ten or more days after adds 0.
        var score = task.importance * 10 - task.postponedCount * 5
        // Without a parseable due date only importance and postponements count, so an importance-0
        // task postponed once scores -5.
        val due = DateHelpers.parseDay(task.dueDate)?.toLong() ?: return score
        score += when {
            due < startDay -> 30 + min(startDay - due, 14L).toInt()
            due <= endDay -> 20
            else -> max(0L, 10L - (due - endDay)).toInt()
        }
        return score
    }
}

object Helpers {
    /** Runs a database block for a hand-written state machine that passes its own continuation. */
    @JvmStatic
    fun runInDatabase(continuation: Continuation<Any?>, block: Any, db: androidx.room.RoomDatabase, readOnly: Boolean, inTransaction: Boolean): Any? =
        (suspend { DbRunner.execute(block, db, readOnly, inTransaction) }).startCoroutineUninterceptedOrReturn(continuation)

    /** The open task the day should suggest: best ranked for that day, among those made by [timestamp]. */
    @JvmStatic
    fun findTask(tasks: List<*>, today: String?, timestamp: Long): Task? {
        // A missing or malformed today gives no task.
        val day = DateHelpers.parseDay(today)?.toLong() ?: return null
        // Entries that are not Task are skipped, and a task created after timestamp is left out.
        return tasks.filterIsInstance<Task>()
            .filter { it.status == "open" && it.deletedAt == null && it.createdAt <= timestamp }
            .sortedWith(ScoreComparator(day, day))
            .firstOrNull()
    }

    /** A message the recent days did not show, turning with the day; any message when all were shown. */
    @JvmStatic
    fun pickMessage(messages: List<String>, history: List<*>, dayNumber: Long): String? {
        // For example, messages a, b, c with b in the history and dayNumber 7 leave a, c, and 7 %
        // 2 = 1 picks c; an empty message list gives null.
        val fresh = messages.filter { it !in history }.ifEmpty { messages }
        return if (fresh.isEmpty()) null else fresh[(dayNumber % fresh.size).toInt()]
    }
}
