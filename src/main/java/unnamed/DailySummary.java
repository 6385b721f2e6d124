/*
 * Derives a day's task summary from a DailyInput once, in the constructor, and stores each result
 * in a final field. Tasks whose "task:<id>" key is excluded are dropped first, and every later
 * task figure is computed from that pending list. openTaskTitle, by contrast, comes from the
 * status entries. The two methods read the input again on demand: one scores dismissals of a task,
 * the other looks up an open status entry.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class DailySummary {
    public final DailyInput input;
    public final long todayMillis;
    public final boolean isActive;
    public final int minutesUntil;
    public final ArrayList pendingTasks;
    public final String openTaskTitle;
    public final int totalMinutes;
    public final int shortTaskCount;
    public final Integer lastEstimate;
    public final Long earliestDeadline;

    public DailySummary(DailyInput input) {
        int targetMinute = input.targetMinute;
        int nowMinute = input.nowMinute;
        this.input = input;
        // A null parse result aborts construction before any derived field is set.
        Number today = DayParser.parseDay(input.today);
        if (today == null) {
            Errors.throwIllegalArgument("today must be a valid date");
            throw null;
        }
        this.todayMillis = today.longValue();
        boolean active = Checks.isWithinWindow(nowMinute, targetMinute, input.activeWindow);
        this.isActive = active;
        // Outside the active window, this is the wait until targetMinute, wrapped into one day.
        // For example, now 1380 and target 60 give floorMod(-1320, 1440) = 120.
        this.minutesUntil = active ? 0 : Math.floorMod(targetMinute - nowMinute, 1440);
        ArrayList pending = new ArrayList();
        for (Object task : input.tasks) {
            if (!Checks.isExcluded(this.input, "task:" + ((TaskItem) task).id)) {
                pending.add(task);
            }
        }
        this.pendingTasks = pending;
        Iterator<StatusEntry> it = this.input.statusEntries.iterator();
        Object found;
        while (true) {
            if (!it.hasNext()) {
                found = null;
                break;
            } else {
                found = it.next();
                StatusEntry entry = (StatusEntry) found;
                // Only the first entry with kind "task" and status "open" counts; when there is
                // none, openTaskTitle stays null.
                if (Checks.areEqual(entry.kind, "task") && Checks.areEqual(entry.status, "open")) {
                    break;
                }
            }
        }
        StatusEntry openEntry = (StatusEntry) found;
        this.openTaskTitle = openEntry != null ? openEntry.title : null;
        ArrayList dueTasks = new ArrayList();
        int size = this.pendingTasks.size();
        for (int i = 0; i < size; i++) {
            Object task = this.pendingTasks.get(i);
            Number daysLeft = DayParser.daysBetween(((TaskItem) task).dueDate, this.todayMillis);
            // Tasks whose dueDate yields null are skipped. A result of 0 or less puts the task in
            // the due set summed below, where a null estimate adds 0.
            if (daysLeft != null && daysLeft.longValue() <= 0) {
                dueTasks.add(task);
            }
        }
        int size2 = dueTasks.size();
        int total = 0;
        for (int i = 0; i < size2; i++) {
            Integer estimate = ((TaskItem) dueTasks.get(i)).estimateMinutes;
            total += estimate != null ? estimate.intValue() : 0;
        }
        this.totalMinutes = total;
        int shortCount;
        boolean isEmpty = this.pendingTasks.isEmpty();
        if (isEmpty) {
            shortCount = 0;
        } else {
            int size3 = this.pendingTasks.size();
            shortCount = 0;
            for (int i = 0; i < size3; i++) {
                Integer estimate = ((TaskItem) this.pendingTasks.get(i)).estimateMinutes;
                // A null estimate is treated as Integer.MAX_VALUE, so it never counts as 15
                // minutes or less. The negative check stops the count from overflowing silently.
                if ((estimate != null ? estimate.intValue() : Integer.MAX_VALUE) <= 15 && (shortCount = shortCount + 1) < 0) {
                    Defaults.throwCountOverflow();
                    throw null;
                }
            }
        }
        this.shortTaskCount = shortCount;
        ArrayList estimates = new ArrayList();
        int size4 = this.pendingTasks.size();
        for (int i = 0; i < size4; i++) {
            Integer estimate = ((TaskItem) this.pendingTasks.get(i)).estimateMinutes;
            if (estimate != null) {
                estimates.add(estimate);
            }
        }
        // Holds the estimate of the last pending task that has one, or null when none do.
        this.lastEstimate = (Integer) ListUtils.lastOrNull(estimates);
        Long earliest = null;
        // Takes a linear minimum over the pending deadlines, starting from the first task; an
        // empty pending list leaves earliestDeadline null.
        Iterator tasks = this.pendingTasks.iterator();
        if (tasks.hasNext()) {
            Long min = ((TaskItem) tasks.next()).deadline;
            while (tasks.hasNext()) {
                Long deadline = ((TaskItem) tasks.next()).deadline;
                if (min.compareTo(deadline) > 0) {
                    min = deadline;
                }
            }
            earliest = min;
        }
        this.earliestDeadline = earliest;
    }

    /**
     * Counts this input's events for taskId whose action is "dismiss"; a null or empty list counts
     * 0. The count is capped at 3 and then multiplied by 5, so two dismissals give 10 and five
     * give 15, keeping the result between 0 and 15.
     */
    public final int computeDismissPenalty(String taskId) {
        List events = this.input.events;
        int count = 0;
        if (events != null && !events.isEmpty()) {
            Iterator it = events.iterator();
            while (it.hasNext()) {
                TaskEvent event = (TaskEvent) it.next();
                if (Checks.areEqual(event.taskId, taskId) && Checks.areEqual(event.action, "dismiss") && (count = count + 1) < 0) {
                    Defaults.throwCountOverflow();
                    throw null;
                }
            }
        }
        return Math.min(3, count) * 5;
    }

    /**
     * Returns the first status entry whose kind equals the given string and whose status is
     * "open", or null when none matches.
     */
    public final StatusEntry findOpenTask(String taskId) {
        Iterator it = this.input.statusEntries.iterator();
        Object found;
        while (true) {
            if (!it.hasNext()) {
                found = null;
                break;
            }
            found = it.next();
            StatusEntry entry = (StatusEntry) found;
            if (Checks.areEqual(entry.kind, taskId) && Checks.areEqual(entry.status, "open")) {
                break;
            }
        }
        return (StatusEntry) found;
    }
}
