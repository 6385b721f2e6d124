/*
 * The checkbox or replace callback for one wins row. Kind 0 toggles the row through the store, and
 * any other kind asks the store to replace it. Both return at once, because the store runs the
 * change as a job in its own scope.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A wins row's actions: kind 0 is its checkbox (done or open again), kind 1 replaces it. */
public final class TaskRowAction implements Function0 {
    private final TaskStore store;
    private final TaskRowData row;
    private final int kind;

    public TaskRowAction(TaskStore store, TaskRowData row, int kind) {
        this.store = store;
        this.row = row;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 0) {
            store.toggleRow(row);
        } else {
            store.replaceRow(row);
        }
        return Unit.INSTANCE;
    }
}
