/*
 * Exercises reminders from end to end under Robolectric. Changes to the settings schedule alarms
 * identified by a kind extra, and a fired alarm posts one notification for the day's task. The
 * notification's two actions update the task, the day's action row and the recommendation log;
 * system broadcasts reschedule every reminder; and the daily refresh writes the day's plan. Each
 * test initialises the container first and drops the settings store afterwards. Work runs on other
 * threads and broadcasts arrive on the main looper, so every check goes through await, which idles
 * the looper and polls until a condition holds or ten seconds pass.
 */
package unnamed

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import androidx.datastore.preferences.core.edit
import app.normal.NormalApplication
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZonedDateTime
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AppTestSupport.rows

@RunWith(RobolectricTestRunner::class)
class ReminderTest {
    /**
     * Getters rather than fields, so each test reaches the application and services of its own
     * Robolectric run.
     */
    private val app get() = RuntimeEnvironment.getApplication() as NormalApplication
    private val container get() = app.container.value
    private val alarms get() = shadowOf(app.getSystemService(AlarmManager::class.java))
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))
    /**
     * Today's date as ISO text, the form used in fired-mark keys and plan rows.
     */
    private val today get() = LocalDate.now().toString()

    @Before
    fun start() = runBlocking { container.ensureInitialized() }

    /** The settings store is one per process; each test's application opens its own file. */
    @After
    fun end() {
        // Without this, the next test would reach the store of the previous application.
        DataStoreHolder.delegate.instance = null
    }

    /** Runs the main looper (broadcasts are delivered there) until [read] gives what [done] accepts. */
    private fun <T> await(read: () -> T, done: (T) -> Boolean): T {
        // Ten seconds of wall time; after that, the failure reports the last value read.
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            // Idling first delivers pending broadcasts before the value is read.
            shadowOf(Looper.getMainLooper()).idle()
            val value = read()
            if (done(value)) return value
            if (System.currentTimeMillis() > deadline) throw AssertionError("still $value")
            // A short pause gives background writers time between polls.
            Thread.sleep(20)
        }
    }

    /** The scheduled reminder alarms as kind to trigger time, once there are [count] of them. */
    private fun scheduled(count: Int): Map<String, Long> = await({
        // The map is keyed by each alarm's kind extra, so two alarms of the same kind would
        // collapse into one entry.
        alarms.scheduledAlarms.associate { shadowOf(it.operation).savedIntent.getStringExtra("kind")!! to it.triggerAtTime }
    }) { it.size == count }

    /** The broadcast sent with every alarm cleared first; the reminder alarms once [count] are back. */
    private fun receive(intent: Intent, count: Int): Map<String, Long> {
        val manager = app.getSystemService(AlarmManager::class.java)!!
        // Cancelling first means the awaited count can only be reached by alarms that the
        // broadcast set again.
        alarms.scheduledAlarms.forEach { manager.cancel(it.operation!!) }
        app.sendBroadcast(intent)
        return scheduled(count)
    }

    private fun reminder(kind: String) = Intent("app.normal.action.REMINDER").setPackage(app.packageName).putExtra("kind", kind)

    /** The next moment after now at this time of day. */
    private fun next(hour: Int, minute: Int): Long {
        val now = ZonedDateTime.now()
        val at = now.toLocalDate().atTime(LocalTime.of(hour, minute)).atZone(now.zone)
        // isAfter is strict, so a time that has passed or is exactly now moves to tomorrow; at
        // 10:00, next(9, 0) is 9:00 the next day.
        return (if (at.isAfter(now)) at else at.plusDays(1)).toInstant().toEpochMilli()
    }

    private fun edit(block: (androidx.datastore.preferences.core.MutablePreferences) -> Unit) = runBlocking { container.settings.store.edit { block(it) } }

    /** Quiet hours that leave out the whole day. */
    private fun noQuietHours() = edit { it[PrefKeys.START_MINUTES] = 0; it[PrefKeys.END_MINUTES] = 0 }

    private fun addTask(id: String, title: String, due: String) = runBlocking {
        // Inserts only the columns the reminder needs; status comes from the table's default,
        // which the Not today test reads back as open.
        DbRunner.execute({ db: Database ->
            db.update("INSERT INTO task (id, title, due_date, created_at, updated_at, device_id) VALUES (?, ?, ?, 1, 1, 'd')", id, title, due)
        }, container.repository.reminderDao.database, false, true)
    }

    /** The morning reminder on with a task due today; its alarm fired; the notification it posts. */
    private fun fireMorning(): Notification {
        addTask("t1", "Pay the bill", today)
        noQuietHours()
        // Switching the morning reminder on is what schedules its alarm.
        runBlocking { container.settings.setValue("morning", true) }
        // Exactly one alarm is expected; firing it must post exactly one notification.
        val alarm = await({ alarms.scheduledAlarms }) { it.size == 1 }.single()
        alarms.fireAlarm(alarm)
        return await({ notifications.allNotifications }) { it.size == 1 }.single()
    }

    /**
     * Channel id, title and text, the three parts that the tests compare.
     */
    private fun Notification.texts() = listOf(channelId, extras.getString(Notification.EXTRA_TITLE), extras.getCharSequence(Notification.EXTRA_TEXT).toString())

    @Test
    fun switchingTheReminderAndItsTimeSchedulesTheAlarm() {
        runBlocking { container.settings.setValue("morning", true) }
        // At the default time, the morning alarm is set for the next 9:00.
        assertEquals(mapOf("morning" to next(9, 0)), scheduled(1))
        // 615 minutes is 10:15; the alarm is replaced rather than added, so the count stays at
        // one.
        edit { it[ReminderKeys.morningMinutes] = 615 }
        // Rescheduling happens in the background, so the poll waits for the new time instead of
        // checking at once.
        assertEquals(mapOf("morning" to next(10, 15)), await({ scheduled(1) }) { it["morning"] == next(10, 15) })
        runBlocking { container.settings.setValue("evening", true) }
        assertEquals(setOf("morning", "evening"), scheduled(2).keys)
        runBlocking { container.settings.setValue("morning", false) }
        // Switching morning off cancels its alarm and leaves the evening one at 19:00.
        assertEquals(mapOf("evening" to next(19, 0)), scheduled(1))
    }

    @Test
    fun theFiredAlarmPostsTheDaysTaskOnceAndSchedulesTheNext() {
        val posted = fireMorning()
        assertEquals(listOf("reminders", "Morning plan", "Pay the bill"), posted.texts())
        assertEquals(listOf("Done", "Not today"), posted.actions.map { it.title.toString() })
        assertEquals("Reminders", notifications.notificationChannels.single().name.toString())
        // After firing, the next morning alarm is already set for 9:00.
        assertEquals(mapOf("morning" to next(9, 0)), scheduled(1))
        // The fired-mark key is the date and the kind joined by a colon.
        assertEquals(true, runBlocking { container.settings.readReminderFired("$today:morning") })

        // The same reminder again on the same day posts nothing.
        app.getSystemService(NotificationManager::class.java)!!.cancelAll()
        // Once the posted notifications are cleared, an empty list shows that nothing new was
        // posted. The repeated broadcast still sets one alarm, but with today's mark already set,
        // no notification is expected.
        receive(reminder("morning"), 1)
        assertTrue(notifications.allNotifications.isEmpty())
    }

    @Test
    fun aReminderInQuietHoursPostsNothing() {
        val minute = LocalTime.now().let { it.hour * 60 + it.minute }
        // The window runs from one hour before now to one hour after, wrapping at 1440. At 00:30
        // (minute 30), for example, the start is 1410 (23:30) and the end is 90 (01:30).
        edit { it[PrefKeys.START_MINUTES] = (minute + 1380) % 1440; it[PrefKeys.END_MINUTES] = (minute + 60) % 1440 }
        runBlocking { container.settings.setValue("evening", true) }
        scheduled(1)
        receive(reminder("evening"), 1)
        assertTrue(notifications.allNotifications.isEmpty())
        // A reminder held back by quiet hours leaves no fired mark.
        assertNull(runBlocking { container.settings.readReminderFired("$today:evening") })
    }

    @Test
    fun doneFromTheNotificationCompletesTheTaskAndRemovesIt() {
        // Index 0 is Done, as the action titles show.
        fireMorning().actions[0].actionIntent.send()
        // Waiting for the notification to go gives the action's background work time to finish
        // before the rows are read.
        await({ notifications.allNotifications }) { it.isEmpty() }
        assertEquals(listOf("done"), rows("SELECT status FROM task WHERE id = 't1'"))
        assertEquals(listOf("done"), rows("SELECT state FROM daily_action WHERE task_id = 't1'"))
        // Each expected row is its columns joined by a bar: one event keyed task:t1 of type
        // complete.
        assertEquals(listOf("task:t1|complete"), rows("SELECT rec_key, event_type FROM recommendation_event"))
    }

    @Test
    fun notTodayFromTheNotificationSkipsTheTaskForTheDay() {
        fireMorning().actions[1].actionIntent.send()
        await({ notifications.allNotifications }) { it.isEmpty() }
        assertEquals(listOf("open"), rows("SELECT status FROM task WHERE id = 't1'"))
        // Not today leaves the task open and marks only today's action as dismissed.
        assertEquals(listOf("dismissed"), rows("SELECT state FROM daily_action WHERE task_id = 't1'"))
        assertEquals(listOf("task:t1|dismiss"), rows("SELECT rec_key, event_type FROM recommendation_event"))
    }

    @Test
    fun bootAndClockChangesScheduleEveryReminderAgain() {
        runBlocking { container.settings.setValue("morning", true); container.settings.setValue("evening", true) }
        scheduled(2)
        // Each of these system broadcasts on its own must bring both alarms back after receive has
        // cancelled them.
        for (action in listOf(Intent.ACTION_BOOT_COMPLETED, Intent.ACTION_TIME_CHANGED, Intent.ACTION_TIMEZONE_CHANGED, Intent.ACTION_MY_PACKAGE_REPLACED)) {
            assertEquals(mapOf("morning" to next(9, 0), "evening" to next(19, 0)), receive(Intent(action), 2))
        }
    }

    @Test
    fun theDailyRefreshWritesTheDayOnceAndDropsEarlierFiredMarks() = runBlocking {
        val yesterday = LocalDate.now().minusDays(1).toString()
        container.settings.setReminderFired("$yesterday:morning", true)
        container.settings.setReminderFired("$today:morning", true)
        // Builds the refresh coroutine on the current continuation and invokes it directly, so
        // runBlocking waits for it. Running it twice checks that a second run adds no second plan
        // row.
        repeat(2) { suspendCoroutineUninterceptedOrReturn<Any?> { DailyRefreshCoroutine(container, it, 1).invoke(null, it) } }
        assertEquals(listOf("$today|${ZonedDateTime.now().zone.id}"), rows("SELECT plan_date, time_zone FROM daily_plan"))
        // The refresh creates all three slots for today.
        assertEquals(listOf("good", "health", "task"), rows("SELECT slot FROM daily_action WHERE plan_date = '$today' ORDER BY slot"))
        // Yesterday's mark is dropped and today's is kept.
        assertNull(container.settings.readReminderFired("$yesterday:morning"))
        assertEquals(true, container.settings.readReminderFired("$today:morning"))
    }
}
