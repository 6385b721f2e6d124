/*
 * Exercises the repository's day operations against real SQL: rows are seeded with exec, the
 * operation runs, and rows reads the tables back. Each test starts from an initialised container.
 * day fixes the clock so the expected dates and timestamps are known: its first value becomes
 * completed_at and its last value the postpone time.
 */
package unnamed

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.AppTestSupport.container
import unnamed.AppTestSupport.exec
import unnamed.AppTestSupport.rows

@RunWith(RobolectricTestRunner::class)
class DataOperationsTest {
    private val day = ClockSnapshot(1_715_000_000_000L, "2024-05-06", 540, "UTC", 1_715_040_000_000L)
    private val repository get() = container.repository

    /**
     * importance defaults to 1, and a null due date is written as SQL NULL instead of a quoted
     * string. created_at, updated_at and device_id get fixed values.
     */
    private fun task(id: String, title: String, due: String?, importance: Int = 1) =
        "INSERT INTO task (id, title, importance, due_date, created_at, updated_at, device_id) VALUES ('$id', '$title', $importance, ${due?.let { "'$it'" } ?: "NULL"}, 1, 1, 'd')"

    @Before
    fun start() = runBlocking { container.ensureInitialized() }

    @After
    fun end() = AppTestSupport.freshSettings()

    @Test
    fun taskActionQueriesReadAndClearADay() = runBlocking {
        exec(
            task("t1", "Pay the bill", "2024-05-06"),
            "INSERT INTO daily_plan (plan_date, time_zone, created_at, updated_at, device_id) VALUES ('2024-05-06', 'UTC', 1, 1, 'd')",
            "INSERT INTO daily_action (id, plan_date, slot, action_type, created_at, updated_at, device_id, state) VALUES ('a1', '2024-05-06', 'good', 'good', 1, 1, 'd', 'done'), ('a2', '2024-05-06', 'task', 'task', 1, 1, 'd', 'open'), ('a3', '2024-05-06', 'health', 'move', 1, 1, 'd', 'open')",
            "INSERT INTO activity_session (id, session_date, activity, minutes, source, created_at, updated_at, device_id) VALUES ('s1', '2024-05-04', 'walk', 15, 'app', 1, 1, 'd'), ('s2', '2024-05-01', 'walk', 15, 'app', 1, 1, 'd')",
            "INSERT INTO easy_day VALUES ('2024-05-06', 5, 't1', 20, 1, 'd')",
            "INSERT INTO easy_day_move VALUES ('m1', '2024-05-06', 't1', '2024-05-06', '2024-05-07', 'd')",
            "INSERT INTO recommendation_event VALUES ('e1', 'task:t1', 'task', 'complete', 1, NULL, 'd'), ('e2', 'task:t1', 'task', 'complete', 2, NULL, 'd')",
        )
        // run executes TaskAction with the given argument and kind on the repository's database.
        // The argument defaults to the seeded day, and the type of the result depends on the kind.
        suspend fun run(kind: Int, arg: String = "2024-05-06") = DbRunner.execute(TaskAction(arg, kind), repository.reminderDao.database, false, true)
        assertEquals(true, run(12))
        // With argument 2024-05-02, only the 2024-05-04 walk session comes back; the 2024-05-01
        // session is earlier and is left out.
        assertEquals(listOf("2024-05-04"), run(13, "2024-05-02"))
        // The actions were inserted as good, task, health, yet they come back as task, health,
        // good.
        assertEquals(listOf("task", "health", "good"), (run(14) as List<*>).map { (it as DailyAction).slot })
        assertEquals(listOf("2024-05-07"), (run(15) as List<*>).map { (it as EasyDayMove).toDate })
        assertEquals("Pay the bill", (run(16, "t1") as Task).title)
        assertEquals(1, run(17))
        assertEquals(true, (run(23) as EasyDay).goodWasOpen)
        // Both events share the key task:t1, and only e2, the one with the later at_ms, is
        // removed.
        run(22, "task:t1")
        assertEquals(listOf("e1"), rows("SELECT id FROM recommendation_event"))
        // Between them, kinds 18 to 21 empty daily_plan, daily_action, easy_day and easy_day_move,
        // as the counts below show.
        for (kind in 18..21) run(kind)
        assertEquals(listOf("0|0|0|0"), rows("SELECT (SELECT COUNT(*) FROM daily_plan), (SELECT COUNT(*) FROM daily_action), (SELECT COUNT(*) FROM easy_day), (SELECT COUNT(*) FROM easy_day_move)"))
    }

    @Test
    fun writesTheDaysOpenRowsOnce() = runBlocking {
        exec(task("t1", "Pay the bill", "2024-05-07"), task("t2", "Call the bank", "2024-05-03"))
        repository.ensureDayStarted(day)
        // The second call is a minute later on the same date. Finding one plan and three actions
        // afterwards shows that the day's rows are written only once.
        repository.ensureDayStarted(day.copy(epochMillis = day.epochMillis + 60_000))
        assertEquals(listOf("2024-05-06|UTC"), rows("SELECT plan_date, time_zone FROM daily_plan"))
        // Task t2, due 2024-05-03, fills the task slot instead of t1, due the next day. Each
        // action id is the date and the slot joined by a colon.
        assertEquals(
            listOf("2024-05-06:task|task|t2|open", "2024-05-06:health|move|null|open", "2024-05-06:good|good|null|open"),
            rows("SELECT id, action_type, task_id, state FROM daily_action ORDER BY created_at, CASE slot WHEN 'task' THEN 0 WHEN 'health' THEN 1 ELSE 2 END"),
        )
        assertEquals(listOf("walk|15"), rows("SELECT action_key, minutes FROM daily_action WHERE slot = 'health'"))
    }

    @Test
    fun completesAnOpenTaskAndReopensIt() = runBlocking {
        exec(task("t1", "Pay the bill", "2024-05-06"))
        repository.ensureDayStarted(day)
        repository.runAndCompleteOpenTask(day, "t1")
        assertEquals(listOf("done"), rows("SELECT status FROM task"))
        assertEquals(listOf("done"), rows("SELECT state FROM daily_action WHERE slot = 'task'"))
        assertEquals(listOf("task:t1|complete"), rows("SELECT rec_key, event_type FROM recommendation_event"))

        // runAndRebuild undoes all three effects of completing: the task and its slot go back to
        // open, and the complete event is deleted.
        repository.runAndRebuild(day, "t1")
        assertEquals(listOf("open"), rows("SELECT status FROM task"))
        assertEquals(listOf("open"), rows("SELECT state FROM daily_action WHERE slot = 'task'"))
        assertEquals(emptyList<String>(), rows("SELECT id FROM recommendation_event"))
    }

    @Test
    fun completingATaskThatIsNotOpenFails() = runBlocking {
        exec(task("t1", "Pay the bill", null), "UPDATE task SET status = 'done', completed_at = 5")
        // The task is already done, so both paths throw, each with its own exception type.
        assertTrue(runCatching { repository.runAndCompleteOpenTask(day, "t1") }.exceptionOrNull() is EmptyResultException)
        assertTrue(runCatching { TaskCompleteContinuation(repository, day, "t1", "d") }.exceptionOrNull() is TaskStateException)
    }

    @Test
    fun completesATaskFromAReminder() = runBlocking {
        exec(task("t1", "Pay the bill", "2024-05-06"))
        repository.ensureDayStarted(day)
        // Constructing the continuation does the work. The task takes day's epochMillis as
        // completed_at, the event records the device id passed in, and the task's slot row turns
        // done.
        TaskCompleteContinuation(repository, day, "t1", "device")
        assertEquals(listOf("done|1715000000000"), rows("SELECT status, completed_at FROM task"))
        assertEquals(listOf("task:t1|task|complete|device"), rows("SELECT rec_key, kind, event_type, device_id FROM recommendation_event"))
        assertEquals(listOf("done"), rows("SELECT state FROM daily_action WHERE task_id = 't1'"))
    }

    @Test
    fun recordsPostponesAndDismissals() = runBlocking {
        exec(task("t1", "Pay the bill", "2024-05-06"))
        repository.ensureDayStarted(day)
        TaskActionContinuation(repository, "d", "task:t1", "task", "postpone", day, day.nextMidnightMillis, "t1")
        TaskActionContinuation(repository, "d", "move", "move", "dismiss", day, 0, "t1")
        TaskActionContinuation(repository, "d", "task:t1", "task", "dismiss", day, 0, "t1")
        // Only the postpone raised postponed_count; the later dismissal of the same task left it
        // at 1.
        assertEquals(listOf("1"), rows("SELECT postponed_count FROM task"))
        // The postpone event keeps day.nextMidnightMillis as until_ms, while the dismissals store
        // the 0 passed in.
        assertEquals(listOf("task:t1|postpone|1715040000000", "move|dismiss|0", "task:t1|dismiss|0"), rows("SELECT rec_key, event_type, until_ms FROM recommendation_event ORDER BY rowid"))
        // Dismissing the key move turns the health slot dismissed, and dismissing task:t1 does the
        // same to the task slot, leaving good open.
        assertEquals(listOf("task|dismissed", "health|dismissed", "good|open"), rows("SELECT slot, state FROM daily_action ORDER BY CASE slot WHEN 'task' THEN 0 WHEN 'health' THEN 1 ELSE 2 END"))
    }

    @Test
    fun undoesAnEasyDay() = runBlocking {
        exec(task("t1", "Pay the bill", "2024-05-06", 2), task("t2", "Call the bank", "2024-05-06"))
        repository.ensureDayStarted(day)
        // These updates set up an applied easy day: t1 is pushed to 2024-05-08, the task slot is
        // handed to t2, health is cut to 5 minutes and good is skipped. The easy_day and
        // easy_day_move rows record the change.
        exec(
            "UPDATE task SET due_date = '2024-05-08' WHERE id = 't1'",
            "UPDATE daily_action SET task_id = 't2' WHERE slot = 'task'",
            "UPDATE daily_action SET minutes = 5 WHERE slot = 'health'",
            "UPDATE daily_action SET state = 'skipped' WHERE slot = 'good'",
            "INSERT INTO easy_day VALUES ('2024-05-06', 5, 't1', 15, 1, 'd')",
            "INSERT INTO easy_day_move VALUES ('m1', '2024-05-06', 't1', '2024-05-06', '2024-05-08', 'd')",
        )
        // Afterwards, t1's due date, the task slot, the health minutes and the good state match
        // what the easy_day and easy_day_move rows held, and both tables are emptied.
        HealthCheckCoroutine(1, repository, day).invoke()
        assertEquals(listOf("2024-05-06"), rows("SELECT due_date FROM task WHERE id = 't1'"))
        assertEquals(listOf("task|t1|open", "health|null|open", "good|null|open"), rows("SELECT slot, task_id, state FROM daily_action ORDER BY CASE slot WHEN 'task' THEN 0 WHEN 'health' THEN 1 ELSE 2 END"))
        assertEquals(listOf("15"), rows("SELECT minutes FROM daily_action WHERE slot = 'health'"))
        assertEquals(listOf("0|0"), rows("SELECT (SELECT COUNT(*) FROM easy_day), (SELECT COUNT(*) FROM easy_day_move)"))
    }
}
