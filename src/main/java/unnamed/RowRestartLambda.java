/*
 * Captures the arguments of one TodayTaskRow call so the composer can run that call again on its
 * own, replaying the saved row, store and add action.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Composes a wins row again. */
public final class RowRestartLambda implements Applier {
    private final TaskRowData row;
    private final TaskStore store;
    private final Function0 onAdd;
    private final int changed;
    public RowRestartLambda(TaskRowData row, TaskStore store, Function0 onAdd, int changed, int kind) {
        this.row = row;
        this.store = store;
        this.onAdd = onAdd;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // The low bit is ORed into the saved flags so the replayed call counts as forced rather
        // than skippable.
        TodayComposables.TodayTaskRow(row, store, onAdd, (Composer) composer, changed | 1);
        return Unit.INSTANCE;
    }
}
