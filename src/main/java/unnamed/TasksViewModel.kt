package unnamed

import app.normal.data.NewTask
import java.time.Clock
import java.time.ZonedDateTime
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/** A task as the Tasks screen shows it. */
data class PageRecord(
    @JvmField val id: String,
    @JvmField val title: String,
    @JvmField val importance: Int,
    @JvmField val dueDate: String?,
    @JvmField val estimateMinutes: Int?,
    @JvmField val status: String,
)

/** The open tasks and the done ones. */
data class TaskGroups(@JvmField val active: List<PageRecord>, @JvmField val completed: List<PageRecord>)

/** The day the screen counts due dates from (yyyy-MM-dd). */
data class DayInfo(@JvmField val date: String)

/** What the Tasks screen shows; both parts are null until the first load. */
data class TasksUiState(@JvmField val tasks: TaskGroups?, @JvmField val day: DayInfo?)

/**
 * The Tasks screen's state over the app container: it lists the tasks and adds, edits, completes,
 * reopens and deletes them through the repository, then lists them again. One change runs at a time.
 */
class TasksViewModel @JvmOverloads constructor(private val container: ActionRepository, private val clock: Clock = Clock.systemDefaultZone()) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private val lock = Mutex()
    private val current = MutableStateFlow(TasksUiState(null, null))

    @JvmField
    val state: StateFlow<TasksUiState> = current

    init {
        scope.launch { change { } }
    }

    fun addTask(task: NewTask) {
        scope.launch {
            change { day ->
                val repository = container.repository
                HealthCheckCoroutine(
                    0, repository, day, UUID.randomUUID().toString(), task.title,
                    ConfigEntry(task.importance, task.dueDate, task.estimateMinutes), repository.deviceId,
                ).invoke()
            }
        }
    }

    fun updateTask(task: PageRecord, changes: NewTask) {
        scope.launch {
            change { day ->
                DbRunner.execute({ db: Database ->
                    db.update(
                        "UPDATE task SET title = ?, importance = ?, due_date = ?, estimate_minutes = ?, updated_at = ?, version = version + 1 WHERE id = ? AND deleted_at IS NULL",
                        changes.title, changes.importance, changes.dueDate, changes.estimateMinutes, day.epochMillis, task.id,
                    )
                }, container.repository.reminderDao.database, false, true)
            }
        }
    }

    /** Completes an open task or reopens a done one; true when it was completed. */
    suspend fun toggle(task: PageRecord): Boolean = change { day ->
        val complete = task.status != "done"
        if (complete) container.repository.runAndCompleteOpenTask(day, task.id) else container.repository.runAndRebuild(day, task.id)
        complete
    }

    suspend fun delete(task: PageRecord) {
        change { day -> container.repository.runAndCompleteIfNeeded(day, task.id) }
    }

    /** Runs one change at the current time, then publishes the tasks as they are now. */
    private suspend fun <T> change(block: suspend (ClockSnapshot) -> T): T = lock.withLock {
        container.ensureInitialized()
        val day = now()
        val result = block(day)
        val (active, completed) = container.repository.tasks()
            .map { PageRecord(it.id, it.title, it.importance, it.dueDate, it.estimateMinutes, it.status) }
            .partition { it.status != "done" }
        current.value = TasksUiState(TaskGroups(active, completed), DayInfo(day.date))
        result
    }

    private fun now(): ClockSnapshot {
        val time = ZonedDateTime.now(clock)
        val date = time.toLocalDate()
        return ClockSnapshot(
            time.toInstant().toEpochMilli(), date.toString(), time.hour * 60 + time.minute, time.zone.id,
            date.plusDays(1L).atStartOfDay(time.zone).toInstant().toEpochMilli(),
        )
    }
}
