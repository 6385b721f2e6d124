/*
 * Applies one of two task updates for a clock snapshot; every database call goes through
 * DbRunner.execute on the task store's dispatcher. With kind 0 it inserts a new open task built
 * from the path, mode, tag and config entry, then ensures the day is started and completes the
 * task if needed. With any other kind it loads the stored day for the snapshot's date and, in
 * order, runs each listed move, touches the prior task, applies prior minutes to the health task,
 * reopens the good task, runs two date actions and rebuilds the task list.
 */
package unnamed

// path, mode, target and tag are only set and used when kind is 0
class HealthCheckCoroutine(
    private val kind: Int,
    private val repository: ReminderRepository,
    private val spec: ClockSnapshot,
    private val path: String? = null,
    private val mode: String? = null,
    private val target: ConfigEntry? = null,
    private val tag: String? = null,
) {
    suspend fun invoke() {
        when (kind) {
            0 -> {
                val store = repository.taskStore
                // The !! here and on path, mode and tag throws NullPointerException if kind 0 is
                // used without them.
                val target = target!!
                // Both timestamp fields take the same snapshot epochMillis, and the row starts as
                // "open" with count 0.
                val row = Task(
                    path!!, null, mode!!, target.importance, target.dueDate, target.estimateMinutes,
                    "open", null, 0, spec.epochMillis, spec.epochMillis, null, 1, tag!!
                )
                // The insert runs before ensureDayStarted and completeTaskIfNeeded, so they are
                // called after the new row is written.
                DbRunner.execute(FetchTask(4, store, row), store.dispatcher, false, true)
                repository.ensureDayStarted(spec)
                ReminderRepository.completeTaskIfNeeded(repository, spec)
            }
            else -> {
                val specKey = spec.date
                val store = repository.taskStore
                // If no day is stored for this date, nothing below runs.
                val day = store.fetchDay(specKey) ?: return
                val entries = DbRunner.execute(TaskAction(specKey, 15), store.dispatcher, true, false) as Iterable<EasyDayMove>
                for (move in entries) {
                    DbRunner.execute(
                        DownloadAction(move.taskId, spec.epochMillis, move.fromDate, move.toDate),
                        store.dispatcher, false, true
                    )
                }
                val task = repository.findTaskByKey(specKey, "task")
                val key = day.priorTaskId
                // The prior task is touched only when the "task" slot is still open and the day
                // points to a different, still-open, uncompleted task.
                if (task.state == "open" && key != null && key != task.taskId) {
                    val linkedRow = DbRunner.execute(TaskAction(key, 16), store.dispatcher, true, false) as Task?
                    if (linkedRow != null && linkedRow.status == "open" && linkedRow.completedAt == null) {
                        repository.touchTask(spec, key)
                    }
                }
                val healthTask = repository.findTaskByKey(specKey, "health")
                if (healthTask.state == "open") {
                    val count = day.priorMinutes
                    // A null priorMinutes leaves the health task unchanged; otherwise it is
                    // converted with toInt first.
                    if (count != null) {
                        val intValue = count.toInt()
                        DbRunner.execute(
                            RetryAction(intValue, spec.epochMillis, healthTask.id),
                            store.dispatcher, false, true
                        )
                    }
                }
                val goodTask = repository.findTaskByKey(specKey, "good")
                // The good task is reopened, with its completion value cleared, only if the day
                // recorded it open and it is now skipped.
                if (day.goodWasOpen && goodTask.state == "skipped") {
                    store.updateTask(goodTask.id, "open", null, spec.epochMillis)
                }
                DbRunner.execute(TaskAction(specKey, 21), store.dispatcher, false, true)
                DbRunner.execute(TaskAction(specKey, 20), store.dispatcher, false, true)
                // The task list is rebuilt last, after all the updates above.
                ReminderRepository.rebuildTaskList(repository, spec)
            }
        }
    }
}
