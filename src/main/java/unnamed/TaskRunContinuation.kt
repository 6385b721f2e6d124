package unnamed

internal suspend fun TaskRepository.runAndCompleteOpenTask(
    task: TaskItem,
    x: String,
) {
    // A zero count throws EmptyResultException before the task is saved or completed.
    val i = (bs.M(TaskCountQuery(4, task.id, x), dao.database, false, true) as Number).toInt()
    if (i == 0) throw EmptyResultException()
    saveTask(task)
    completeOpenTask(task, x)
}

internal suspend fun TaskRepository.runAndRebuild(
    task: TaskItem,
    x: String,
) {
    // Unlike the other two, this saves before counting; a count of zero or less skips the rest.
    saveTask(task)
    val i = (bs.M(TaskCountQuery(6, task.id, x), dao.database, false, true) as Number).toInt()
    if (i <= 0) return
    bs.M(TaskAction("task:$x", 22), dao.database, false, true)
    bs.M(TaskRecordQuery(task.id, task.title, x, 2), dao.database, false, true)
    rebuildTaskList(task)
}

internal suspend fun TaskRepository.runAndCompleteIfNeeded(
    task: TaskItem,
    x: String,
) {
    val i = (bs.M(TaskCountQuery(5, task.id, x), dao.database, false, true) as Number).toInt()
    if (i == 0) throw EmptyResultException()
    saveTask(task)
    completeTaskIfNeeded(task)
}
