/*
 * Sends a notification action to one repository call, chosen by kind, for the client's current day
 * snapshot.
 */
package unnamed

class EasyNotificationAction(
    private val kind: Int,
    private val client: TaskStore,
    private val action: String,
) {
    suspend fun invoke() {
        val repo = client.repository
        // The provider's result is cast, so a value of any other type throws ClassCastException.
        val id = client.dayProvider() as ClockSnapshot
        // Any kind other than 0, 1 or 2 falls through to skipping the task.
        when (kind) {
            0 -> repo.respondToSuggestion(id, "easy:" + action, "dismiss")
            1 -> repo.scheduleReminder(id, action)
            2 -> repo.pickReplacementTask(id, action)
            else -> repo.skipTask(id, action)
        }
    }
}
