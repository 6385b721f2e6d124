/*
 * Exercises the Tasks screen over the app's real database under Robolectric. Rows go in through
 * raw SQL, and show composes TasksScreen over a TasksViewModel whose clock is fixed at 2024-05-06
 * 09:00 UTC, so labels such as Today, Tomorrow and Overdue stay the same from run to run. Database
 * work runs off the main thread, so settle alternates idling the main looper with short sleeps
 * until a condition holds. Assertions compare the rendered text or read rows back with SQL. After
 * each test the shared DataStore instance is cleared and the uncaught-exception handler removed.
 */
package unnamed

import android.os.Looper
import app.normal.NormalApplication
import java.time.Clock
import java.time.Instant
import java.time.ZoneOffset
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AppTestSupport.rows

@RunWith(RobolectricTestRunner::class)
class TasksScreenTest {
    /**
     * A getter, so app and container are read from the current application on each use.
     */
    private val app get() = RuntimeEnvironment.getApplication() as NormalApplication
    private val container get() = app.container.value
    /**
     * With this date, due 2024-05-06 reads as Today, 2024-05-07 as Tomorrow, 2024-05-01 as Overdue
     * since May 1 and 2024-05-20 as Due May 20.
     */
    private val clock = Clock.fixed(Instant.parse("2024-05-06T09:00:00Z"), ZoneOffset.UTC)
    private lateinit var host: ComposeHost

    @After
    fun end() {
        // DataStoreHolder outlives a single test, so its instance is dropped here before the next
        // test builds its own.
        DataStoreHolder.delegate.instance = null
        // Removes the handler the double-tap test installs, so a later test's failures are not
        // quietly collected into its list.
        Thread.currentThread().uncaughtExceptionHandler = null
    }

    /**
     * Values bind to the placeholders in column order, and a null due or estimate binds as SQL
     * NULL; runBlocking waits for the insert so show sees the row.
     */
    private fun task(id: String, title: String, importance: Int, due: String?, estimate: Int?, status: String = "open") = runBlocking {
        DbRunner.execute({ db: Database ->
            db.update(
                "INSERT INTO task (id, title, importance, due_date, estimate_minutes, status, created_at, updated_at, device_id) VALUES (?, ?, ?, ?, ?, ?, ?, ?, 'd')",
                id, title, importance, due, estimate, status, ++created, 1,
            )
        }, container.repository.reminderDao.database, false, true)
    }

    /**
     * JUnit makes a new test instance for each test, so this starts at 0 every time.
     */
    private var created = 0L

    /** The Tasks screen over a view model at 2024-05-06, once it shows what the database holds. */
    private fun show(): ComposeHost {
        val viewModel = TasksViewModel(container, clock)
        host = ComposeHost(app)
        host.setContent(ComposableContent { TaskUi.TasksScreen(viewModel, it as Composer, 0) })
        // tasks stays null until the first load, so an empty database still ends the wait once it
        // has been read.
        settle { viewModel.state.value.tasks != null }
        // The state reached the screen's collector with the post this idle runs.
        shadowOf(Looper.getMainLooper()).idle()
        return host
    }

    /** Lets the database work and the main looper run until the condition holds. */
    private fun settle(condition: () -> Boolean) {
        // At most 500 rounds with 10 ms sleeps, about 5 seconds, before failing with the rendered
        // screen; host must already be set because the failure message renders it.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("not settled:\n" + host.render())
    }

    private fun screen() = host.render()

    @Test
    fun listsOpenAndDoneTasksWithTheirDueLabels() {
        task("a", "Pay the bill", 2, "2024-05-06", 30)
        task("b", "Call the bank", 1, "2024-05-07", null)
        task("c", "Water plants", 0, "2024-05-01", 120)
        task("d", "Book trip", 1, "2024-05-20", 60)
        task("e", "Old chore", 1, null, null, "done")
        // Importance 2 shows as Important, 120 minutes as 2 hours and 60 as 1 hour, and the done
        // row sits under its own Done heading.
        show()
        assertEquals(
            """
            Tasks
            [button] Add task
            Open
            [ ] Mark as done: Pay the bill
            [button] Pay the bill Important · Today · 30 min
            [button] Delete: Pay the bill
            [ ] Mark as done: Call the bank
            [button] Call the bank Tomorrow
            [button] Delete: Call the bank
            [ ] Mark as done: Water plants
            [button] Water plants Overdue since May 1 · 2 hours
            [button] Delete: Water plants
            [ ] Mark as done: Book trip
            [button] Book trip Due May 20 · 1 hour
            [button] Delete: Book trip
            Done
            [x] Reopen: Old chore
            [button] Old chore
            [button] Delete: Old chore
            """.trimIndent(),
            screen().trim(),
        )
    }

    @Test
    fun addsATaskFromTheSheetButNotAnEmptyTitle() {
        show()
        assertEquals("Tasks\n[button] Add task\nNo tasks yet. Add one when you're ready.", screen().trim())
        host.tap("Add task")
        // Saving with an empty title leaves the sheet open, as the next assertion checks.
        host.tap("Save")
        assertTrue(screen().contains("[sheet]"))
        host.type("Title", "Buy stamps")
        // Tomorrow is read from the fixed clock as 2024-05-07, Important stores importance 2 and
        // 30 min stores an estimate of 30.
        host.tap("Tomorrow")
        host.tap("Important")
        host.tap("30 min")
        host.tap("Save")
        settle { screen().contains("Buy stamps") }
        assertEquals(listOf("Buy stamps|2|2024-05-07|30|open"), rows("SELECT title, importance, due_date, estimate_minutes, status FROM task"))
        assertTrue(!screen().contains("[sheet]"))
        assertTrue(screen().contains("[button] Buy stamps Important · Tomorrow · 30 min"))
    }

    @Test
    fun editsATaskWithADatePickedInTheDialog() {
        task("b", "Call the bank", 1, null, null)
        show()
        host.tap("Call the bank")
        // The edit sheet opens with the row's title already in the Title field.
        assertTrue(screen(), screen().contains("  Edit task\n  [field: Call the bank] Title"))
        host.type("Title", "Call the bank at ten")
        host.tap("Pick a date")
        // The dialog's field takes the date as typed in yyyy-MM-dd form; 2024-05-20 then shows
        // selected as Mon, May 20.
        host.type("yyyy-MM-dd", "2024-05-20")
        host.tap("Done")
        assertTrue(screen(), screen().contains("(x) Mon, May 20"))
        host.tap("1 hour")
        host.tap("Save")
        settle { screen().contains("Call the bank at ten") }
        // Importance stays at the inserted 1, and 1 hour is stored as an estimate of 60.
        assertEquals(listOf("Call the bank at ten|1|2024-05-20|60"), rows("SELECT title, importance, due_date, estimate_minutes FROM task"))
        assertTrue(screen().contains("[button] Call the bank at ten Due May 20 · 1 hour"))
    }

    @Test
    fun completesReopensAndDeletesATaskWithWordInTheSnackbar() {
        task("a", "Pay the bill", 1, "2024-05-06", null)
        host = ComposeHost(app)
        // Composed through TasksScreens.show instead of show(), and the waits look at the screen
        // itself; the Task done and Task deleted snackbar texts are expected on this path.
        host.setContent(ComposableContent { TasksScreens.show(container, it, 0) })
        settle { screen().contains("Pay the bill") }
        host.tap("Mark as done: Pay the bill")
        settle { screen().contains("Task done") }
        assertEquals(listOf("done"), rows("SELECT status FROM task"))
        assertTrue(screen().contains("Done\n[x] Reopen: Pay the bill"))

        host.tap("Reopen: Pay the bill")
        settle { screen().contains("[ ] Mark as done: Pay the bill") }
        assertEquals(listOf("open"), rows("SELECT status FROM task"))

        host.tap("Delete: Pay the bill")
        settle { screen().contains("Task deleted") }
        // Counts only rows without deleted_at, so the check holds whether a deleted row is marked
        // or removed.
        assertEquals(listOf("0"), rows("SELECT COUNT(*) FROM task WHERE deleted_at IS NULL"))
        assertTrue(screen().contains("No tasks yet."))
    }

    @Test
    fun aRowTappedTwiceBeforeTheListChangesIsCompletedOnceWithoutAFailure() {
        task("a", "Pay the bill", 1, null, null)
        val failures = ArrayList<Throwable>()
        // Failures thrown on this thread are collected here instead of ending the test, so the
        // list can be checked at the end.
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> failures.add(e) }
        show()
        host.tap("Mark as done: Pay the bill")
        // Both taps land before the list changes, so the second one hits the row the first one
        // already completed.
        host.tap("Mark as done: Pay the bill")
        settle { screen().contains("[x] Reopen: Pay the bill") }
        // Changes run one at a time in order, so once the reopen shows, the second tap has run too.
        host.tap("Reopen: Pay the bill")
        settle { screen().contains("[ ] Mark as done: Pay the bill") }
        assertEquals(emptyList<Throwable>(), failures)
        // The status is open, so no completion from the second tap ran after the reopen.
        assertEquals(listOf("open"), rows("SELECT status FROM task"))
    }
}
