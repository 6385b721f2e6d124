package unnamed

/** A row of `task`. */
data class Task(
    val id: String,
    val ownerId: String?,
    val title: String,
    val importance: Int,
    val dueDate: String?,
    val estimateMinutes: Int?,
    val status: String,
    val completedAt: Long?,
    val postponedCount: Int,
    val createdAt: Long,
    val updatedAt: Long,
    val deletedAt: Long?,
    val version: Int,
    val deviceId: String,
)

/** A row of `daily_action`: one of the day's slots (task, health, good) and what it holds. */
data class DailyAction(
    val id: String,
    val ownerId: String?,
    val planDate: String,
    val slot: String,
    val actionType: String,
    val taskId: String?,
    val actionKey: String?,
    val minutes: Int?,
    val state: String,
    val completedAt: Long?,
    val createdAt: Long,
    val updatedAt: Long,
    val version: Int,
    val deviceId: String,
)

/** A row of `daily_plan`, written once when the day's slots are. */
data class DayEntry(val planDate: String, val timeZone: String, val createdAt: Long, val updatedAt: Long, val deviceId: String)

/** A row of `easy_day`: what the day held before the easy day was taken. */
data class EasyDay(
    val planDate: String,
    val appliedAt: Long,
    val priorTaskId: String?,
    val priorMinutes: Int?,
    val goodWasOpen: Boolean,
    val deviceId: String,
)

/** A row of `easy_day_move`: a task the easy day moved from one due date to another. */
data class EasyDayMove(val id: String, val planDate: String, val taskId: String, val fromDate: String, val toDate: String, val deviceId: String)

/**
 * One instant of the device clock: epoch milliseconds, its local date (yyyy-MM-dd), the minute of
 * that day, the zone, and when the next day starts.
 */
data class ClockSnapshot(val epochMillis: Long, val date: String, val minuteOfDay: Int, val zoneId: String, val nextMidnightMillis: Long)

/** A task operation found no row it could apply to. */
class EmptyResultException : RuntimeException("no task in the required state")

/** Completing a task that does not exist or is already done. */
class TaskStateException : IllegalStateException("task is missing or already completed")
