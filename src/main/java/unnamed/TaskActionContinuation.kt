/*
 * Records a user action on a reminder, then applies its effect: postponing or dismissing a task,
 * or dismissing the day's health or good reminder.
 */
package unnamed

suspend fun TaskActionContinuation(
    repository: ReminderRepository,
    owner: String,
    subject: String,
    category: String,
    action: String,
    spec: ClockSnapshot,
    time: Long,
    taskId: String
) {
    // The action is recorded first, even when no branch below matches.
    repository.recordAction(owner, subject, category, action, spec.epochMillis, time)

    if (category == "task" && action == "postpone") {
        val dao = repository.reminderDao
        DbRunner.execute(ReminderQuery(1, spec.epochMillis, taskId), dao.database, false, true)
    } else if (category == "task" && action == "dismiss") {
        ReminderRepository.dismissTask(repository, spec, taskId)
    } else if ((category == "move" || category == "health") && action == "dismiss") {
        val schedule = ReminderRepository.reminderId(spec.date, "health")
        repository.reminderDao.dismiss(schedule, spec.epochMillis)
    } else if (category == "good" && action == "dismiss") {
        val schedule = ReminderRepository.reminderId(spec.date, "good")
        repository.reminderDao.dismiss(schedule, spec.epochMillis)
    }
}
