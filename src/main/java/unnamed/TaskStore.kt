/*
 * Holds the Today screen's state in one flow and turns each screen action into a background job.
 * work marks the state busy, runs the action's block in scope, rebuilds the summary from the
 * repository, and clears busy even if the block throws. Several actions delegate to numbered
 * state-machine bodies, which run through the two body helpers with the caller's continuation.
 * Each call reads the day again from dayProvider, and reload keeps rebuilds from overlapping.
 */
package unnamed

import app.normal.data.NewTask
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The Today screen's view model: the day's state, and what the screen's actions do to it. Each
 * action runs in [scope] and builds the day again from the database when it is done.
 */
class TaskStore(val repository: TodayRepository, val dayProvider: () -> Any?, val scope: CoroutineScope) {
    /** The store over the app's container, on the device clock. */
    constructor(container: ActionRepository) : this(
        TodayRepository(container.repository, container.settings),
        { TodayRepository.clock() },
        CoroutineScope(SupervisorJob() + Dispatchers.Default),
    ) {
        // Container setup is the ready step, so the first loadDay runs only after the container is
        // initialized.
        start { container.ensureInitialized() }
    }

    val uiState = MutableStateFlow(DayUiState())
    @JvmField
    val state: StateFlow<DayUiState> = uiState

    /**
     * Evaluated on every access, so each action uses the time of its own call; the cast throws if
     * the provider returns anything but a ClockSnapshot.
     */
    private val day get() = dayProvider() as ClockSnapshot

    /** Builds the day once [ready] ran, then keeps it current: on settings changes and when the date changes. */
    fun start(ready: suspend () -> Unit) {
        // The first reload waits for ready, and neither poller starts before that first build is
        // done.
        scope.launch {
            ready()
            reload()
            // Launched as a child job, so startPolling runs beside the pollDaySummary call below
            // instead of blocking it; cancelling scope stops both.
            launch { PollContinuation(this@TaskStore).startPolling() }
            PollContinuation(this@TaskStore).pollDaySummary()
        }
    }

    private val reloading = Mutex()

    /**
     * Builds the day's summary again. One build at a time: a build that read the day before a
     * change must not show its summary after the build the change started.
     */
    suspend fun reload() = reloading.withLock {
        // The minutes are read once the lock is held, so a setAvailable made just before is
        // reflected in this build.
        val summary = repository.loadDay(day, uiState.value.minutes)
        uiState.update { it.copy(summary = summary) }
    }

    private fun work(block: suspend () -> Unit) {
        // Busy is set before the job is launched, so the screen can show it before the block even
        // starts.
        uiState.update { it.copy(isBusy = true) }
        scope.launch {
            try {
                block()
                // The summary is rebuilt only after the block finishes normally; if the block
                // throws, busy is still cleared but no reload runs.
                reload()
            } finally {
                uiState.update { it.copy(isBusy = false) }
            }
        }
    }

    /** Runs a TaskCoroutine body (a state machine that takes its continuation). */
    private suspend fun body(coroutine: TaskCoroutine) {
        // Passes the caller's continuation to the body. If the body returns the suspension marker,
        // this call waits; otherwise its return value ends the call at once.
        suspendCoroutineUninterceptedOrReturn<Any?> { coroutine.invoke(null, it) }
    }

    /** Runs a SuspendingLambda body in the store's scope. */
    private suspend fun body(lambda: SuspendingLambda) {
        // Works like the TaskCoroutine overload, except that the body also receives scope as its
        // first argument.
        suspendCoroutineUninterceptedOrReturn<Any?> { lambda.invoke(scope, it) }
    }

    /** The day's action behind a suggestion type. */
    private fun rowFor(type: String): TaskRowData? {
        // Several suggestion types share a row slot: a 'plan' suggestion finds the row whose slot
        // is 'task', and a 'move' one the 'health' row. Any unlisted type is used as the slot name
        // itself.
        val slot = when (type) {
            "task", "plan" -> "task"
            "move", "health" -> "health"
            else -> type
        }
        // Null when no summary is loaded yet or no row has that slot; if slots repeat, the first
        // match wins.
        return uiState.value.summary?.rows?.firstOrNull { it.slot == slot }
    }

    // ---- The suggestion card ----

    fun done() {
        // Without a shown suggestion or a matching row the tap does nothing; both checks run
        // before busy is set.
        val alternative = uiState.value.alternative() ?: return
        val row = rowFor(alternative.id) ?: return
        work { body(TaskCoroutine(this, CompletedTask(row.actionId, alternative.id, alternative.note), null, 7)) }
    }

    fun later() {
        val alternative = uiState.value.alternative() ?: return
        work {
            // The card's selection is cleared inside the job, after the repository call and before
            // the reload that work runs next.
            repository.later(day, alternative)
            uiState.update { it.copy(selection = null) }
        }
    }

    fun notToday() {
        // Returns early when there is no suggestion or no row for its id, just like done.
        val row = rowFor(uiState.value.alternative()?.id ?: return) ?: return
        work {
            EasyNotificationAction(3, this, row.actionId).invoke()
            uiState.update { it.copy(selection = null) }
        }
    }

    fun toggleAlternatives() {
        uiState.update { it.copy(expanded = !it.expanded) }
    }

    /**
     * Takes another suggestion instead of the one shown: the one shown counts as replaced, unless it
     * is rest, and the card shows the one picked (SuspendingLambda body 29).
     */
    fun select(next: Alternative) {
        // The shown suggestion is captured at the tap, so the body gets the one on screen then,
        // even if the state changes before the job runs.
        val current = uiState.value.alternative()
        work { body(SuspendingLambda(current, this, next, null, 29)) }
    }

    fun setAvailable(minutes: Int?) {
        // The new minutes and the cleared selection are set right away. The empty job exists only
        // to toggle busy and rebuild the summary with those minutes.
        uiState.update { it.copy(minutes = minutes, selection = null) }
        work { }
    }

    /** What next, after a follow-up: it is recorded and the card shows the next suggestion (body 9). */
    fun ask() {
        val followUp = uiState.value.followUp ?: return
        work { body(TaskCoroutine(followUp, this, null, 9)) }
    }

    /** Undoes what the follow-up is about: the action is open again. */
    fun undo() {
        val followUp = uiState.value.followUp ?: return
        // Undo needs the row the follow-up points at; without it nothing runs and the follow-up
        // stays shown.
        val row = rowFor(followUp.type) ?: return
        work {
            repository.reopen(day, row.actionId)
            uiState.update { it.copy(followUp = null) }
        }
    }

    fun addTask(task: NewTask) {
        work { repository.addTask(day, task.title, task.importance, task.dueDate, task.estimateMinutes) }
    }

    /** Saves an edited task over the draft's task (body 5). */
    fun editTask(draft: PageRecord, task: NewTask) {
        work { body(TaskCoroutine(this, TaskEntry(draft.id, task.title, task.importance, task.dueDate, task.estimateMinutes), null, 5)) }
    }

    // ---- Wins ----

    /** A row's checkbox: an open action is done, a done one open again. */
    fun toggleRow(row: TaskRowData) {
        work {
            // Only the exact state 'done' reopens a row; any other state is marked complete.
            if (row.state == "done") {
                repository.reopen(day, row.actionId)
            } else {
                // updateStatus takes its continuation as the last argument, and the job waits only
                // when it reports suspension.
                suspendCoroutineUninterceptedOrReturn<Any?> { repository.updateStatus(day, row.actionId, "complete", it) }
            }
        }
    }

    fun replaceRow(row: TaskRowData) {
        work { EasyNotificationAction(2, this, row.actionId).invoke() }
    }

    // ---- Movement ----

    /** Opens the movement sheet with the days of the week that had a session (body 8). */
    fun openMovement() {
        // The week's movement days are read inside the job and handed to body 8 as a set;
        // toggleMovementDay sends an edited set to the same body.
        work { body(TaskCoroutine(this, repository.movementDays(day).toSet(), null, 8)) }
    }

    fun toggleMovementDay(date: String) {
        val ids = uiState.value.selectedIds
        // The selection is captured at the tap. For example, with {a, b} selected, tapping b sends
        // {a} and tapping c sends {a, b, c}.
        work { body(TaskCoroutine(this, if (date in ids) ids - date else ids + date, null, 8)) }
    }

    /** Saves the movement sheet and closes it (body 6). */
    fun saveMovement() {
        // The selected dates go to body 6 as a list.
        work { body(TaskCoroutine(this, uiState.value.selectedIds.toList(), null, 6)) }
    }

    fun closeMovement() {
        // Closing happens at once and drops the unsaved selection; nothing is saved and no reload
        // runs.
        uiState.update { it.copy(winsSummary = null, selectedIds = emptySet<Any?>()) }
    }

    // ---- The easy day ----

    fun openEasyDay() {
        work {
            val plan = repository.planEasyDay(day)
            uiState.update { it.copy(easySheet = plan) }
        }
    }

    fun closeEasyDay() {
        uiState.update { it.copy(easySheet = null) }
    }

    /** Not an easy day today: the offer is dismissed (EasyNotificationAction kind 0). */
    fun dismissEasyDay() {
        work { EasyNotificationAction(0, this, "offer").invoke() }
    }

    /** Moves a task the sheet keeps by choice: the plan is made again without it among the kept (buildPlan's improvements). */
    fun moveKept(task: KeptTask) {
        val plan = uiState.value.easySheet ?: return
        // Only tasks kept by choice carry over. For example, with yours-kept [t1, t2], moving t1
        // plans again with [t2].
        planEasyDay(keptByChoice(plan) - task.taskId)
    }

    /** Keeps a task the sheet would move: the plan is made again with it among the kept. */
    fun keepMoved(task: MovedTask) {
        val plan = uiState.value.easySheet ?: return
        // For example, with yours-kept [t1], keeping moved task t3 plans again with [t1, t3].
        planEasyDay(keptByChoice(plan) + task.taskId)
    }

    /**
     * Kept tasks of any other kind are left out, so the repository decides them afresh on each new
     * plan.
     */
    private fun keptByChoice(plan: EasyDaySummary) = plan.keptTasks.filter { it.kind == KeptKind.YOURS }.map { it.taskId }

    private fun planEasyDay(kept: List<String>) {
        work {
            val plan = repository.planEasyDay(day, kept)
            // If the sheet was closed while planning, the new plan is dropped instead of reopening
            // the sheet.
            uiState.update { if (it.easySheet == null) it else it.copy(easySheet = plan) }
        }
    }

    /** Takes the easy day as the sheet shows it, then closes the sheet (PollContinuation.awaitTask). */
    fun confirmEasyDay() {
        // The plan is taken from the state at the tap, so the plan that is applied is the one the
        // sheet showed, even if a new plan lands later.
        val plan = uiState.value.easySheet ?: return
        work {
            repository.applyEasyDay(day, plan)
            PollContinuation(this).awaitTask()
        }
    }

    fun undoEasyDay() {
        work { repository.undoEasyDay(day) }
    }

    /** Builds the day again, in the store's scope (the screen shows again; other screens may have changed the tasks). */
    fun refresh() {
        // Unlike the actions, this sets no busy flag and runs nothing before the rebuild.
        scope.launch { reload() }
    }

    /** Deletes a task (a first task of the onboarding). */
    fun deleteTask(task: Task) {
        // Only the task's id and the current day reach the repository.
        work { repository.reminders.runAndCompleteIfNeeded(day, task.id) }
    }
}
