/*
 * Turns the stored day into what the Today screen shows and writes back what the person does on
 * it. Reads go through ReminderRepository or through raw SQL run by DbRunner on the reminder
 * database; writes go through write(), and task and action updates stamp updated_at with the
 * snapshot's time and bump version. Every answer to a suggestion passes through record(), and
 * answered() reads those recommendation_event rows back, so the next loadDay hides postponed
 * suggestions and dismissed offers. Several answer methods take an explicit Continuation and run
 * their body through run() for callers that drive them by hand; the others are plain suspend
 * functions. loadDay starts the day before it reads the day's actions, and every other method
 * assumes those actions already exist, because their lookups throw when an id is missing.
 */
package unnamed

import app.normal.data.NewTask
import java.time.LocalDate
import java.time.ZoneId
import java.util.UUID
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/**
 * The Today screen's data: the day's summary built from its three actions, the tasks, the week's
 * movement and the easy day, and what the screen's actions write. Every answer to a suggestion is
 * kept as a recommendation event.
 */
class TodayRepository(val reminders: ReminderRepository, private val settings: SettingsStore) {
    /**
     * Read through the DAO on every access rather than stored, so it always follows the reminders'
     * current database.
     */
    private val db get() = reminders.reminderDao.database

    /** Settings changes: the day is built again from them (PollContinuation collects it). */
    val settingsChanges: Flow<Any?> get() = settings.values

    /** Runs a suspend block for a hand-written state machine that passes its own continuation. */
    private fun run(continuation: Continuation<Any?>, block: suspend () -> Any?): Any? = block.startCoroutineUninterceptedOrReturn(continuation)

    /**
     * Binds the arguments in order. Nulls are bound as NULL, and any Number is bound as a long, so
     * a fractional value loses its fraction. Everything else is bound as its toString() text.
     * Every column comes back as text, or null for SQL NULL, and callers parse numbers themselves;
     * answered() calls toLong() on until_ms, for example.
     */
    private suspend fun rows(sql: String, vararg args: Any?): List<List<String?>> = DbRunner.execute({ db: Database ->
        val out = ArrayList<List<String?>>()
        // use closes the statement even when binding or stepping throws.
        db.prepare(sql).use { statement ->
            args.forEachIndexed { i, arg ->
                when (arg) {
                    // SQL parameters are numbered from 1, hence i + 1; note that these binders
                    // take the value first and the index second.
                    null -> statement.bindNull(i + 1)
                    is Number -> statement.bindLong(arg.toLong(), i + 1)
                    else -> statement.bindText(arg.toString(), i + 1)
                }
            }
            // Reads one list per result row, with every column in column order, until step()
            // reports no more rows.
            while (statement.step()) out.add((0 until statement.getColumnCount()).map { if (statement.isNull(it)) null else statement.getText(it) })
        }
        // The lambda's result is the rows, which are cast back to the list type below.
        out
    }, db, true, false) as List<List<String?>>

    /**
     * Runs a statement whose result is not needed; the arguments are spread into update in the
     * same order as the placeholders.
     */
    private suspend fun write(sql: String, vararg args: Any?) {
        DbRunner.execute({ db: Database -> db.update(sql, *args) }, db, false, true)
    }

    /**
     * Every event carries the snapshot's time and this device's id; until is only passed for a
     * postponement.
     */
    private suspend fun record(day: ClockSnapshot, key: String, category: String, action: String, until: Long? = null) =
        reminders.recordAction(reminders.deviceId, key, category, action, day.epochMillis, until)

    /** The keys answered today with [action] that still hold at [now] (a postpone holds until its time). */
    private suspend fun answered(day: ClockSnapshot, action: String): Set<String> =
        rows("SELECT rec_key, until_ms FROM recommendation_event WHERE event_type = ? AND at_ms >= ?", action, dayStart(day))
            .filter { it[1] == null || it[1]!!.toLong() > day.epochMillis }.map { it[0]!! }.toSet()

    /**
     * The day starts at local midnight of the snapshot's date in the snapshot's own zone. In a
     * zone two hours ahead of UTC, for example, events from the last two hours of the previous UTC
     * day already count as today.
     */
    private fun dayStart(day: ClockSnapshot) = LocalDate.parse(day.date).atStartOfDay(ZoneId.of(day.zoneId)).toInstant().toEpochMilli()

    /** The movement session dates of the seven days up to [day]. */
    suspend fun movementDays(day: ClockSnapshot): List<String> =
        (DbRunner.execute(TaskAction(LocalDate.parse(day.date).minusDays(6).toString(), 13), db, true, false) as List<*>).map { it as String }

    // ---- The day ----

    /** Starts the day if needed and builds what the screen shows, the suggestions ordered for [minutes] available. */
    suspend fun loadDay(day: ClockSnapshot, minutes: Int?): DaySummary {
        // Called before the day's actions are read, so the rest of this method works on a started
        // day.
        reminders.ensureDayStarted(day)
        // The current settings: current.count is the week's movement goal that the stats below are
        // measured against.
        val current = settings.values.first()
        val actions = reminders.actionsOf(day.date)
        val tasks = reminders.tasks()
        // The open tasks serve three uses: they decide whether a task row can be replaced, they
        // feed the overdue pile count, and they go to the editor as DaySummary.tasks.
        val open = tasks.filter { it.status == "open" }
        // Holds tasks of every status, so a row can still show the title of a task that is already
        // done.
        val byId = tasks.associateBy { it.id }
        val today = LocalDate.parse(day.date)
        // Holds the keys postponed today whose until time is still in the future; after that time
        // the suggestion returns.
        val postponed = answered(day, "postpone")
        // Dismissals are stored without an until time, so each one holds for the rest of the day.
        val dismissed = answered(day, "dismiss")

        // Builds one row per action, in the order actionsOf returns them, including done and
        // skipped actions.
        val rows = actions.map { action ->
            val task = action.taskId?.let { byId[it] }
            // A stored "dismissed" state is shown as "skipped"; all other states pass through
            // unchanged.
            val state = if (action.state == "dismissed") "skipped" else action.state
            // A task slot whose task id is null, or is not found among any of the tasks, is shown
            // as an empty slot.
            val kind = if (action.slot == "task" && task == null) "empty" else action.actionType
            // For example, a move action with key x falls back to "activity.x.action", and an
            // empty slot to the placeholder key that asks for a task.
            val fallback = when (kind) {
                "empty" -> "task.add.placeholder"
                "move" -> "activity.${action.actionKey}.action"
                else -> action.actionKey
            }
            // Only open rows can be replaced. A task row also needs some other open task to take
            // its place, so a task slot with no task never qualifies; any other row qualifies
            // unless its action is a move.
            val replaceable = state == "open" && when (action.slot) {
                "task" -> task != null && open.any { it.id != task.id }
                else -> action.actionType != "move"
            }
            // The minutes argument comes from the action and may be null, which the string
            // resolver receives as it is.
            TaskRowData(action.id, action.slot, task?.title, fallback, mapOf("minutes" to action.minutes), state, kind, replaceable, task?.id)
        }

        // Suggestions are built only from open actions, in the same order as the rows.
        val items = ArrayList<Alternative>()
        // Done, skipped and dismissed actions offer no suggestion.
        for (action in actions.filter { it.state == "open" }) {
            // A task action is suggested only while its task is still open and not postponed under
            // "task:<id>". Move, health and good actions are postponed under their type. Health
            // and good suggestions carry fixed estimates of 2 and 5 minutes, and an "empty" action
            // becomes a plan suggestion with no minutes.
            when (action.actionType) {
                "task" -> byId[action.taskId]?.takeIf { it.status == "open" && "task:${it.id}" !in postponed }?.let { items.add(taskAlternative(it, today)) }
                "move" -> if ("move" !in postponed) items.add(
                    Alternative("move", "activity.${action.actionKey}.action", "next.move.detail", "next.reason.move.rhythm", mapOf("minutes" to action.minutes), null, null, action.minutes),
                )
                "health" -> if ("health" !in postponed) items.add(Alternative("health", action.actionKey!!, "next.reason.health", null, emptyMap(), null, null, 2))
                "good" -> if ("good" !in postponed) items.add(Alternative("good", action.actionKey!!, "next.good.detail", "next.reason.good", emptyMap(), null, null, 5))
                "empty" -> items.add(Alternative("plan", "next.plan.headline", "next.plan.detail", "next.reason.plan", emptyMap(), null, null, null))
            }
        }
        // With minutes given, what fits them comes first; the order is kept otherwise.
        val choices = if (minutes == null) items else items.sortedBy { if ((it.minutes ?: 0) <= minutes) 0 else 1 }

        // Works out the week's sessions and whether today calls for movement, from the goal and
        // the session dates of the last seven days.
        val movement = ActivityRules.evaluate(day.date, 1, current.count, movementDays(day))
        // A non-null record for this date makes the easy day active below.
        val easy = reminders.taskStore.fetchDay(day.date)
        // Only the number of moves is used, as movedCount.
        val moves = DbRunner.execute(TaskAction(day.date, 15), db, true, false) as List<*>
        // Counts the open tasks due today or earlier; a task without a due date never counts. For
        // example, one task due yesterday, one due today and one due tomorrow give a pile of 2.
        val pile = open.count { task -> task.dueDate?.let { !LocalDate.parse(it).isAfter(today) } == true }
        // The offer needs three conditions: no easy day taken yet, a pile of at least 3, and no
        // dismissal of "easy:offer" today. respondToSuggestion would record that answer under the
        // category "easy".
        val bar = if (easy == null && pile >= 3 && "easy:offer" !in dismissed) EasyDayBar("next.easy.offer.pile", mapOf("count" to pile)) else null
        // An easy day can only be taken while none is active and at least one of the day's actions
        // is still open.
        val easyDay = EasyDayState(easy != null, easy == null && actions.any { it.state == "open" }, moves.size, bar)

        // Skipped rows are not counted as done, but they still count toward the total (rows.size).
        val done = rows.count { it.state == "done" }
        // Minutes since local midnight: 300 is 05:00, 720 is 12:00, 1080 is 18:00 and 1320 is
        // 22:00. For example, 17:59 is 1079, which gives the afternoon greeting, and 04:59 is 299,
        // which falls through to night.
        val greeting = when (day.minuteOfDay) {
            in 300 until 720 -> "greeting.morning"
            in 720 until 1080 -> "greeting.afternoon"
            in 1080 until 1320 -> "greeting.evening"
            else -> "greeting.night"
        }
        // A day is complete only when nothing is open and at least one row is done, so a day of
        // only skipped rows is not complete. The number remaining never drops below 0: a goal of 3
        // with 5 sessions gives 0.
        return DaySummary(
            greeting, day.date, Choices(choices), easyDay,
            MovementStats(movement.sessions, current.count, maxOf(0, current.count - movement.sessions), movement.shouldMove),
            rows.none { it.state == "open" } && done > 0, done, rows.size, rows, open,
        )
    }

    /**
     * Builds the task suggestion; its detail and reason keys depend on how far the due date is
     * from today.
     */
    private fun taskAlternative(task: Task, today: LocalDate): Alternative {
        // Days from today to the due date: negative when overdue, 0 when due today, and null when
        // the task has no due date. For example, a task due two days ago gives -2.
        val days = task.dueDate?.let { LocalDate.parse(it).toEpochDay() - today.toEpochDay() }
        // Negated so that the text shows a positive count for overdue tasks, turning -2 into 2. It
        // is null for a task without a due date.
        val args = mapOf("title" to task.title, "minutes" to task.estimateMinutes, "days" to days?.let { -it })
        // An overdue task shows the overdue detail even when it has an estimate.
        val detail = when {
            // A task that is not overdue shows its estimate when it has one.
            days != null && days < 0 -> "next.task.detail.overdue"
            task.estimateMinutes != null -> "next.task.detail.estimate"
            else -> "next.task.detail.none"
        }
        // The first match wins, in this order: due yesterday, overdue longer, due today, due
        // tomorrow, importance 2 or more, and otherwise the main task. A task due in three days
        // with importance 2 therefore gets the important reason.
        val hint = when {
            days == -1L -> "next.reason.overdue.yesterday"
            days != null && days < 0 -> "next.reason.overdue.days"
            days == 0L -> "next.reason.dueToday"
            days == 1L -> "next.reason.dueTomorrow"
            task.importance >= 2 -> "next.reason.important"
            else -> "next.reason.mainTask"
        }
        // note carries the task id, which later() uses to postpone this exact task, and tag
        // repeats the detail key.
        return Alternative("task", "next.task.headline", detail, hint, args, task.id, detail, task.estimateMinutes)
    }

    // ---- Answers to the suggestion (TaskCoroutine bodies 5 to 9, SuspendingLambda body 29) ----

    /** Saves a task's edited fields (body 5). */
    fun saveEntry(day: ClockSnapshot, entry: TaskEntry?, continuation: Continuation<Any?>): Any? = run(continuation) {
        // A null entry changes nothing and still completes with Unit.
        if (entry != null) {
            // Overwrites all four fields, so a null due date or estimate clears the stored value.
            write(
                "UPDATE task SET title = ?, importance = ?, due_date = ?, estimate_minutes = ?, updated_at = ?, version = version + 1 WHERE id = ?",
                entry.title, entry.importance, entry.dueDate, entry.estimateMinutes, day.epochMillis, entry.id,
            )
            // The day's task list is rebuilt after the edit, as the other task changes in this
            // class also do.
            ReminderRepository.rebuildTaskList(reminders, day)
        }
        // Unit is the result the continuation's caller receives.
        Unit
    }

    /** Saves the movement sheet: the days picked of the last seven have a session, the others none (body 6). */
    fun saveEntries(day: ClockSnapshot, entries: List<*>?, continuation: Continuation<Any?>): Any? = run(continuation) {
        // A null list counts as no days picked, which removes every session of the week. Each
        // entry is cast to String, so any other type throws ClassCastException.
        val picked = entries.orEmpty().map { it as String }.toSet()
        val current = settings.values.first()
        // These are the dates that already have a session, read before any change in the loop
        // below.
        val had = movementDays(day).toSet()
        // Only the seven days up to today are touched; older sessions stay as they are.
        for (date in lastWeek(day)) {
            // A newly picked day gets one manual session, using the activity and duration from the
            // current settings.
            if (date in picked && date !in had) {
                write(
                    "INSERT INTO activity_session (id, session_date, activity, minutes, source, created_at, updated_at, device_id) VALUES (?, ?, ?, ?, 'manual', ?, ?, ?)",
                    UUID.randomUUID().toString(), date, current.activity, current.duration, day.epochMillis, day.epochMillis, reminders.deviceId,
                )
            } else if (date !in picked && date in had) {
                // Unpicking a day soft-deletes every live session on that date, including those
                // that completing a move action created.
                write("UPDATE activity_session SET deleted_at = ?, updated_at = ?, version = version + 1 WHERE session_date = ? AND deleted_at IS NULL", day.epochMillis, day.epochMillis, date)
            }
        }
        // Unit is the result the continuation's caller receives.
        Unit
    }

    /**
     * Returns seven date strings, oldest first: six days back, then the snapshot's date last.
     */
    private fun lastWeek(day: ClockSnapshot) = (6 downTo 0).map { LocalDate.parse(day.date).minusDays(it.toLong()).toString() }

    /** Marks one of the day's actions done: a task is completed, a movement step counts as a session (body 7). */
    fun updateStatus(day: ClockSnapshot, id: String, status: String, continuation: Continuation<Any?>): Any? = run(continuation) {
        // Any status other than "complete" throws an IllegalStateException whose message names
        // that status.
        check(status == "complete") { "status $status" }
        // first throws NoSuchElementException when the id is not one of this day's actions.
        val action = reminders.actionsOf(day.date).first { it.id == id }
        // A task action is completed through runAndCompleteOpenTask, and this branch records no
        // event itself.
        if (action.actionType == "task") {
            reminders.runAndCompleteOpenTask(day, action.taskId!!)
        } else {
            // Any other action is marked done, with both timestamps set to the snapshot's time.
            reminders.reminderDao.updateTask(id, "done", day.epochMillis, day.epochMillis)
            if (action.actionType == "move") {
                // The session stores the action's id in daily_action_id, so reopen can delete
                // exactly this session. A move without minutes stores 0.
                write(
                    "INSERT INTO activity_session (id, session_date, activity, minutes, source, daily_action_id, created_at, updated_at, device_id) VALUES (?, ?, ?, ?, 'app', ?, ?, ?, ?)",
                    UUID.randomUUID().toString(), day.date, action.actionKey, action.minutes ?: 0, id, day.epochMillis, day.epochMillis, reminders.deviceId,
                )
            }
            // The event's key and category are both the action's type.
            record(day, action.actionType, action.actionType, "complete")
            // The day is refreshed after the action is marked done and the event is recorded.
            ReminderRepository.refreshFor(reminders, day)
        }
        Unit
    }

    /** Opens a done action again; a task is reopened and the day's list rebuilt. */
    suspend fun reopen(day: ClockSnapshot, id: String) {
        // first throws NoSuchElementException when the id is not one of this day's actions.
        val action = reminders.actionsOf(day.date).first { it.id == id }
        if (action.actionType == "task") {
            // Reopening a task goes through runAndRebuild, which rebuilds the day around the task.
            reminders.runAndRebuild(day, action.taskId!!)
        } else {
            // Returns the action to open and clears its completion time.
            write("UPDATE daily_action SET state = 'open', completed_at = NULL, updated_at = ?, version = version + 1 WHERE id = ?", day.epochMillis, id)
            // Hard-deletes the session that updateStatus linked to this action. saveEntries only
            // soft-deletes, so this removal is different.
            write("DELETE FROM activity_session WHERE daily_action_id = ?", id)
            DbRunner.execute(TaskAction(action.actionType, 22), db, false, true)
            // The day is refreshed only after the three writes above.
            ReminderRepository.refreshFor(reminders, day)
        }
    }

    /** The movement sheet for the days picked: the week's count with them (body 8). */
    fun summarize(day: ClockSnapshot, ids: List<*>, continuation: Continuation<Any?>): Any? = run(continuation) {
        // Each id is cast to String. Duplicates collapse into one entry.
        val picked = ids.map { it as String }.toSet()
        val goal = settings.values.first().count
        // done counts every picked id, while the days list shows only the last seven, so a picked
        // date outside that week raises the count without appearing as a ticked day.
        Movement(lastWeek(day).map { MovementDay(it, it in picked) }, picked.size, goal)
    }

    /** After a follow-up, the person asked what next: that is kept for the category (body 9). */
    fun recordCategory(continuation: Continuation<Any?>, day: ClockSnapshot, category: String): Any? = run(continuation) {
        // The category is used as both the event key and its category.
        record(day, category, category, "next")
    }

    /** After a task was done, the person asked what next: that is kept for the task (body 9). */
    fun recordTask(continuation: Continuation<Any?>, day: ClockSnapshot, taskId: String): Any? = run(continuation) {
        // The key matches the "task:<id>" form under which task suggestions are postponed.
        record(day, "task:$taskId", "task", "next")
    }

    /** A suggestion was replaced by another one the person picked (body 29). */
    fun applyAction(day: ClockSnapshot, type: String, action: String, continuation: Continuation<Any?>): Any? = run(continuation) {
        // For a task, the key names the task now in the day's task slot, such as "task:<id>", or
        // plain "task" when that slot has no task; any other type is used as its own key.
        val key = if (type == "task") reminders.findTaskByKey(day.date, "task").taskId?.let { "task:$it" } ?: "task" else type
        record(day, key, type, action)
    }

    /** Later: the suggestion rests for an hour (at most until the day ends); a task counts one more postponement. */
    suspend fun later(day: ClockSnapshot, alternative: Alternative) {
        // The rest lasts an hour, but never past midnight. At 23:30, for example, the limit is
        // midnight, so the rest is 30 minutes. answered() stops holding the key after this time.
        val until = minOf(day.epochMillis + 3_600_000L, day.nextMidnightMillis)
        if (alternative.id == "task") {
            // A task's postponement goes through TaskActionContinuation with the same key and
            // until time that answered() later checks. The !! operator needs the suggestion to
            // carry its task id in note.
            TaskActionContinuation(reminders, reminders.deviceId, "task:${alternative.note}", "task", "postpone", day, until, alternative.note!!)
        } else {
            // Any other suggestion is postponed under its type, which is the key loadDay checks.
            record(day, alternative.id, alternative.id, "postpone", until)
        }
    }

    suspend fun addTask(day: ClockSnapshot, title: String, importance: Int, dueDate: String?, estimateMinutes: Int?) {
        // Wraps the fields into a NewTask and passes it, with the day, to the reminders.
        reminders.addTask(day, NewTask(title, importance, dueDate, estimateMinutes))
    }

    // ---- Wins rows and the easy-day offer (EasyNotificationAction) ----

    /** An answer to a suggestion that is not one of the day's actions, such as the easy-day offer. */
    suspend fun respondToSuggestion(day: ClockSnapshot, key: String, action: String) = record(day, key, key.substringBefore(':'), action)

    /** A reminder for the action, at the day's next reminder time: it counts as not yet fired. */
    suspend fun scheduleReminder(day: ClockSnapshot, actionId: String) = settings.setReminderFired(actionId, false)

    /** Replaces a row: the task slot takes the next best open task, a health habit or good deed another message. */
    suspend fun pickReplacementTask(day: ClockSnapshot, actionId: String) {
        // first throws NoSuchElementException when the id is not one of this day's actions.
        val action = reminders.actionsOf(day.date).first { it.id == actionId }
        // The replacement is recorded before anything changes, so it stays recorded even when no
        // other task is found below.
        record(day, action.taskId?.let { "task:$it" } ?: action.actionType, action.actionType, "replace")
        if (action.slot == "task") {
            // Helpers.findTask chooses from all tasks except the current one; when it returns null
            // the method stops and the slot keeps its task.
            val next = reminders.tasks().filter { it.id != action.taskId }.let { Helpers.findTask(it, day.date, day.epochMillis) } ?: return
            reminders.touchTask(day, next.id)
        } else {
            // The reminders' messages are a pair: the good deeds first, then the health habits.
            val (good, health) = reminders.messages
            val messages = if (action.actionType == "good") good else health
            // Moves to the next message and wraps around at the end. With three messages, the one
            // at index 2 is followed by index 0. A key missing from the list gives index -1, which
            // leads to the first message. An empty list throws an ArithmeticException when taking
            // the remainder by zero.
            val key = messages[(messages.indexOf(action.actionKey) + 1) % messages.size]
            write("UPDATE daily_action SET action_key = ?, updated_at = ?, version = version + 1 WHERE id = ?", key, day.epochMillis, actionId)
        }
    }

    /** Not today: the day's action is closed; a task's answer is kept under its key, the others under their type. */
    suspend fun skipTask(day: ClockSnapshot, actionId: String) {
        // first throws NoSuchElementException when the id is not one of this day's actions.
        val action = reminders.actionsOf(day.date).first { it.id == actionId }
        if (action.taskId != null) {
            // Bridges the continuation-passing skipTask into this suspend function; the task's own
            // answer is kept there.
            suspendCoroutineUninterceptedOrReturn<Any?> { reminders.skipTask(day, action.taskId, it) }
        } else {
            // Records the dismissal under the action's type first, then closes the action.
            record(day, action.actionType, action.actionType, "dismiss")
            reminders.reminderDao.dismiss(actionId, day.epochMillis)
        }
    }

    // ---- The easy day ----

    /**
     * What an easy day would keep and move, as AppUtils.buildPlan plans it: the focus task and the
     * important overdue tasks stay, and those in [kept] (kept by choice in the sheet); the other
     * overdue tasks move. A task put off for later is not the focus.
     */
    suspend fun planEasyDay(day: ClockSnapshot, kept: List<String> = emptyList()): EasyDaySummary {
        // The actions are passed to the plan so it can find the focus task and the health row.
        val actions = reminders.actionsOf(day.date)
        // Only open tasks go to the plan, so every id the plan returns must be an open task, or
        // getValue below throws NoSuchElementException.
        val tasks = reminders.tasks().filter { it.status == "open" }
        val plan = AppUtils.buildPlan(PlanInput(actions, tasks, day.date, answered(day, "postpone")), kept)
        val byId = tasks.associateBy { it.id }
        val keptTasks = plan.openIds.map { id ->
            val task = byId.getValue(id)
            // The focus task counts as the anchor even when its importance is 2.
            KeptTask(id, task.title, if (id == plan.focusId) KeptKind.ANCHOR else if (task.importance == 2) KeptKind.IMPORTANT else KeptKind.YOURS)
        }
        // Each move keeps the plan's new date and looks up the title by task id.
        val moved = plan.entries.map { MovedTask(it.id, byId.getValue(it.id).title, it.newDate) }
        // The movement row the limit is for (buildPlan's health row): its activity and minutes now.
        val health = plan.healthLimit?.let { actions.first { it.slot == "health" && it.state == "open" && it.actionType == "move" } }
        // fromValue holds the movement's current minutes and toValue holds the plan's limit; both
        // are null when the plan sets no limit. rest is always offered.
        return EasyDaySummary(ArrayList(keptTasks), ArrayList(moved), health?.actionKey, health?.minutes, plan.healthLimit, plan.hasGood, true)
    }

    /** Takes the easy day: the moved tasks get their new dates, movement gets shorter, the good deed is skipped. */
    suspend fun applyEasyDay(day: ClockSnapshot, plan: EasyDaySummary) {
        // Reads the day's actions once, before any of the writes below.
        val actions = reminders.actionsOf(day.date)
        // The day must have a task slot, a health slot and a good slot, or first throws
        // NoSuchElementException.
        val task = actions.first { it.slot == "task" }
        val health = actions.first { it.slot == "health" }
        val good = actions.first { it.slot == "good" }
        // Writes the day's state before any change: the task in the slot, the movement minutes and
        // whether the good deed was still open.
        write(
            "INSERT INTO easy_day (plan_date, applied_at, prior_task_id, prior_minutes, good_was_open, device_id) VALUES (?, ?, ?, ?, ?, ?)",
            day.date, day.epochMillis, task.taskId, health.minutes, if (good.state == "open") 1 else 0, reminders.deviceId,
        )
        // Due dates are read before the loop changes them, so from holds each task's old date.
        val byId = reminders.tasks().associateBy { it.id }
        for (move in plan.movedTasks) {
            // A moved task that is gone or has no due date is skipped entirely: no date change and
            // no move row.
            val from = byId[move.taskId]?.dueDate ?: continue
            // Writes the task's new due date from the plan.
            write("UPDATE task SET due_date = ?, updated_at = ?, version = version + 1 WHERE id = ?", move.dueDate, day.epochMillis, move.taskId)
            // Each move row keeps the task's old date and its new one.
            write(
                "INSERT INTO easy_day_move (id, plan_date, task_id, from_date, to_date, device_id) VALUES (?, ?, ?, ?, ?, ?)",
                UUID.randomUUID().toString(), day.date, move.taskId, from, move.dueDate, reminders.deviceId,
            )
        }
        // Movement is shortened only while the health action is still open; a done movement keeps
        // its minutes.
        if (plan.toValue != null && health.state == "open") {
            write("UPDATE daily_action SET minutes = ?, updated_at = ?, version = version + 1 WHERE id = ?", plan.toValue, day.epochMillis, health.id)
        }
        // The good deed is skipped only when the plan frees it and it is still open.
        if (plan.good && good.state == "open") {
            write("UPDATE daily_action SET state = 'skipped', updated_at = ?, version = version + 1 WHERE id = ?", day.epochMillis, good.id)
        }
        // When the task in the slot was moved away, the slot takes the first kept task, or keeps
        // the same task when nothing was kept.
        if (task.taskId != null && plan.movedTasks.any { it.taskId == task.taskId }) {
            reminders.touchTask(day, plan.keptTasks.firstOrNull()?.taskId ?: task.taskId)
        }
    }

    /** After the easy day was taken: the day's task slot filled again if needed (PollContinuation.awaitTask). */
    suspend fun refillTaskSlot(day: ClockSnapshot?) {
        // The day must not be null, or the !! operator throws a NullPointerException.
        ReminderRepository.rebuildTaskList(reminders, day!!)
    }

    suspend fun undoEasyDay(day: ClockSnapshot) {
        // Runs HealthCheckCoroutine with the day; the argument 1 is passed through unchanged.
        HealthCheckCoroutine(1, reminders, day).invoke()
    }

    /**
     * Builds the ClockSnapshot that every method above reads its date, time and zone from.
     */
    companion object {
        /** The device clock now, as the day's snapshot. */
        @JvmStatic
        fun clock(now: Long = System.currentTimeMillis(), zone: ZoneId = ZoneId.systemDefault()): ClockSnapshot {
            // Converts the epoch time to local date and time in the given zone.
            val time = java.time.Instant.ofEpochMilli(now).atZone(zone)
            // The start of the next local date in the same zone, which later() uses as the limit
            // of a rest.
            val next = time.toLocalDate().plusDays(1).atStartOfDay(zone).toInstant().toEpochMilli()
            // The minute of the day is the whole seconds divided by 60, with the remainder
            // dropped. For example, 13:45:30 is 49530 seconds, which gives 825.
            return ClockSnapshot(now, time.toLocalDate().toString(), time.toLocalTime().toSecondOfDay() / 60, zone.id, next)
        }
    }
}
