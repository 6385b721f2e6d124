/*
 * Checks the day planning and summary logic against fixed dates, so no result depends on the
 * clock. buildPlan picks a focus task and moves overdue tasks to later dates. DailySummary derives
 * counts, a deadline and penalties from one day's input. ScoreComparator orders tasks for a date
 * range. Two helpers build Task and DailyAction rows in which only the fields these tests vary can
 * be set, and every row belongs to 2024-05-06.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DayLogicTest {
    /**
     * Builds an open task whose title is its id; every other constructor argument is fixed.
     */
    private fun task(id: String, due: String?, importance: Int = 1, estimate: Int? = null, postponed: Int = 0) =
        Task(id, null, id, importance, due, estimate, "open", null, postponed, 1, 1, null, 1, "d")

    /**
     * The row id is the plan date and the slot joined by a colon, so each slot has one row for
     * 2024-05-06.
     */
    private fun action(slot: String, type: String, taskId: String? = null, minutes: Int? = null) =
        DailyAction("2024-05-06:$slot", null, "2024-05-06", slot, type, taskId, null, minutes, "open", null, 1, 1, 1, "d")

    @Test
    fun plansTheDayAndSpreadsOverdueTasks() {
        val tasks = listOf(
            task("t1", "2024-05-01", importance = 2, estimate = 30), task("t2", "2024-05-04", estimate = 60),
            task("t3", "2024-05-06"), task("t4", "2024-05-07", estimate = 100), task("t5", "2024-05-02"),
            task("t6", "2024-05-05", estimate = 50), task("t7", "2024-05-03", estimate = 90),
        )
        val rows = listOf(action("task", "task", "t3"), action("health", "move", minutes = 20), action("good", "good"))
        // t3 sits in the task slot and t5 is passed as the second argument. The asserts expect t3
        // as the focus and t1 and t5 open, while the other overdue tasks t7, t2 and t6 get new
        // dates two and three days after the plan day.
        val plan = AppUtils.buildPlan(PlanInput(rows, tasks, "2024-05-06"), listOf("t5"))
        assertEquals("t3", plan.focusId)
        assertEquals(listOf("t3", "t1", "t5"), plan.openIds)
        assertEquals(listOf("t7>2024-05-08", "t2>2024-05-09", "t6>2024-05-09"), plan.entries.map { it.id + ">" + it.newDate })
        // A move row of 20 minutes goes with an expected health limit of 10, and the good row
        // makes hasGood true.
        assertEquals(listOf(10, true, true), listOf(plan.healthLimit, plan.hasGood, plan.plan))
    }

    @Test
    fun aPostponedTaskIsNeitherFocusNorCounted() {
        val tasks = listOf(task("t1", "2024-05-05", importance = 2), task("t2", "2024-05-06"))
        // The fourth PlanInput argument marks task:t1 as postponed, so t1 is expected to lose the
        // focus to t2 even though it is more important and older. With no good row, hasGood is
        // false, and a 10-minute move row gives no health limit.
        val plan = AppUtils.buildPlan(PlanInput(listOf(action("health", "move", minutes = 10)), tasks, "2024-05-06", setOf("task:t1")), emptyList())
        assertEquals("t2", plan.focusId)
        assertEquals(listOf(null, false), listOf(plan.healthLimit, plan.hasGood))
    }

    @Test
    fun summarisesTheDay() {
        val tasks = listOf(
            TaskItem("a", "2024-05-05", 10, 300L), TaskItem("b", "2024-05-06", 40, 200L),
            TaskItem("c", "2024-05-09", 15, 100L), TaskItem("d", "2024-05-04", 5, 50L),
        )
        val entries = listOf(StatusEntry("health", "open", "Walk"), StatusEntry("task", "open", "Pay the bill"))
        val events = listOf(TaskEvent("task:d", "postpone"), TaskEvent("task:a", "dismiss"), TaskEvent("task:a", "dismiss"))
        // With 540 and 400 as the first two inputs, the expected minutesUntil of 140 equals 540
        // minus 400, and the summary is not active.
        val later = DailySummary(DailyInput(540, 400, "2024-05-06", 120, tasks, entries, events))
        assertEquals(listOf(false, 140, "Pay the bill"), listOf(later.isActive, later.minutesUntil, later.openTaskTitle))
        // d is due before the day and has a postpone event; it is expected to drop out, leaving a,
        // b and c in their input order.
        assertEquals(listOf("a", "b", "c"), later.pendingTasks.map { (it as TaskItem).id })
        // The expected 50 is a's 10 plus b's 40, both due by the plan day; 15 is the estimate of
        // c, the last pending task.
        assertEquals(listOf(50, 2, 15), listOf(later.totalMinutes, later.shortTaskCount, later.lastEstimate))
        assertEquals(100L, later.earliestDeadline)
        // Two dismiss events for task:a are expected to cost 10, and a key with no events costs 0.
        assertEquals(listOf(10, 0), listOf(later.computeDismissPenalty("task:a"), later.computeDismissPenalty("task:b")))
        val now = DailySummary(DailyInput(540, 600, "2024-05-06", 120, tasks, entries, emptyList()))
        // Once the second input passes 540 (600 here), the summary is active and no minutes are
        // left.
        assertEquals(listOf(true, 0), listOf(now.isActive, now.minutesUntil))
    }

    @Test
    fun ranksTasksForARangeHighestFirst() {
        // The same day is passed as both ends of the range.
        val day = DateHelpers.parseDay("2024-05-06")!!.toLong()
        val tasks = listOf(task("later", "2024-05-20"), task("today", "2024-05-06"), task("overdue", "2024-05-01"), task("none", null, importance = 2), task("put off", "2024-05-06", postponed = 3))
        // Expected order: overdue first, then due today, then the undated but more important task,
        // then the task due today that was postponed three times, and last the task due two weeks
        // out.
        assertEquals(listOf("overdue", "today", "none", "put off", "later"), tasks.sortedWith(ScoreComparator(day, day)).map { it.id })
    }
}
