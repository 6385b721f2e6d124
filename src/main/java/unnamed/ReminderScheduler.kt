/*
 * Schedules and posts the morning and evening reminders. scheduleNext works out each reminder's
 * next local time and sets one wake-up alarm whose PendingIntent is keyed by kind;
 * ReminderReceiver answers the alarm and calls onReminder. onReminder builds the notification from
 * the repository's day plan and records a fired flag for that day. Done and Not today are
 * broadcasts back to the receiver carrying the task key and notification id, and several methods
 * have a continuation-taking form for hand-written state machines.
 */
package unnamed

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.app.NotificationChannel
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Icon
import app.normal.android.R
import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.first

/**
 * The morning and evening reminders. Each has one alarm, at its minute of the day, while it is on.
 * When the alarm goes off outside quiet hours the reminder posts its notification, once for the
 * day; the notification's Done and Not today answer for the day's task.
 */
class ReminderScheduler(private val dependencies: Dependencies, private val repository: ReminderRepository) {
    private val context get() = dependencies.context

    private val settings get() = dependencies.settings

    private val notifications get() = context.getSystemService(NotificationManager::class.java)!!

    /** The reminder's alarm at its next minute after [now]; while it is off, no alarm. */
    fun scheduleNext(kind: String, now: ZonedDateTime, current: ReminderSettings) {
        // The minute is read, and must be present, before the on/off check.
        val minute = current.timeFor(kind)!!
        if (!current.isEnabled(kind)) {
            // Off: the pending alarm for this kind is removed, matched by the same intent that
            // alarm builds.
            cancel(kind)
            return
        }
        // For example, 450 gives 07:30; a negative value or one of 1440 or more makes LocalTime.of
        // throw.
        val time = LocalTime.of(minute / 60, minute % 60)
        var next = now.toLocalDate().atTime(time).atZone(now.zone)
        // A time equal to now also moves to tomorrow, so now 07:30 with a time of 07:30 gives
        // 07:30 on the next day, not the same minute again.
        if (!next.isAfter(now)) next = now.toLocalDate().plusDays(1).atTime(time).atZone(now.zone)
        // Setting an alarm with an equal PendingIntent replaces the earlier one, so each kind has
        // at most one pending; this alarm may fire during idle but can be delayed.
        dependencies.alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, next.toInstant().toEpochMilli(), alarm(kind))
    }

    @JvmName("scheduleNextFromSettings")
    suspend fun scheduleNext(kind: String, now: ZonedDateTime) = scheduleNext(kind, now, settings.values.first())

    /** [scheduleNext] for a hand-written state machine that passes its own continuation. */
    fun scheduleNext(kind: String, now: ZonedDateTime, continuation: Continuation<Any?>): Any? =
        callSuspending(continuation) { scheduleNext(kind, now) }

    fun cancel(kind: String) = dependencies.alarmManager.cancel(alarm(kind))

    /** Every reminder scheduled again from the clock as it now reads (after boot, a clock or zone change, an update). */
    @JvmName("rescheduleAllFromSettings")
    suspend fun rescheduleAll(snapshot: ClockSnapshot) {
        // Local time is rebuilt from the snapshot's instant and zone id, so the next times follow
        // the zone the snapshot recorded.
        val now = ZonedDateTime.ofInstant(Instant.ofEpochMilli(snapshot.epochMillis), ZoneId.of(snapshot.zoneId))
        val current = settings.values.first()
        for (kind in KINDS) scheduleNext(kind, now, current)
    }

    fun rescheduleAll(snapshot: ClockSnapshot, continuation: Continuation<Any?>): Any? =
        callSuspending(continuation) { rescheduleAll(snapshot) }

    /** The alarm went off: the reminder's notification, unless it is quiet or it already fired on this day. */
    suspend fun onReminder(snapshot: ClockSnapshot, kind: String) {
        // Quiet time returns before the fired flag is read or written, so the flag stays unset.
        if (isQuiet(snapshot.minuteOfDay, settings.values.first())) return
        val id = ReminderRepository.reminderId(snapshot.date, kind)
        // A flag already set for this date and kind stops a second notification; a null flag means
        // never fired.
        if (settings.readReminderFired(id) == true) return
        // Creating the channel again on every post changes only its name and description, so it is
        // always present before notify.
        ReminderChannel.create(context)
        notifications.notify(notificationId(kind), if (kind == "morning") morning(snapshot) else evening(snapshot))
        // Set only after notify, so an exception while building the notification leaves the day
        // unmarked.
        settings.setReminderFired(id, true)
    }

    fun onReminder(continuation: Continuation<Any?>, snapshot: ClockSnapshot, kind: String): Any? =
        callSuspending(continuation) { onReminder(snapshot, kind) }

    /** Done: the notification's task is completed, and the notification removed. */
    suspend fun complete(recKey: String, notificationId: Int) {
        try {
            if (recKey.startsWith("task:")) TaskCompleteContinuation(repository, snapshotOf(ZonedDateTime.now()), recKey.removePrefix("task:"), repository.deviceId)
        } finally {
            // The notification is cancelled even when the work above throws.
            notifications.cancel(notificationId)
        }
    }

    /** Not today: the notification's task is skipped for the day, and the notification removed. */
    suspend fun skip(recKey: String, notificationId: Int) {
        try {
            // Keys without the task: prefix only cancel the notification.
            if (recKey.startsWith("task:")) suspendCoroutineUninterceptedOrReturn<Any?> { repository.skipTask(snapshotOf(ZonedDateTime.now()), recKey.removePrefix("task:"), it) }
        } finally {
            notifications.cancel(notificationId)
        }
    }

    /** The morning plan: the day's open task with Done and Not today, or a nudge to pick one. */
    private suspend fun morning(day: ClockSnapshot): Notification {
        // The day's rows are written first, since findTaskByKey throws when the day has no task
        // slot.
        repository.ensureDayStarted(day)
        val slot = repository.findTaskByKey(day.date, "task")
        // A task shows only when the slot is open and its task is still among the undeleted ones;
        // otherwise the hint text shows and there are no buttons.
        val task = if (slot.state == "open") repository.tasks().firstOrNull { it.id == slot.taskId } else null
        val builder = builder(R.string.settings_reminders_morning, task?.title ?: context.getString(R.string.settings_reminders_morning_hint))
        if (task != null) {
            // Both buttons carry the morning notification's id, so the receiver can cancel that
            // notification.
            builder.addAction(action(R.drawable.ic_check, R.string.action_done, ACTION_DONE, "task:" + task.id, notificationId("morning")))
            builder.addAction(action(R.drawable.ic_refresh, R.string.action_notToday, ACTION_SKIP, "task:" + task.id, notificationId("morning")))
        }
        return builder.build()
    }

    /** The evening check-in: how many open tasks are due tomorrow. */
    private suspend fun evening(day: ClockSnapshot): Notification {
        val tomorrow = LocalDate.parse(day.date).plusDays(1).toString()
        // Counts open tasks due exactly tomorrow by comparing ISO date strings.
        val count = repository.tasks().count { it.status == "open" && it.dueDate == tomorrow }
        // A count of 0 picks the first key and any other count the many key; the count goes to the
        // plural resolver either way.
        val key = if (count == 0) "next.reminder.tomorrow.first" else "next.reminder.tomorrow.many"
        return builder(R.string.settings_reminders_evening, StringResolver(context).getQuantityString(key, mapOf("count" to count))).build()
    }

    private fun builder(title: Int, text: String): Notification.Builder {
        val builder = Notification.Builder(context, ReminderChannel.ID)
            .setSmallIcon(R.drawable.ic_spark)
            .setContentTitle(context.getString(title))
            .setContentText(text)
            .setAutoCancel(true)
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)
        // A tap opens the launcher activity when the package has one; otherwise the notification
        // has no tap action.
        if (launch != null) builder.setContentIntent(PendingIntent.getActivity(context, 0, launch, PendingIntent.FLAG_IMMUTABLE))
        return builder
    }

    private fun action(icon: Int, label: Int, action: String, recKey: String, notificationId: Int): Notification.Action {
        val intent = Intent(action).setClass(context, ReminderReceiver::class.java).putExtra("recKey", recKey).putExtra("notification", notificationId)
        // The request code is the action string's hash, so Done and Not today get separate
        // PendingIntents; FLAG_UPDATE_CURRENT puts the newest task key and notification id into an
        // existing one.
        val pending = PendingIntent.getBroadcast(context, action.hashCode(), intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        return Notification.Action.Builder(Icon.createWithResource(context, icon), context.getString(label), pending).build()
    }

    private fun alarm(kind: String): PendingIntent {
        val intent = Intent(ACTION_REMINDER).setClass(context, ReminderReceiver::class.java).putExtra("kind", kind)
        // The request code is the kind's hash, which keeps the morning and evening alarms apart;
        // cancel rebuilds the same intent to match it.
        return PendingIntent.getBroadcast(context, kind.hashCode(), intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
    }

    companion object {
        const val ACTION_REMINDER = "app.normal.action.REMINDER"
        const val ACTION_DONE = "app.normal.action.REMINDER_DONE"
        const val ACTION_SKIP = "app.normal.action.REMINDER_SKIP"

        @JvmField val KINDS = listOf("morning", "evening")

        /**
         * Any kind other than morning maps to 2.
         */
        fun notificationId(kind: String) = if (kind == "morning") 1 else 2

        /**
         * Quiet hours run from [ReminderSettings.startMinutes] up to [ReminderSettings.endMinutes],
         * across midnight when the start is the later one (22:00 to 07:00); equal ends mean none.
         */
        fun isQuiet(minute: Int, current: ReminderSettings): Boolean {
            val start = current.startMinutes
            val end = current.endMinutes
            // For example, start 1320 and end 420 make 1380 and 300 quiet but not 420 or 600;
            // start 480 and end 1020 make 480 to 1019 quiet; equal values give an empty range.
            return if (start <= end) minute in start until end else minute >= start || minute < end
        }

        fun snapshotOf(time: ZonedDateTime): ClockSnapshot {
            val date = time.toLocalDate()
            // minuteOfDay is hour times 60 plus minute, so 14:05 gives 845; the last value is the
            // next local midnight in epoch milliseconds.
            return ClockSnapshot(
                time.toInstant().toEpochMilli(), date.toString(), time.hour * 60 + time.minute, time.zone.id,
                date.plusDays(1L).atStartOfDay(time.zone).toInstant().toEpochMilli(),
            )
        }

        /** [complete] for a hand-written state machine that passes its own continuation. */
        @JvmStatic
        fun completeReminder(scheduler: ReminderScheduler, recKey: String, notificationId: Int, continuation: Continuation<Any?>): Any? =
            callSuspending(continuation) { scheduler.complete(recKey, notificationId) }
    }
}

/** The app's notification channel, which every reminder is posted on. */
object ReminderChannel {
    const val ID = "reminders"

    fun create(context: Context) {
        val channel = NotificationChannel(ID, context.getString(R.string.reminder_channel_name), NotificationManager.IMPORTANCE_DEFAULT)
        channel.description = context.getString(R.string.reminder_channel_description)
        context.getSystemService(NotificationManager::class.java)!!.createNotificationChannel(channel)
    }
}

/** The daily refresh's save of the day's snapshot: the day's plan and its rows, written once. */
fun ReminderRepository.save(day: ClockSnapshot, continuation: Continuation<Any?>): Any? =
    callSuspending(continuation) { ensureDayStarted(day) }
