/*
 * Keeps the day plan in the database; every read and write goes through DbRunner.execute, and plan
 * rows are addressed by reminderId, the date and slot joined. initialize must finish before any
 * call that writes a row or an event, because deviceId is a lateinit field read there. Completing,
 * skipping and adding a task also keep the day's task slot and the plan's completed_at current.
 * skipTask and generateTaskId are state machines that keep their progress in their own
 * continuation frames.
 */
package unnamed

import app.normal.data.NewTask
import app.normal.data.db.NormalDatabase
import java.time.LocalDate
import java.util.UUID
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.first

/** The day-plan tables as the repository reaches them. */
class PlanDao(val database: NormalDatabase) {
    val dispatcher: NormalDatabase get() = database

    /** Closes one of the day's open actions without doing it. */
    suspend fun dismiss(actionId: String, time: Long) {
        // Only an open row changes; a row already done or dismissed stays as it is, and its
        // version does not grow.
        DbRunner.execute({ db: Database ->
            db.update("UPDATE daily_action SET state = 'dismissed', updated_at = ?, version = version + 1 WHERE id = ? AND state = 'open'", time, actionId)
        }, database, false, true)
    }

    suspend fun fetchDay(date: String): EasyDay? = DbRunner.execute(TaskAction(date, 23), database, true, false) as EasyDay?

    suspend fun updateTask(actionId: String, state: String, completedAt: Long?, time: Long) {
        // Unlike dismiss, this writes the given state whatever the current one is, and a null
        // completedAt clears the completion time.
        DbRunner.execute({ db: Database ->
            db.update("UPDATE daily_action SET state = ?, completed_at = ?, updated_at = ?, version = version + 1 WHERE id = ?", state, completedAt, time, actionId)
        }, database, false, true)
    }
}

/**
 * The day plan: each day gets three actions (a task, a health or movement step, a good deed),
 * written once; tasks are completed, reopened and moved; every answer to a suggestion is kept
 * as a recommendation event.
 */
class ReminderRepository(private val database: NormalDatabase, private val settings: SettingsStore, private val catalog: ActionCatalog) {
    /**
     * One PlanDao; taskStore and dataSource are other names for it.
     */
    val reminderDao = PlanDao(database)
    val taskStore: PlanDao get() = reminderDao
    val dataSource: PlanDao get() = reminderDao

    /** The message keys of good deeds and of health habits. */
    val messages: Pair<List<String>, List<String>> = catalog.good.map { it.key } to catalog.health.map { it.key }

    /** This install's id, written on every row it makes. */
    lateinit var deviceId: String
        private set

    suspend fun initialize() {
        // Reading deviceId before this assignment throws UninitializedPropertyAccessException.
        deviceId = settings.getOrCreateId()
    }

    /**
     * Each call inserts a new row under a random UUID, so repeated answers are all kept; owner
     * goes into device_id, and a null until is stored as NULL.
     */
    suspend fun recordAction(owner: String, subject: String, category: String, action: String, at: Long, until: Long?) {
        DbRunner.execute({ db: Database ->
            db.update(
                "INSERT INTO recommendation_event (id, rec_key, kind, event_type, at_ms, until_ms, device_id) VALUES (?, ?, ?, ?, ?, ?, ?)",
                UUID.randomUUID().toString(), subject, category, action, at, until, owner,
            )
        }, database, false, true)
    }

    /** The day's task reminder counts as fired, so it is not shown again. */
    suspend fun cancelFor(day: ClockSnapshot) {
        // Uses the same per-id fired flags as the scheduler's reminders, under the id date:task.
        settings.setReminderFired(reminderId(day.date, "task"), true)
    }

    /** Writes the day's three actions unless the day already has its plan. */
    suspend fun ensureDayStarted(day: ClockSnapshot) {
        // The settings are read once, so later changes do not affect this call.
        val current = settings.values.first()
        val window = MovementWindow(current.activity, current.duration, current.count, current.days)
        // day.date must be an ISO date or parse throws; with historyDays 7, the window starts
        // seven days before the plan date.
        val since = LocalDate.parse(day.date).minusDays(catalog.historyDays.toLong()).toString()
        // HealthTaskLoader gets this call's continuation and either finishes at once or suspends
        // and resumes it later; it also reads deviceId.
        suspendCoroutineUninterceptedOrReturn<Any?> { HealthTaskLoader(this, day, window, since, deviceId, null).invoke(it) }
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun actionsOf(date: String): List<DailyAction> = DbRunner.execute(TaskAction(date, 14), database, true, false) as List<DailyAction>

    /**
     * Throws when the day has no row in that slot, so the day's plan must be written first, as
     * morning does with ensureDayStarted.
     */
    suspend fun findTaskByKey(date: String, slot: String): DailyAction =
        actionsOf(date).firstOrNull { it.slot == slot } ?: throw IllegalStateException("no $slot action on $date")

    /** Puts a task back into the day's task slot. */
    suspend fun touchTask(day: ClockSnapshot, taskId: String) {
        setTaskSlot(day, "task", taskId)
    }

    /**
     * The task slot's row id is always date:task; type and task id replace whatever the slot held,
     * and type empty with a null id clears it.
     */
    private suspend fun setTaskSlot(day: ClockSnapshot, type: String, taskId: String?) {
        DbRunner.execute({ db: Database ->
            db.update(
                "UPDATE daily_action SET action_type = ?, task_id = ?, updated_at = ?, version = version + 1 WHERE id = ?",
                type, taskId, day.epochMillis, reminderId(day.date, "task"),
            )
        }, database, false, true)
    }

    /** The tasks that are not deleted, oldest first. */
    suspend fun tasks(): List<Task> = DbRunner.execute({ db: Database ->
        val ids = ArrayList<String>()
        // The ids are collected and the statement closed before each task is loaded by its own
        // TaskAction query, all inside one DbRunner call.
        db.prepare("SELECT id FROM task WHERE deleted_at IS NULL ORDER BY created_at").use { while (it.step()) ids.add(it.getText(0)) }
        ids.map { TaskAction(it, 16).invoke(db) as Task }
    }, database, true, false) as List<Task>

    /** [tasks] for a hand-written state machine that passes its own continuation. */
    fun loadTasks(continuation: Continuation<Any?>): Any? = (suspend { tasks() }).startCoroutineUninterceptedOrReturn(continuation)

    /** After a task was completed: the event, the day's action done, the plan's state. */
    suspend fun completeOpenTask(day: ClockSnapshot, taskId: String) {
        recordAction(deviceId, "task:$taskId", "task", "complete", day.epochMillis, null)
        DbRunner.execute(ReminderUpdate(day.epochMillis, day.date, taskId, 0), reminderDao.database, false, true)
        // Runs after the action update so that the open check sees the action just closed.
        refreshFor(this, day)
    }

    companion object {
        /**
         * For example, a date followed by :task or :morning; plan rows and fired flags both use
         * this form.
         */
        @JvmStatic
        fun reminderId(date: String, slot: String): String = "$date:$slot"

        /** Closes the day's open action that suggests this task. */
        @JvmStatic
        suspend fun dismissTask(repository: ReminderRepository, day: ClockSnapshot, taskId: String) {
            // Matches by date and task id rather than by row id, so it closes any open action
            // holding this task that day; if none matches, nothing changes.
            DbRunner.execute({ db: Database ->
                db.update(
                    "UPDATE daily_action SET state = 'dismissed', updated_at = ?, version = version + 1 WHERE plan_date = ? AND task_id = ? AND state = 'open'",
                    day.epochMillis, day.date, taskId,
                )
            }, repository.database, false, true)
        }

        /**
         * Fills the day's open task slot when it holds no task or one that is no longer open:
         * with the best-ranked open task, or marks it empty when there is none.
         */
        @JvmStatic
        suspend fun completeTaskIfNeeded(repository: ReminderRepository, day: ClockSnapshot) {
            val slot = repository.findTaskByKey(day.date, "task")
            // A slot already done or dismissed is left as it is.
            if (slot.state != "open") return
            val tasks = repository.tasks()
            // A slot that still holds an existing open task stays; a deleted task is absent from
            // tasks(), so its slot counts as free.
            if (slot.taskId != null && tasks.any { it.id == slot.taskId && it.status == "open" }) return
            val next = Helpers.findTask(tasks, day.date, day.epochMillis)
            // With no candidate, the slot becomes an empty action only once; an already empty slot
            // is not written again, so its version stays.
            if (next != null) repository.setTaskSlot(day, "task", next.id) else if (slot.actionType != "empty") repository.setTaskSlot(day, "empty", null)
        }

        /** After the day's actions changed: the task slot filled again if needed, the plan's state. */
        @JvmStatic
        suspend fun rebuildTaskList(repository: ReminderRepository, day: ClockSnapshot) {
            // The slot is settled first so that refreshFor sees the refilled task.
            completeTaskIfNeeded(repository, day)
            refreshFor(repository, day)
        }

        /** The plan counts as completed once none of its actions is open. */
        @JvmStatic
        suspend fun refreshFor(repository: ReminderRepository, day: ClockSnapshot) {
            // Any open action keeps completed_at null; when all are done or dismissed, or the day
            // has no actions, it is set to the day's time.
            val open = repository.actionsOf(day.date).any { it.state == "open" }
            DbRunner.execute({ db: Database ->
                db.update(
                    "UPDATE daily_plan SET completed_at = ?, updated_at = ?, version = version + 1 WHERE plan_date = ?",
                    if (open) null else day.epochMillis, day.epochMillis, day.date,
                )
            }, repository.database, false, true)
        }
    }

    /**
     * Not today: the day's action for the task is dismissed, the answer kept under the task's key.
     * SecondarySuspendContinuation is its frame; nothing is read after the one suspending step, so
     * the frame keeps only the label, and a resumption passes null for the day and the task.
     */
    fun skipTask(day: ClockSnapshot?, taskId: String?, continuation: Continuation<Any?>): Any? {
        // The frame is reused only when it is this method's own type and carries the resumed sign
        // bit, which is cleared here; any other continuation is wrapped in a new frame.
        val frame = if (continuation is SecondarySuspendContinuation && (continuation.flags and Int.MIN_VALUE) != 0) {
            continuation.flags -= Int.MIN_VALUE
            continuation
        } else {
            SecondarySuspendContinuation(this, continuation)
        }
        // flags is the step: 0 on the first run, 1 once the dismiss event has been written; any
        // other value is a resume without a first call.
        when (frame.flags) {
            0 -> {
                ResultChecks.throwOnFailure(frame.result)
                val snapshot = day!!
                val id = taskId!!
                // Set before the call, so a suspension resumes at step 1.
                frame.flags = 1
                // The dismiss event is written under task:<id> with the snapshot's time; day and
                // task are read only in this step.
                val outcome = callSuspending(frame) { TaskActionContinuation(this, deviceId, "task:$id", "task", "dismiss", snapshot, snapshot.epochMillis, id) }
                if (outcome === COROUTINE_SUSPENDED) return outcome
            }
            1 -> ResultChecks.throwOnFailure(frame.result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    /**
     * A new open task under a fresh id, which it gives back: the row written, the day's plan
     * started and its task slot filled if it was free (HealthCheckCoroutine kind 0).
     * MainSuspendContinuation is its frame: the id, the title, the day and the task's importance,
     * due date and estimate stay there across the write.
     */
    fun generateTaskId(day: ClockSnapshot?, task: NewTask?, continuation: Continuation<Any?>): Any? {
        // Same frame reuse rule as skipTask, with MainSuspendContinuation as the frame.
        val frame = if (continuation is MainSuspendContinuation && (continuation.flags and Int.MIN_VALUE) != 0) {
            continuation.flags -= Int.MIN_VALUE
            continuation
        } else {
            MainSuspendContinuation(this, continuation)
        }
        when (frame.flags) {
            0 -> {
                ResultChecks.throwOnFailure(frame.result)
                // The id is chosen before the write and kept in the frame, so a resumption still
                // returns the same id.
                frame.label = UUID.randomUUID().toString()
                frame.tag = task!!.title
                frame.currentStep = day!!
                frame.nextState = ConfigEntry(task.importance, task.dueDate, task.estimateMinutes)
                frame.flags = 1
                val outcome = callSuspending(frame) {
                    HealthCheckCoroutine(0, this, frame.currentStep, frame.label, frame.tag, frame.nextState, deviceId).invoke()
                }
                if (outcome === COROUTINE_SUSPENDED) return outcome
            }
            1 -> ResultChecks.throwOnFailure(frame.result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Both paths return the id saved in the frame at step 0.
        return frame.label
    }

    /** Adds the task for the day ([generateTaskId]) and gives back its id. */
    suspend fun addTask(day: ClockSnapshot, task: NewTask): String =
        suspendCoroutineUninterceptedOrReturn<Any?> { generateTaskId(day, task, it) } as String
}
