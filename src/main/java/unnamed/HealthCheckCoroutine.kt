package unnamed

// path, mode, target and tag are only set and used when kind is 0
class HealthCheckCoroutine(
    private val kind: Int,
    private val repository: ReminderRepository,
    private val spec: CacheSpec,
    private val path: String? = null,
    private val mode: String? = null,
    private val target: ConfigEntry? = null,
    private val tag: String? = null,
) {
    suspend fun invoke() {
        when (kind) {
            0 -> {
                val store = repository.taskStore
                // Kind 0 throws NullPointerException here or below if target, path, mode or tag
                // was left null.
                val target = target!!
                val row = TaskRow(
                    path!!, null, mode!!, target.title, target.subtitle, target.weight,
                    "open", null, 0, spec.timestamp, spec.timestamp, null, 1, tag!!
                )
                CoroutineScopes.runOn(FetchTask(4, store, row), store.dispatcher, false, true)
                repository.ensureDayStarted(spec)
                ReminderRepository.completeTaskIfNeeded(repository, spec)
            }
            else -> {
                val specKey = spec.key
                val store = repository.taskStore
                // With no stored day for this key, the run stops before any task is changed.
                val day = store.fetchDay(specKey) ?: return
                val entries = CoroutineScopes.runOn(PlanDbTask(specKey, 15), store.dispatcher, true, false) as Iterable<EasyDayMove>
                for (move in entries) {
                    CoroutineScopes.runOn(
                        DownloadAction(move.url, spec.timestamp, move.key, move.name),
                        store.dispatcher, false, true
                    )
                }
                val task = repository.findTaskByKey(specKey, "task")
                val key = day.taskKey
                // Touches the linked key only when this task is open, the day names a different
                // key, and that row is still open with no closedAt.
                if (task.status == "open" && key != null && key != task.linkedKey) {
                    val linkedRow = CoroutineScopes.runOn(PlanDbTask(key, 16), store.dispatcher, true, false) as TaskRow?
                    if (linkedRow != null && linkedRow.state == "open" && linkedRow.closedAt == null) {
                        repository.touchTask(spec, key)
                    }
                }
                val healthTask = repository.findTaskByKey(specKey, "health")
                if (healthTask.status == "open") {
                    val count = day.count
                    if (count != null) {
                        val intValue = count.toInt()
                        CoroutineScopes.runOn(
                            RetryAction(intValue, spec.timestamp, healthTask.id),
                            store.dispatcher, false, true
                        )
                    }
                }
                val goodTask = repository.findTaskByKey(specKey, "good")
                // A skipped good task is reopened only when the day allows skipping.
                if (day.allowSkip && goodTask.status == "skipped") {
                    store.updateTask(goodTask.id, "open", null, spec.timestamp)
                }
                CoroutineScopes.runOn(PlanDbTask(specKey, 21), store.dispatcher, false, true)
                CoroutineScopes.runOn(PlanDbTask(specKey, 20), store.dispatcher, false, true)
                // Rebuilding comes last, after every task update above has been issued.
                ReminderRepository.rebuildTaskList(repository, spec)
            }
        }
    }
}
