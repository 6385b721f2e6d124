package unnamed

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import java.time.ZoneId
import java.time.ZonedDateTime
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.first

/** The platform services the app's background work uses. */
class Dependencies(val context: Context, val settings: SettingsStore) {
    val alarmManager: AlarmManager get() = context.getSystemService(AlarmManager::class.java)!!
}

/** Keeps the morning and evening reminder alarms in step with the settings. */
class SyncManager(private val context: Context, repository: ReminderRepository, private val settings: SettingsStore, private val dependencies: Dependencies) {

    suspend fun refresh() = reschedule(settings.values.first())

    /** Each reminder that is on gets an alarm at its next time of day; one that is off loses its alarm. */
    fun reschedule(current: ReminderSettings) {
        schedule("morning", current.firstTimeEnabled, current.firstTime)
        schedule("evening", current.secondTimeEnabled, current.secondTime)
    }

    private fun schedule(kind: String, enabled: Boolean, minuteOfDay: Int) {
        val intent = Intent(ACTION_REMINDER).setPackage(context.packageName).putExtra("kind", kind)
        val alarm = PendingIntent.getBroadcast(context, kind.hashCode(), intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        val alarms = dependencies.alarmManager
        if (!enabled) {
            alarms.cancel(alarm)
            return
        }
        alarms.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, nextTime(minuteOfDay), alarm)
    }

    /** The next moment, from now, at this minute of the day in the device's zone. */
    private fun nextTime(minuteOfDay: Int): Long {
        val now = ZonedDateTime.now(ZoneId.systemDefault())
        var next = now.toLocalDate().atStartOfDay(now.zone).plusMinutes(minuteOfDay.toLong())
        if (!next.isAfter(now)) next = next.plusDays(1)
        return next.toInstant().toEpochMilli()
    }

    companion object {
        const val ACTION_REMINDER = "app.normal.action.REMINDER"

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
