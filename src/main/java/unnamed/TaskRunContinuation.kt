/*
 * Each ReminderRepository extension runs a ReminderQuery through DbRunner on the reminder database
 * and reads back a count before calling ensureDayStarted and completing or rebuilding tasks. The
 * first and third throw EmptyResultException on a zero count, while runAndRebuild returns quietly
 * on zero or less.
 */
package unnamed

internal suspend fun ReminderRepository.runAndCompleteOpenTask(
    task: ClockSnapshot,
    x: String,
) {
    val i = (DbRunner.execute(ReminderQuery(4, task.epochMillis, x), reminderDao.database, false, true) as Number).toInt()
    if (i == 0) throw EmptyResultException()
    ensureDayStarted(task)
    completeOpenTask(task, x)
}

internal suspend fun ReminderRepository.runAndRebuild(
    task: ClockSnapshot,
    x: String,
) {
    // Here ensureDayStarted runs before the query, so it happens even when the count turns out to
    // be zero.
    ensureDayStarted(task)
    val i = (DbRunner.execute(ReminderQuery(6, task.epochMillis, x), reminderDao.database, false, true) as Number).toInt()
    if (i <= 0) return
    // Only a positive count reaches the TaskAction keyed "task:" plus x, the ReminderUpdate and
    // the rebuild, which run in that order.
    DbRunner.execute(TaskAction("task:$x", 22), reminderDao.database, false, true)
    DbRunner.execute(ReminderUpdate(task.epochMillis, task.date, x, 2), reminderDao.database, false, true)
    ReminderRepository.rebuildTaskList(this, task)
}

internal suspend fun ReminderRepository.runAndCompleteIfNeeded(
    task: ClockSnapshot,
    x: String,
) {
    val i = (DbRunner.execute(ReminderQuery(5, task.epochMillis, x), reminderDao.database, false, true) as Number).toInt()
    if (i == 0) throw EmptyResultException()
    ensureDayStarted(task)
    ReminderRepository.completeTaskIfNeeded(this, task)
}
