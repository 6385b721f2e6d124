package unnamed

import java.io.FileNotFoundException
import java.io.FileOutputStream

suspend fun FileWriteContinuation(store: FileSpec, value: Any?) {
    try {
        val fileOutputStream = FileOutputStream(store.file)
        fileOutputStream.use { outStream ->
            ValueSerializer.writeTo(value, NonClosingOutputStream(outStream))
            // Forces the bytes to the device before close, so the value is durable once this
            // returns.
            outStream.fd.sync()
        }
    } catch (e: FileNotFoundException) {
        throw FileErrors.withParentInfo(store.file.parent, e)
    }
}

suspend fun TaskCompleteContinuation(
    repository: ReminderRepository,
    spec: CacheSpec,
    taskId: String,
    owner: String
) {
    val dao = repository.reminderDao
    repository.cancelFor(spec)

    val updated = DbRunner.execute(ReminderQuery(3, spec.id, taskId), dao.database, false, true)
    // A nonzero count means the task was completed now; only then are the action recorded and
    // reminders updated.
    if ((updated as Number).toInt() != 0) {
        repository.recordAction(owner, "task:" + taskId, "task", "complete", spec.id, null)
    } else {
        // Nothing was updated: the task must exist and still be open
        val row = DbRunner.execute(KeyedQuery(taskId, 16), repository.reminderDao.database, true, false) as TaskRow?
        if (row == null || row.finishedAt != null) {
            throw TaskStateException()
        }
        return
    }

    DbRunner.execute(ReminderUpdate(spec.id, spec.key, taskId, 0), dao.database, false, true)
    ReminderRepository.refreshFor(repository, spec)
}
