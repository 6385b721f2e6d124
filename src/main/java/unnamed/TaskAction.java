/*
 * Runs one of twenty-eight branches, chosen by the kind fixed at construction, and each branch
 * uses the stored string argument. Kinds 0 to 11, 24 to 26 and any kind outside 0 to 26 write to a
 * SettingsEditor. Kinds 12 to 23 each run one SQL statement on a Database. The input must match
 * the type that kind expects, or the cast throws ClassCastException. Every database branch
 * prepares a statement, binds the argument to its only placeholder, steps it and closes it in a
 * finally block. It then returns Unit, a Boolean, an Integer, a list or a row object that may be
 * null.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One-argument action picked by {@code kind}: either a semantics setter on a {@link SettingsEditor}
 * or a daily-plan query against a {@link Database}, both driven by the same string argument.
 */
public final class TaskAction implements Function1 {
    public final int kind;
    public final String argument;

    /**
     * The parameter order puts the argument first and the kind second, the reverse of the field
     * order.
     */
    public TaskAction(String argument, int kind) {
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object input) {
        // This one try covers the casts, the editor writes, the SQL calls and close, so any
        // failure from them reaches the same catch.
        try {
            switch (this.kind) {
            case 0: {
                var receiver = (SettingsEditor) input;
                // The mode is set before the text. Kind 7 is the counterpart: it sets mode 0 and
                // then a value instead.
                SettingsWriter.setMode(receiver, 1);
                SettingsWriter.setText(receiver, this.argument);
                return Unit.INSTANCE;
            }
            // Kinds 1, 2, 3, 10, 24, 25 and 26 all make the same single setValue call with the
            // argument.
            case 1: {
                var receiver = (SettingsEditor) input;
                SettingsWriter.setValue(receiver, this.argument);
                return Unit.INSTANCE;
            }
            case 2: {
                var receiver = (SettingsEditor) input;
                SettingsWriter.setValue(receiver, this.argument);
                return Unit.INSTANCE;
            }
            case 3: {
                var receiver = (SettingsEditor) input;
                SettingsWriter.setValue(receiver, this.argument);
                return Unit.INSTANCE;
            }
            case 4: {
                var receiver = (SettingsEditor) input;
                // Kinds 4 and 5 store the argument as a one-element JsonString list under
                // ACTIVE_TEXT, then set level 0.
                JsonString text = new JsonString(this.argument);
                receiver.put(SettingNames.ACTIVE_TEXT, Builders.listOf(text));
                SettingsWriter.setLevel(receiver, 0);
                return Unit.INSTANCE;
            }
            case 5: {
                var receiver = (SettingsEditor) input;
                JsonString text = new JsonString(this.argument);
                receiver.put(SettingNames.ACTIVE_TEXT, Builders.listOf(text));
                SettingsWriter.setLevel(receiver, 0);
                return Unit.INSTANCE;
            }
            case 6: {
                var receiver = (SettingsEditor) input;
                // Kinds 6 and 8 set only the text.
                SettingsWriter.setText(receiver, this.argument);
                return Unit.INSTANCE;
            }
            case 7: {
                var receiver = (SettingsEditor) input;
                SettingsWriter.setMode(receiver, 0);
                SettingsWriter.setValue(receiver, this.argument);
                return Unit.INSTANCE;
            }
            case 8: {
                var receiver = (SettingsEditor) input;
                SettingsWriter.setText(receiver, this.argument);
                return Unit.INSTANCE;
            }
            case 9: {
                var receiver = (SettingsEditor) input;
                SettingsWriter.setValue(receiver, this.argument);
                // Kind 9 is the only branch that sets level 5, and it does so after the value.
                SettingsWriter.setLevel(receiver, 5);
                return Unit.INSTANCE;
            }
            case 10: {
                var receiver = (SettingsEditor) input;
                SettingsWriter.setValue(receiver, this.argument);
                return Unit.INSTANCE;
            }
            case 11: {
                var receiver = (SettingsEditor) input;
                SettingsWriter.setText(receiver, this.argument);
                SettingKey lastValue = SettingNames.LAST_VALUE;
                // Boxed as a Float so that put receives an object. LAST_VALUE is reset to zero
                // after the text is set.
                Float zero = 0.0F;
                receiver.put(lastValue, zero);
                return Unit.INSTANCE;
            }
            case 12: {
                var database = (Database) input;
                // EXISTS yields one row holding 0 or 1. A daily_plan row with this date gives 1,
                // so true; none gives 0, so false. If step finds no row, the result stays false.
                Statement statement = database.prepare("SELECT EXISTS(SELECT 1 FROM daily_plan WHERE plan_date = ?)");
                int exists = 0;
                try {
                    // The argument goes to placeholder index 1, the first one, since statement
                    // parameters count from 1.
                    statement.bindText(this.argument, 1);
                    if (statement.step() && (int) statement.getLong(0) != 0) {
                        exists = 1;
                    }
                } finally {
                    // Closing in finally releases the statement even when bind, step or a read
                    // throws. A failure in close itself also goes to the outer catch.
                    statement.close();
                }
                return exists != 0;
            }
            case 13: {
                var database = (Database) input;
                // Collects the session_date of every session that is not deleted and is on or
                // after the argument. With no ORDER BY, the list order is not fixed, and no match
                // gives an empty list.
                Statement statement = database.prepare("SELECT session_date FROM activity_session WHERE deleted_at IS NULL AND session_date >= ?");
                ArrayList<String> list;
                try {
                    statement.bindText(this.argument, 1);
                    list = new ArrayList<>();
                    while (statement.step()) {
                        list.add(statement.getText(0));
                    }
                } finally {
                    statement.close();
                }
                return list;
            }
            case 14: {
                var database = (Database) input;
                // Rows are ranked by slot: task 0, health 1, anything else 2. For example, slots
                // health, other and task come back as task, health, other. Rows with the same rank
                // have no defined order.
                Statement statement = database.prepare("SELECT * FROM daily_action WHERE plan_date = ?\n           ORDER BY CASE slot WHEN 'task' THEN 0 WHEN 'health' THEN 1 ELSE 2 END");
                ArrayList<DailyAction> list;
                try {
                    statement.bindText(this.argument, 1);
                    // Column positions are looked up by name once, before the loop, so the order
                    // of columns in SELECT * does not matter.
                    int idColumn = DbUtils.columnIndex(statement, "id");
                    int ownerIdColumn = DbUtils.columnIndex(statement, "owner_id");
                    int planDateColumn = DbUtils.columnIndex(statement, "plan_date");
                    int slotColumn = DbUtils.columnIndex(statement, "slot");
                    int actionTypeColumn = DbUtils.columnIndex(statement, "action_type");
                    int taskIdColumn = DbUtils.columnIndex(statement, "task_id");
                    int actionKeyColumn = DbUtils.columnIndex(statement, "action_key");
                    int minutesColumn = DbUtils.columnIndex(statement, "minutes");
                    int stateColumn = DbUtils.columnIndex(statement, "state");
                    int completedAtColumn = DbUtils.columnIndex(statement, "completed_at");
                    int createdAtColumn = DbUtils.columnIndex(statement, "created_at");
                    int updatedAtColumn = DbUtils.columnIndex(statement, "updated_at");
                    int versionColumn = DbUtils.columnIndex(statement, "version");
                    int deviceIdColumn = DbUtils.columnIndex(statement, "device_id");
                    list = new ArrayList<>();
                    while (statement.step()) {
                        String id = statement.getText(idColumn);
                        // Columns that may be null are checked with isNull and become Java null.
                        // The rest are read directly.
                        String ownerId = statement.isNull(ownerIdColumn) ? null : statement.getText(ownerIdColumn);
                        String planDate = statement.getText(planDateColumn);
                        String slot = statement.getText(slotColumn);
                        String actionType = statement.getText(actionTypeColumn);
                        String taskId = statement.isNull(taskIdColumn) ? null : statement.getText(taskIdColumn);
                        String actionKey = statement.isNull(actionKeyColumn) ? null : statement.getText(actionKeyColumn);
                        Integer minutes;
                        if (statement.isNull(minutesColumn)) {
                            minutes = null;
                        } else {
                            // Long values are narrowed to int by a cast, so a stored value outside
                            // int range wraps around.
                            minutes = (int) statement.getLong(minutesColumn);
                        }
                        String state = statement.getText(stateColumn);
                        Long completedAt = statement.isNull(completedAtColumn) ? null : Long.valueOf(statement.getLong(completedAtColumn));
                        long createdAt = statement.getLong(createdAtColumn);
                        long updatedAt = statement.getLong(updatedAtColumn);
                        int version = (int) statement.getLong(versionColumn);
                        String deviceId = statement.getText(deviceIdColumn);
                        list.add(new DailyAction(id, ownerId, planDate, slot, actionType, taskId, actionKey, minutes, state, completedAt, createdAt, updatedAt, version, deviceId));
                    }
                } finally {
                    statement.close();
                }
                return list;
            }
            case 15: {
                var database = (Database) input;
                // Every easy_day_move column is read as text, with no null checks.
                Statement statement = database.prepare("SELECT * FROM easy_day_move WHERE plan_date = ?");
                ArrayList<EasyDayMove> list;
                try {
                    statement.bindText(this.argument, 1);
                    int idColumn = DbUtils.columnIndex(statement, "id");
                    int planDateColumn = DbUtils.columnIndex(statement, "plan_date");
                    int taskIdColumn = DbUtils.columnIndex(statement, "task_id");
                    int fromDateColumn = DbUtils.columnIndex(statement, "from_date");
                    int toDateColumn = DbUtils.columnIndex(statement, "to_date");
                    int deviceIdColumn = DbUtils.columnIndex(statement, "device_id");
                    list = new ArrayList<>();
                    while (statement.step()) {
                        String id = statement.getText(idColumn);
                        String planDate = statement.getText(planDateColumn);
                        String taskId = statement.getText(taskIdColumn);
                        String fromDate = statement.getText(fromDateColumn);
                        String toDate = statement.getText(toDateColumn);
                        String deviceId = statement.getText(deviceIdColumn);
                        list.add(new EasyDayMove(id, planDate, taskId, fromDate, toDate, deviceId));
                    }
                } finally {
                    statement.close();
                }
                return list;
            }
            case 16: {
                var database = (Database) input;
                Statement statement = database.prepare("SELECT * FROM task WHERE id = ?");
                Task task;
                try {
                    statement.bindText(this.argument, 1);
                    int idColumn = DbUtils.columnIndex(statement, "id");
                    int ownerIdColumn = DbUtils.columnIndex(statement, "owner_id");
                    int titleColumn = DbUtils.columnIndex(statement, "title");
                    int importanceColumn = DbUtils.columnIndex(statement, "importance");
                    int dueDateColumn = DbUtils.columnIndex(statement, "due_date");
                    int estimateMinutesColumn = DbUtils.columnIndex(statement, "estimate_minutes");
                    int statusColumn = DbUtils.columnIndex(statement, "status");
                    int completedAtColumn = DbUtils.columnIndex(statement, "completed_at");
                    int postponedCountColumn = DbUtils.columnIndex(statement, "postponed_count");
                    int createdAtColumn = DbUtils.columnIndex(statement, "created_at");
                    int updatedAtColumn = DbUtils.columnIndex(statement, "updated_at");
                    int deletedAtColumn = DbUtils.columnIndex(statement, "deleted_at");
                    int versionColumn = DbUtils.columnIndex(statement, "version");
                    int deviceIdColumn = DbUtils.columnIndex(statement, "device_id");
                    // Only the first matching row is read. With no row, the result is null.
                    if (statement.step()) {
                        String id = statement.getText(idColumn);
                        String ownerId = statement.isNull(ownerIdColumn) ? null : statement.getText(ownerIdColumn);
                        String title = statement.getText(titleColumn);
                        int importance = (int) statement.getLong(importanceColumn);
                        String dueDate = statement.isNull(dueDateColumn) ? null : statement.getText(dueDateColumn);
                        // estimate_minutes becomes a boxed Integer, or null when the column is
                        // null.
                        Integer estimateMinutes = statement.isNull(estimateMinutesColumn) ? null : Integer.valueOf((int) statement.getLong(estimateMinutesColumn));
                        String status = statement.getText(statusColumn);
                        Long completedAt = statement.isNull(completedAtColumn) ? null : Long.valueOf(statement.getLong(completedAtColumn));
                        int postponedCount = (int) statement.getLong(postponedCountColumn);
                        long createdAt = statement.getLong(createdAtColumn);
                        long updatedAt = statement.getLong(updatedAtColumn);
                        Long deletedAt = statement.isNull(deletedAtColumn) ? null : Long.valueOf(statement.getLong(deletedAtColumn));
                        int version = (int) statement.getLong(versionColumn);
                        String deviceId = statement.getText(deviceIdColumn);
                        task = new Task(id, ownerId, title, importance, dueDate, estimateMinutes, status, completedAt, postponedCount, createdAt, updatedAt, deletedAt, version, deviceId);
                    } else {
                        task = null;
                    }
                } finally {
                    statement.close();
                }
                return task;
            }
            case 17: {
                var database = (Database) input;
                // COUNT(*) always produces one row. The fallback of 0 applies only if step reports
                // none.
                Statement statement = database.prepare("SELECT COUNT(*) FROM daily_action WHERE plan_date = ? AND state = 'done'");
                int count;
                try {
                    statement.bindText(this.argument, 1);
                    count = statement.step() ? (int) statement.getLong(0) : 0;
                } finally {
                    statement.close();
                }
                return count;
            }
            case 18: {
                var database = (Database) input;
                // Kinds 18 to 21 each clear one table for the date: daily_plan, daily_action,
                // easy_day and easy_day_move. A single step runs the delete, and Unit is returned
                // however many rows were removed.
                Statement statement = database.prepare("DELETE FROM daily_plan WHERE plan_date = ?");
                try {
                    statement.bindText(this.argument, 1);
                    statement.step();
                } finally {
                    statement.close();
                }
                return Unit.INSTANCE;
            }
            case 19: {
                var database = (Database) input;
                Statement statement = database.prepare("DELETE FROM daily_action WHERE plan_date = ?");
                try {
                    statement.bindText(this.argument, 1);
                    statement.step();
                } finally {
                    statement.close();
                }
                return Unit.INSTANCE;
            }
            case 20: {
                var database = (Database) input;
                Statement statement = database.prepare("DELETE FROM easy_day WHERE plan_date = ?");
                try {
                    statement.bindText(this.argument, 1);
                    statement.step();
                } finally {
                    statement.close();
                }
                return Unit.INSTANCE;
            }
            case 21: {
                var database = (Database) input;
                Statement statement = database.prepare("DELETE FROM easy_day_move WHERE plan_date = ?");
                try {
                    statement.bindText(this.argument, 1);
                    statement.step();
                } finally {
                    statement.close();
                }
                return Unit.INSTANCE;
            }
            case 22: {
                var database = (Database) input;
                // Removes only the most recent 'complete' event for the given recommendation key.
                Statement statement = database.prepare("DELETE FROM recommendation_event WHERE id = (\n             SELECT id FROM recommendation_event WHERE rec_key = ? AND event_type = 'complete' ORDER BY at_ms DESC LIMIT 1\n           )");
                try {
                    statement.bindText(this.argument, 1);
                    statement.step();
                } finally {
                    statement.close();
                }
                return Unit.INSTANCE;
            }
            case 23: {
                var database = (Database) input;
                Statement statement = database.prepare("SELECT * FROM easy_day WHERE plan_date = ?");
                EasyDay easyDay;
                try {
                    statement.bindText(this.argument, 1);
                    int planDateColumn = DbUtils.columnIndex(statement, "plan_date");
                    int appliedAtColumn = DbUtils.columnIndex(statement, "applied_at");
                    int priorTaskIdColumn = DbUtils.columnIndex(statement, "prior_task_id");
                    int priorMinutesColumn = DbUtils.columnIndex(statement, "prior_minutes");
                    int goodWasOpenColumn = DbUtils.columnIndex(statement, "good_was_open");
                    int deviceIdColumn = DbUtils.columnIndex(statement, "device_id");
                    // At most one easy_day row is read for the date. With no row, the result is
                    // null.
                    if (statement.step()) {
                        String planDate = statement.getText(planDateColumn);
                        long appliedAt = statement.getLong(appliedAtColumn);
                        String priorTaskId = statement.isNull(priorTaskIdColumn) ? null : statement.getText(priorTaskIdColumn);
                        Integer priorMinutes = statement.isNull(priorMinutesColumn) ? null : Integer.valueOf((int) statement.getLong(priorMinutesColumn));
                        // A stored good_was_open that is not zero means true, so 1 gives true and
                        // 0 gives false.
                        boolean goodWasOpen = (int) statement.getLong(goodWasOpenColumn) != 0;
                        String deviceId = statement.getText(deviceIdColumn);
                        easyDay = new EasyDay(planDate, appliedAt, priorTaskId, priorMinutes, goodWasOpen, deviceId);
                    } else {
                        easyDay = null;
                    }
                } finally {
                    statement.close();
                }
                return easyDay;
            }
            case 24: {
                var receiver = (SettingsEditor) input;
                SettingsWriter.setValue(receiver, this.argument);
                return Unit.INSTANCE;
            }
            case 25: {
                var receiver = (SettingsEditor) input;
                SettingsWriter.setValue(receiver, this.argument);
                return Unit.INSTANCE;
            }
            case 26: {
                var receiver = (SettingsEditor) input;
                SettingsWriter.setValue(receiver, this.argument);
                return Unit.INSTANCE;
            }
            default: {
                var receiver = (SettingsEditor) input;
                // Any kind outside 0 to 26 stores the raw argument under DEFAULT_NOTE.
                receiver.put(SettingNames.DEFAULT_NOTE, this.argument);
                return Unit.INSTANCE;
            }
            }
        } catch (Throwable thrown) {
            // rethrow always throws, so this throw only satisfies the compiler. The original
            // throwable leaves with its own type and is not wrapped.
            throw rethrow(thrown);
        }
    }

    /** Rethrows checked exceptions (e.g. from closing a statement) without declaring them. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so any Throwable passes through as
        // itself.
        throw (T) thrown;
    }
}
