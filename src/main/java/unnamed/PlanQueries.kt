/*
 * Raw SQL writes and reads for tasks and daily plans. Each class is a (Database) -> Any? function
 * whose kind picks one statement. Database.update binds the arguments, steps once and reports the
 * changed-row count. The task and action state updates return that count, so a caller can tell a
 * no-op from a change.
 */
package unnamed

/** Runs one statement with its values bound in order and returns how many rows it changed. */
internal fun Database.update(sql: String, vararg args: Any?): Int {
    // use closes the statement after stepping, also when binding or stepping throws.
    prepare(sql).use { statement ->
        args.forEachIndexed { i, value ->
            when (value) {
                // Parameters are numbered from 1, hence i + 1. Booleans bind as 1 or 0, and any
                // other value that is not a String must be a Number, or the cast throws.
                null -> statement.bindNull(i + 1)
                is String -> statement.bindText(value, i + 1)
                is Boolean -> statement.bindLong(if (value) 1L else 0L, i + 1)
                else -> statement.bindLong((value as Number).toLong(), i + 1)
            }
        }
        statement.step()
    }
    // The count is read after the statement has stepped and been closed, so it is the count for
    // this statement.
    return AppUtils.getChangesCount(this)
}

/** Task updates at a time: 1 postpones, 3 and 4 complete an open task, 5 deletes, 6 reopens a done one. */
class ReminderQuery(private val kind: Int, private val time: Long, private val taskId: String) : (Database) -> Any? {
    override fun invoke(db: Database): Any? = when (kind) {
        1 -> {
            // Postponing has no status or deleted_at condition, and it returns Unit rather than
            // the row count.
            db.update("UPDATE task SET postponed_count = postponed_count + 1, updated_at = ?, version = version + 1 WHERE id = ?", time, taskId)
            Unit
        }
        // The conditions let completion apply once: a done, deleted or missing task changes 0
        // rows, and the call returns 0.
        3, 4 -> db.update(
            "UPDATE task SET status = 'done', completed_at = ?, updated_at = ?, version = version + 1 WHERE id = ? AND status = 'open' AND deleted_at IS NULL",
            time, time, taskId,
        )
        // A second delete changes no row, so the first deleted_at is kept.
        5 -> db.update("UPDATE task SET deleted_at = ?, updated_at = ?, version = version + 1 WHERE id = ? AND deleted_at IS NULL", time, time, taskId)
        // Only a done task that is not deleted reopens, and completed_at is cleared together with
        // the status.
        6 -> db.update(
            "UPDATE task SET status = 'open', completed_at = NULL, updated_at = ?, version = version + 1 WHERE id = ? AND status = 'done' AND deleted_at IS NULL",
            time, taskId,
        )
        else -> throw IllegalArgumentException("ReminderQuery kind $kind")
    }
}

/** The day's action for a task: kind 0 marks it done, kind 2 opens it again. */
class ReminderUpdate(private val time: Long, private val date: String, private val taskId: String, private val kind: Int) : (Database) -> Any? {
    override fun invoke(db: Database): Any? = when (kind) {
        // Rows are matched by day and task, so every open action of that task on that date is
        // marked done, and the count tells how many were.
        0 -> db.update(
            "UPDATE daily_action SET state = 'done', completed_at = ?, updated_at = ?, version = version + 1 WHERE plan_date = ? AND task_id = ? AND state = 'open'",
            time, time, date, taskId,
        )
        2 -> db.update(
            "UPDATE daily_action SET state = 'open', completed_at = NULL, updated_at = ?, version = version + 1 WHERE plan_date = ? AND task_id = ? AND state = 'done'",
            time, date, taskId,
        )
        else -> throw IllegalArgumentException("ReminderUpdate kind $kind")
    }
}

/** Kind 4 inserts a new task row. */
class FetchTask(private val kind: Int, private val store: PlanDao, private val row: Task) : (Database) -> Any? {
    override fun invoke(db: Database): Any? {
        require(kind == 4) { "FetchTask kind $kind" }
        // Plain INSERT, with values in the order of Task's fields; nullable fields such as dueDate
        // bind as SQL NULL.
        db.update(
            "INSERT INTO task (id, owner_id, title, importance, due_date, estimate_minutes, status, completed_at, postponed_count, created_at, updated_at, deleted_at, version, device_id) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
            row.id, row.ownerId, row.title, row.importance, row.dueDate, row.estimateMinutes, row.status, row.completedAt,
            row.postponedCount, row.createdAt, row.updatedAt, row.deletedAt, row.version, row.deviceId,
        )
        return Unit
    }
}

/** Moves a task back from the date an easy day gave it to the date it had, if it still has that date. */
class DownloadAction(private val taskId: String, private val time: Long, private val fromDate: String, private val toDate: String) : (Database) -> Any? {
    override fun invoke(db: Database): Any? {
        // The due_date = toDate condition leaves the task alone if its date has changed since the
        // move. For example, if the task was moved to toDate and has since been given another
        // date, the row no longer matches and 0 rows change.
        db.update("UPDATE task SET due_date = ?, updated_at = ?, version = version + 1 WHERE id = ? AND due_date = ?", fromDate, time, taskId, toDate)
        return Unit
    }
}

/** Sets the minutes of a day's action. */
class RetryAction(private val minutes: Int, private val time: Long, private val actionId: String) : (Database) -> Any? {
    override fun invoke(db: Database): Any? {
        // There is no state condition, so the minutes are set whether the action is open or done.
        db.update("UPDATE daily_action SET minutes = ?, updated_at = ?, version = version + 1 WHERE id = ?", minutes, time, actionId)
        return Unit
    }
}

/** Writes a day's rows: kind 0 an action, kind 5 the plan. A row already there is kept. */
class DaoWrite(private val kind: Int, private val dao: PlanDao, private val entity: Any) : (Database) -> Any? {
    override fun invoke(db: Database): Any? {
        when (kind) {
            // INSERT OR IGNORE leaves an existing row with the same key untouched, so writing a
            // day again keeps that row's state and minutes.
            0 -> with(entity as DailyAction) {
                db.update(
                    "INSERT OR IGNORE INTO daily_action (id, owner_id, plan_date, slot, action_type, task_id, action_key, minutes, state, completed_at, created_at, updated_at, version, device_id) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                    id, ownerId, planDate, slot, actionType, taskId, actionKey, minutes, state, completedAt, createdAt, updatedAt, version, deviceId,
                )
            }
            5 -> with(entity as DayEntry) {
                db.update(
                    "INSERT OR IGNORE INTO daily_plan (plan_date, time_zone, created_at, updated_at, device_id) VALUES (?, ?, ?, ?, ?)",
                    planDate, timeZone, createdAt, updatedAt, deviceId,
                )
            }
            else -> throw IllegalArgumentException("DaoWrite kind $kind")
        }
        return Unit
    }
}

/** Kind 1: the message keys the days from one date up to (not including) another showed. */
class PairQuery(private val kind: Int, private val from: String, private val until: String) : (Database) -> Any? {
    override fun invoke(db: Database): Any? {
        require(kind == 1) { "PairQuery kind $kind" }
        // The half-open range works because yyyy-MM-dd dates compare as text in date order. A key
        // shown on several rows appears once per row, and an empty range gives an empty list.
        db.prepare("SELECT action_key FROM daily_action WHERE plan_date >= ? AND plan_date < ? AND action_key IS NOT NULL").use {
            it.bindText(from, 1)
            it.bindText(until, 2)
            val keys = ArrayList<String>()
            while (it.step()) keys.add(it.getText(0))
            // Returning inside use still closes the statement.
            return keys
        }
    }
}
