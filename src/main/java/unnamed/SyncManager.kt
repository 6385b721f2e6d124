/*
 * Keeps the reminder alarms matched to the settings. refresh waits for the first value the
 * settings flow emits and hands it to reschedule. reschedule then asks the scheduler to set or
 * cancel the next alarm of every kind, all from one shared current time. Dependencies gives the
 * scheduler the context and the alarm service. The companion lets callers that cannot suspend run
 * refresh with their own continuation.
 */
package unnamed

import android.app.AlarmManager
import android.content.Context
import java.time.ZonedDateTime
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.first

/** The platform services the app's background work uses. */
class Dependencies(val context: Context, val settings: SettingsStore) {
    /**
     * The service is looked up again on every read; the !! throws if the platform returns null.
     */
    val alarmManager: AlarmManager get() = context.getSystemService(AlarmManager::class.java)!!
}

/** Keeps the morning and evening reminder alarms in step with the settings. */
class SyncManager(private val context: Context, repository: ReminderRepository, private val settings: SettingsStore, private val dependencies: Dependencies) {
    /** The reminders' alarms and notifications. */
    val scheduler = ReminderScheduler(dependencies, repository)

    suspend fun refresh() = reschedule(settings.values.first())

    /** Each reminder that is on gets an alarm at its next time of day; one that is off loses its alarm. */
    fun reschedule(current: ReminderSettings) {
        // One instant is taken for all kinds, so every reminder is timed from the same moment even
        // if the loop crosses a minute boundary.
        val now = ZonedDateTime.now()
        for (kind in ReminderScheduler.KINDS) scheduler.scheduleNext(kind, now, current)
    }

    companion object {
        /** [refresh] for a hand-written state machine that passes its own continuation. */
        @JvmStatic
        fun refresh(sync: SyncManager, continuation: Continuation<Any?>): Any? = callSuspending(continuation) { sync.refresh() }
    }

    /** Whether the app's reminders can show: from Android 13 on the notification permission, and notifications not turned off. */
    fun areNotificationsEnabled(): Boolean =
        (android.os.Build.VERSION.SDK_INT < 33 ||
            context.checkSelfPermission(android.Manifest.permission.POST_NOTIFICATIONS) == android.content.pm.PackageManager.PERMISSION_GRANTED) &&
            context.getSystemService(android.app.NotificationManager::class.java)!!.areNotificationsEnabled()
}
