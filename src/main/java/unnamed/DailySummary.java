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

    /**
     * All fields are derived once here from input. Construction fails when today cannot be parsed
     * as a day.
     */
    public DailySummary(DailyInput input) {
        int i = input.targetMinute;
        int i2 = input.nowMinute;
        this.input = input;
        Number today = DayParser.parseDay(input.today);
        // If the helper returns instead of throwing, throw null still aborts with a
        // NullPointerException.
        if (today == null) {
            Errors.throwIllegalArgument("today must be a valid date");
            throw null;
        }
        this.todayMillis = today.longValue();
        boolean active = Checks.isWithinWindow(i2, i, input.activeWindow);
        this.isActive = active;
        // Wraps into one day. For example, now 1380 and target 60 give floorMod(-1320, 1440) =
        // 120. The result is 0 while inside the active window.
        this.minutesUntil = active ? 0 : Math.floorMod(i - i2, 1440);
        List<TaskItem> list = input.tasks;
        ArrayList arrayList = new ArrayList();
        for (Object obj : list) {
            // A task drops out when the key "task:" plus its id is excluded. Surviving tasks keep
            // their input order.
            if (!Checks.isExcluded(this.input, "task:" + ((TaskItem) obj).id)) {
                arrayList.add(obj);
            }
        }
        this.pendingTasks = arrayList;
        // Takes the first entry whose kind is "task" and status is "open". The result is null when
        // there is none.
        Iterator<StatusEntry> it = this.input.statusEntries.iterator();
        Object obj;
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            } else {
                obj = it.next();
                StatusEntry entry = (StatusEntry) obj;
                if (Checks.areEqual(entry.kind, "task") && Checks.areEqual(entry.status, "open")) {
                    break;
                }
            }
        }
        StatusEntry openEntry = (StatusEntry) obj;
        this.openTaskTitle = openEntry != null ? openEntry.title : null;
        ArrayList arrayList2 = this.pendingTasks;
        ArrayList arrayList3 = new ArrayList();
        int size = arrayList2.size();
        for (int i3 = 0; i3 < size; i3++) {
            Object obj2 = arrayList2.get(i3);
            Number daysLeft = DayParser.daysBetween(((TaskItem) obj2).dueDate, this.todayMillis);
            // Keeps tasks whose day count is zero or negative. A null count excludes the task.
            if (daysLeft != null && daysLeft.longValue() <= 0) {
                arrayList3.add(obj2);
            }
        }
        ArrayList arrayList4 = arrayList3;
        int size2 = arrayList4.size();
        int i4 = 0;
        for (int i5 = 0; i5 < size2; i5++) {
            // Tasks without an estimate add 0 to the total.
            Integer num = ((TaskItem) arrayList4.get(i5)).estimateMinutes;
            i4 += num != null ? num.intValue() : 0;
        }
        this.totalMinutes = i4;
        ArrayList arrayList5 = this.pendingTasks;
        boolean isEmpty = arrayList5.isEmpty();
        if (isEmpty) {
            i = 0;
        } else {
            int size3 = arrayList5.size();
            i = 0;
            for (int i7 = 0; i7 < size3; i7++) {
                Integer num2 = ((TaskItem) arrayList5.get(i7)).estimateMinutes;
                // A missing estimate is treated as Integer.MAX_VALUE, so it never counts as short
                // (15 minutes or less). The counter throws rather than wrap negative.
                if ((num2 != null ? num2.intValue() : Integer.MAX_VALUE) <= 15 && (i = i + 1) < 0) {
                    Defaults.throwCountOverflow();
                    throw null;
                }
            }
        }
        this.shortTaskCount = i;
        ArrayList arrayList6 = this.pendingTasks;
        ArrayList arrayList7 = new ArrayList();
        int size4 = arrayList6.size();
        for (int i8 = 0; i8 < size4; i8++) {
            Integer num3 = ((TaskItem) arrayList6.get(i8)).estimateMinutes;
            if (num3 != null) {
                arrayList7.add(num3);
            }
        }
        // This is the last non-null estimate in pending order, or null when no task has one.
        this.lastEstimate = (Integer) ListUtils.lastOrNull(arrayList7);
        Long earliest = null;
        // Every pending task needs a non-null deadline, because compareTo dereferences both sides.
        // Ties keep the earlier task, and an empty list yields null.
        Iterator it2 = this.pendingTasks.iterator();
        if (it2.hasNext()) {
            Long l = ((TaskItem) it2.next()).deadline;
            while (it2.hasNext()) {
                Long l2 = ((TaskItem) it2.next()).deadline;
                if (l.compareTo(l2) > 0) {
                    l = l2;
                }
            }
            earliest = l;
        }
        this.earliestDeadline = earliest;
    }

    /**
     * Counts "dismiss" events for taskId, capped at 3 and multiplied by 5, so the result is 0, 5,
     * 10 or 15. Four dismisses give 15.
     */
    public final int computeDismissPenalty(String taskId) {
        List list = this.input.events;
        int i = 0;
        if (list != null && !list.isEmpty()) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                TaskEvent event = (TaskEvent) it.next();
                if (Checks.areEqual(event.taskId, taskId) && Checks.areEqual(event.action, "dismiss") && (i = i + 1) < 0) {
                    Defaults.throwCountOverflow();
                    throw null;
                }
            }
        }
        return Math.min(3, i) * 5;
    }

    /**
     * Returns the first open entry whose kind equals the given value, or null.
     */
    public final StatusEntry findOpenTask(String taskId) {
        Iterator it = this.input.statusEntries.iterator();
        Object obj;
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            StatusEntry entry = (StatusEntry) obj;
            if (Checks.areEqual(entry.kind, taskId) && Checks.areEqual(entry.status, "open")) {
                break;
            }
        }
        return (StatusEntry) obj;
    }
}
