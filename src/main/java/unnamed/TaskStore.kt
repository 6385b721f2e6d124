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

/**
 * The Today screen's view model: the day's state, and what the screen's actions do to it. Each
 * action runs in [scope] and builds the day again from the database when it is done.
 */
class TaskStore(val repository: TodayRepository, val dayProvider: tc0, val scope: CoroutineScope) {
    /** The store over the app's container, on the device clock. */
    constructor(container: ActionRepository) : this(
        TodayRepository(container.repository, container.settings),
        tc0 { TodayRepository.clock() },
        CoroutineScope(SupervisorJob() + Dispatchers.Default),
    ) {
        start { container.ensureInitialized() }
    }

    val uiState = MutableStateFlow(DayUiState())
    @JvmField
    val state: StateFlow<DayUiState> = uiState

    private val day get() = dayProvider.a() as ClockSnapshot

    /** Builds the day once [ready] ran, then keeps it current: on settings changes and when the date changes. */
    fun start(ready: suspend () -> Unit) {
        scope.launch {
            ready()
            reload()
            launch { PollContinuation(this@TaskStore).startPolling() }
            PollContinuation(this@TaskStore).pollDaySummary()
        }
    }

    /** Builds the day's summary again. */
    suspend fun reload() {
        val summary = repository.loadDay(day, uiState.value.minutes)
        uiState.update { it.copy(summary = summary) }
    }

    private fun work(block: suspend () -> Unit) {
        uiState.update { it.copy(isBusy = true) }
        scope.launch {
            try {
                block()
                reload()
            } finally {
                uiState.update { it.copy(isBusy = false) }
            }
        }
    }

    /** Runs a TaskCoroutine body (a state machine that takes its continuation). */
    private suspend fun body(coroutine: TaskCoroutine) {
        suspendCoroutineUninterceptedOrReturn<Any?> { coroutine.g(null, it) }
    }

    /** The day's action behind a suggestion type. */
    private fun rowFor(type: String): TaskRowData? {
        val slot = when (type) {
            "task", "plan" -> "task"
            "move", "health" -> "health"
            else -> type
        }
        return uiState.value.summary?.rows?.firstOrNull { it.slot == slot }
    }

    // ---- The suggestion card ----

    fun done() {
        val alternative = uiState.value.alternative() ?: return
        val row = rowFor(alternative.id) ?: return
        work { body(TaskCoroutine(this, CompletedTask(row.actionId, alternative.id, alternative.note), null, 7)) }
    }

    fun later() {
        val alternative = uiState.value.alternative() ?: return
        work {
            repository.later(day, alternative)
            uiState.update { it.copy(selection = null) }
        }
    }

    fun notToday() {
        val row = rowFor(uiState.value.alternative()?.id ?: return) ?: return
        work {
            EasyNotificationAction(3, this, row.actionId).invoke()
            uiState.update { it.copy(selection = null) }
        }
    }

    fun toggleAlternatives() {
        uiState.update { it.copy(expanded = !it.expanded) }
    }

    /** Takes another suggestion instead of the one shown: the one shown counts as replaced, unless it is rest. */
    fun select(next: Alternative) {
        val current = uiState.value.alternative()
        work {
            if (current != null && current.id != "rest") {
                suspendCoroutineUninterceptedOrReturn<Any?> { repository.applyAction(day, current.id, "replace", it) }
            }
            uiState.update { it.copy(selection = next, isBusy = false) }
        }
    }

    fun setAvailable(minutes: Int?) {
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
    fun editTask(draft: TaskDraft, task: NewTask) {
        work { body(TaskCoroutine(this, TaskEntry(draft.id, task.title, task.importance, task.dueDate, task.estimateMinutes), null, 5)) }
    }

    // ---- Wins ----

    /** A row's checkbox: an open action is done, a done one open again. */
    fun toggleRow(row: TaskRowData) {
        work {
            if (row.state == "done") {
                repository.reopen(day, row.actionId)
            } else {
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
        work { body(TaskCoroutine(this, repository.movementDays(day).toSet(), null, 8)) }
    }

    fun toggleMovementDay(date: String) {
        val ids = uiState.value.selectedIds
        work { body(TaskCoroutine(this, if (date in ids) ids - date else ids + date, null, 8)) }
    }

    /** Saves the movement sheet and closes it (body 6). */
    fun saveMovement() {
        work { body(TaskCoroutine(this, uiState.value.selectedIds.toList(), null, 6)) }
    }

    fun closeMovement() {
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

    /** Moves a task the sheet keeps to the next days. */
    fun moveKept(task: KeptTask) {
        val plan = uiState.value.easySheet ?: return
        val tomorrow = java.time.LocalDate.parse(day.date).plusDays(1).toString()
        uiState.update {
            it.copy(easySheet = EasyDaySummary(ArrayList(plan.keptTasks - task), ArrayList(plan.movedTasks + MovedTask(task.taskId, task.title, tomorrow)), plan.activity, plan.fromValue, plan.toValue, plan.good, plan.rest))
        }
    }

    /** Keeps a task the sheet would move. */
    fun keepMoved(task: MovedTask) {
        val plan = uiState.value.easySheet ?: return
        uiState.update {
            it.copy(easySheet = EasyDaySummary(ArrayList(plan.keptTasks + KeptTask(task.taskId, task.title, KeptKind.YOURS)), ArrayList(plan.movedTasks - task), plan.activity, plan.fromValue, plan.toValue, plan.good, plan.rest))
        }
    }

    /** Takes the easy day as the sheet shows it, then closes the sheet (PollContinuation.awaitTask). */
    fun confirmEasyDay() {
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
        scope.launch { reload() }
    }

    /** Deletes a task (a first task of the onboarding). */
    fun deleteTask(task: Task) {
        work { repository.reminders.runAndCompleteIfNeeded(day, task.id) }
    }

    companion object {
        /** Builds the store's day again (PollContinuation's name for it). */
        @JvmStatic
        suspend fun e(store: TaskStore) = store.reload()
    }
}
