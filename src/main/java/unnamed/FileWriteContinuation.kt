/*
 * Writes a serialized value to a file and syncs it to disk, and separately marks a reminder task
 * complete in the database, then records the action or checks why nothing changed.
 */
package unnamed

import java.io.FileNotFoundException
import java.io.FileOutputStream

suspend fun FileWriteContinuation(store: FileSpec, value: Any?) {
    try {
        val fileOutputStream = FileOutputStream(store.file)
        fileOutputStream.use { outStream ->
            ValueSerializer.writeTo(value, NonClosingOutputStream(outStream))
            // Pushes the file's bytes to the storage device before use closes the stream.
            outStream.fd.sync()
        }
    } catch (e: FileNotFoundException) {
        // Rethrows with the parent directory attached to the error.
        throw FileErrors.withParentInfo(store.file.parent, e)
    }
}

suspend fun TaskCompleteContinuation(
    repository: ReminderRepository,
    spec: ClockSnapshot,
    taskId: String,
    owner: String
) {
    val dao = repository.reminderDao
    repository.cancelFor(spec)

    val updated = DbRunner.execute(ReminderQuery(3, spec.epochMillis, taskId), dao.database, false, true)
    // A row count of zero means the update query matched nothing.
    if ((updated as Number).toInt() != 0) {
        repository.recordAction(owner, "task:" + taskId, "task", "complete", spec.epochMillis, null)
    } else {
        // Nothing was updated: the task must exist and still be open
        val row = DbRunner.execute(TaskAction(taskId, 16), repository.reminderDao.database, true, false) as Task?
        if (row == null || row.completedAt != null) {
            throw TaskStateException()
        }
        return
    }

    // Runs only after a successful update and a recorded action.
    DbRunner.execute(ReminderUpdate(spec.epochMillis, spec.date, taskId, 0), dao.database, false, true)
    ReminderRepository.refreshFor(repository, spec)
}
