/*
 * Checks that addTask writes an open task row and links it into the day's task slot. The
 * repository is initialised before each test and the settings store is released after it.
 */
package unnamed

import app.normal.data.NewTask
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.AppTestSupport.container
import unnamed.AppTestSupport.rows

@RunWith(RobolectricTestRunner::class)
class AddTaskTest {
    private val day = ClockSnapshot(1_715_000_000_000L, "2024-05-06", 540, "UTC", 1_715_040_000_000L)

    @Before
    fun start() = runBlocking { container.ensureInitialized() }

    @After
    fun end() = AppTestSupport.freshSettings()

    /** generateTaskId resumes in its frame after the write and gives back the new row's id. */
    @Test
    fun addingATaskGivesBackTheIdOfItsOpenRowInTheDaysSlot() = runBlocking {
        val id = container.repository.addTask(day, NewTask("Pay the bill", 2, "2024-05-06", 10))
        // The NewTask arguments land in title, importance, due_date and estimate_minutes in that
        // order, and a new task starts with status open.
        assertEquals(listOf("Pay the bill|2|2024-05-06|10|open"), rows("SELECT title, importance, due_date, estimate_minutes, status FROM task WHERE id = '$id'"))
        // Exactly one daily_action row exists in slot task, and it points at the new id.
        assertEquals(listOf("task|$id"), rows("SELECT action_type, task_id FROM daily_action WHERE slot = 'task'"))
    }
}
