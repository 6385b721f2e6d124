/*
 * Drives TodayUi.Today over a TaskStore built on the app's container, with a clock snapshot the
 * test can swap at any moment through the now field. open seeds rows with SQL, starts the store on
 * a background scope, composes the screen and waits for its first render; await then polls the
 * rendered text while idling the main looper, since the store works on Default threads and its
 * updates reach the screen through the main looper. Each test acts through taps and checks both
 * the screen and the rows the action wrote. The scope is cancelled and settings reset after each
 * test.
 */
package unnamed

import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.AppTestSupport.container
import unnamed.AppTestSupport.exec
import unnamed.AppTestSupport.rows

/** The Today screen composed with a real TaskStore on the app's database, acted on as a person would. */
@RunWith(RobolectricTestRunner::class)
class TodayScreenTest {
    /**
     * Volatile because the store reads now from Default-dispatcher threads while the test thread
     * may replace it mid-test.
     */
    @Volatile
    private var now = ClockSnapshot(1_715_000_000_000L, "2024-05-06", 540, "UTC", 1_715_040_000_000L)
    /**
     * SupervisorJob keeps one failing child from cancelling the store's other work; the whole
     * scope is cancelled in end.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private lateinit var host: ComposeHost

    /**
     * Builds the INSERT as text: due is quoted, a null due or estimate becomes NULL, and status is
     * left to the table's default.
     */
    private fun task(id: String, title: String, due: String?, estimate: Int? = null, importance: Int = 1) =
        "INSERT INTO task (id, title, importance, due_date, estimate_minutes, created_at, updated_at, device_id) VALUES ('$id', '$title', $importance, ${due?.let { "'$it'" } ?: "NULL"}, ${estimate ?: "NULL"}, 1, 1, 'd')"

    private fun open(vararg sql: String) {
        // The container is initialized before the inserts, so the task table is there when exec
        // runs.
        runBlocking { container.ensureInitialized() }
        if (sql.isNotEmpty()) exec(*sql)
        // The clock lambda reads now on each call, so a snapshot swapped in later reaches the
        // store.
        val store = TaskStore(TodayRepository(container.repository, container.settings), { now }, scope)
        store.start { }
        host = ComposeHost(AppTestSupport.app)
        host.setContent(ComposableContent { TodayUi.Today(store, it as Composer, 0) })
        // The first render is ready once "Today's wins" appears.
        await("Today's wins")
    }

    /** Lets the store's work and the recomposition it posts run until the screen shows [text]. */
    private fun await(text: String, present: Boolean = true) {
        // At most 300 rounds with 20 ms sleeps, about 6 seconds; with present false it waits for
        // the text to go away.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (host.render().contains(text) == present) return
            Thread.sleep(20)
        }
        fail("${if (present) "no" else "still"} \"$text\" on:\n${host.render()}")
    }

    private fun tap(text: String, then: String) {
        host.tap(text)
        await(then)
    }

    @After
    fun end() {
        // Stops the store's coroutines so they do not keep running into the next test.
        scope.cancel()
        AppTestSupport.freshSettings()
    }

    @Test
    fun showsTheDayAndItsSuggestion() {
        open(task("t1", "Pay the bill", "2024-05-06", 20))
        val screen = host.render()
        for (line in listOf("Good morning", "Monday, May 6", "What next?", "Pay the bill", "It's due today.", "About 20 min.", "[button] Done")) {
            assert(screen.contains(line)) { "no \"$line\" on:\n$screen" }
        }
    }

    @Test
    fun doneShowsTheHeadlineAndUndoOrAskFollow() {
        open(task("t1", "Pay the bill", "2024-05-06"))
        tap("Done", "All done for now")
        assertEquals(listOf("done"), rows("SELECT status FROM task"))
        // Undo puts the task back to open and the screen lists it unticked again.
        tap("Undo", "[ ] Pay the bill")
        assertEquals(listOf("open"), rows("SELECT status FROM task"))
        tap("Done", "All done for now")
        tap("What next?", "It counts toward your movement goal.")
        // Asking for the next suggestion logs one "next" event keyed "task:t1".
        assertEquals(listOf("task:t1|next"), rows("SELECT rec_key, event_type FROM recommendation_event WHERE event_type = 'next'"))
    }

    @Test
    fun laterNotTodayAndSomethingElseChangeTheSuggestion() {
        open(task("t1", "Pay the bill", "2024-05-06"))
        tap("Later", "It counts toward your movement goal.")
        // Later raises postponed_count from 0 to 1 and the suggestion moves on to the movement
        // one.
        assertEquals(listOf("1"), rows("SELECT postponed_count FROM task"))
        tap("Not today", "One small kindness is enough.")
        // Not today marks the health slot dismissed in daily_action.
        assertEquals(listOf("dismissed"), rows("SELECT state FROM daily_action WHERE slot = 'health'"))
        tap("Something else", "TIME YOU HAVE")
        // After Later and Not today, the panel opens with the time choices but no OR INSTEAD list.
        await("OR INSTEAD", present = false)
    }

    @Test
    fun anotherSuggestionIsTakenFromTheList() {
        open(task("t1", "Pay the bill", "2024-05-06"))
        tap("Something else", "OR INSTEAD")
        tap("Go for a walk", "It counts toward your movement goal.")
        await("It's due today.", present = false)
        // Replacing logs exactly one event, keyed to the task that was replaced.
        assertEquals(listOf("task:t1|replace"), rows("SELECT rec_key, event_type FROM recommendation_event"))
    }

    @Test
    fun anOverdueTaskGetsANewDate() {
        // The due date 2024-05-01 is before the snapshot's date, so the suggestion offers New
        // date.
        open(task("t1", "Pay the bill", "2024-05-01"))
        tap("New date", "Due date")
        tap("Tomorrow", "(x) Tomorrow")
        tap("Save", "It's due tomorrow.")
        // Tomorrow is taken from the snapshot's date, giving 2024-05-07.
        assertEquals(listOf("2024-05-07"), rows("SELECT due_date FROM task"))
    }

    @Test
    fun theMinutesAvailableChangeTheSuggestion() {
        open(task("t1", "Pay the bill", "2024-05-06", 30))
        tap("Something else", "TIME YOU HAVE")
        // With only 10 minutes, the 30-minute task gives way to another suggestion; Any brings it
        // back.
        tap("10 min", "One small kindness is enough.")
        await("(x) 10 min")
        tap("Any", "About 30 min.")
    }

    @Test
    fun winsAreTickedReopenedAndReplaced() {
        open(task("t1", "Pay the bill", "2024-05-06"), task("t2", "Call the bank", "2024-05-07"))
        await("0 of 3")
        // Ticking a win marks the good slot done, and ticking it again reopens it.
        tap("Send a message to someone in your family", "1 of 3")
        assertEquals(listOf("done"), rows("SELECT state FROM daily_action WHERE slot = 'good'"))
        tap("Send a message to someone in your family", "0 of 3")
        tap("Replace: Pay the bill", "Call the bank")
        // Replace swaps the task slot from t1 to the other open task, t2.
        assertEquals(listOf("t2"), rows("SELECT task_id FROM daily_action WHERE slot = 'task'"))
    }

    @Test
    fun movementIsLoggedInItsSheet() {
        open()
        await("0 of 3 this week")
        await("A good day to move")
        tap("Movement", "[sheet]")
        tap("6 Monday", "[x] 6 Monday")
        // Picking 6 Monday and saving logs one walk for 2024-05-06 and the weekly count goes from
        // 0 to 1.
        tap("Save", "1 of 3 this week")
        await("[sheet]", present = false)
        assertEquals(listOf("2024-05-06|walk"), rows("SELECT session_date, activity FROM activity_session WHERE deleted_at IS NULL"))
    }

    @Test
    fun anEasyDayIsTakenAndUndone() {
        open(
            task("t1", "Pay the bill", "2024-05-06", importance = 2), task("t2", "Call the bank", "2024-05-05"),
            task("t3", "Water plants", "2024-05-04"),
        )
        // All three tasks are due on or before the snapshot's date, which is what makes them count
        // as piling up.
        await("3 tasks are piling up")
        tap("Make today easier", "An easy day")
        await("MOVING TO LATER")
        tap("Make it an easy day", "Back to a normal day")
        assertEquals(listOf("2024-05-06|t3"), rows("SELECT plan_date, prior_task_id FROM easy_day"))
        // AppUtils.buildPlan moves tasks to later days only: t2 lands on tomorrow, the first free day.
        assertEquals(listOf("t2|2024-05-07"), rows("SELECT task_id, to_date FROM easy_day_move"))
        await("1 task moved to another day")
        tap("Back to a normal day", "3 tasks are piling up")
        // Going back to a normal day removes the easy_day row.
        assertEquals(listOf("0"), rows("SELECT COUNT(*) FROM easy_day"))
    }

    @Test
    fun aTaskKeptInTheEasyDaySheetIsPlannedAgainAndStays() {
        open(task("t1", "Pay the bill", "2024-05-06", importance = 2), task("t2", "Call the bank", "2024-05-05"), task("t3", "Water plants", "2024-05-04"))
        tap("Make today easier", "MOVING TO LATER")
        tap("Keep today", "Your choice")
        await("MOVING TO LATER", present = false)
        tap("Make it an easy day", "Back to a normal day")
        // UNION ALL puts the move count first, then t2's due date: kept tasks are neither recorded
        // as moved nor given a new date.
        assertEquals(listOf("0", "2024-05-05"), rows("SELECT COUNT(*) FROM easy_day_move UNION ALL SELECT due_date FROM task WHERE id = 't2'"))
    }

    @Test
    fun aTaskIsAddedFromTheAddRow() {
        open()
        await("Plan your day")
        host.tap("What needs doing?")
        await("[sheet]")
        host.type("Title", "Buy stamps")
        // Today sets the new task's due date to the snapshot's date, 2024-05-06.
        tap("Today", "(x) Today")
        tap("Save", "[ ] Buy stamps")
        assertEquals(listOf("Buy stamps|2024-05-06"), rows("SELECT title, due_date FROM task"))
    }

    @Test
    fun theDayIsBuiltAgainWhenTheDateChanges() {
        now = ClockSnapshot(1_715_039_999_500L, "2024-05-06", 1439, "UTC", 1_715_040_000_000L)
        open()
        await("Monday, May 6")
        // Swapping in a snapshot dated 2024-05-07 while the screen is up makes the store build a
        // second day; daily_plan then holds one row per date.
        now = ClockSnapshot(1_715_040_060_000L, "2024-05-07", 1, "UTC", 1_715_126_400_000L)
        await("Tuesday, May 7")
        assertEquals(listOf("2024-05-06", "2024-05-07"), rows("SELECT plan_date FROM daily_plan ORDER BY plan_date"))
    }
}
