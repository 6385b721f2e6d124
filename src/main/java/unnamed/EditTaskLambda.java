/*
 * Submits the edit form: the NewTask passed to invoke goes to the store's editTask together with
 * the draft record captured at construction.
 */
package unnamed;

import app.normal.data.NewTask;
import kotlin.Unit;

/** The edit editor's submit: the task the draft opened gets the editor's fields. */
public final class EditTaskLambda implements Callback {
    private final TaskStore store;
    private final PageRecord draft;

    public EditTaskLambda(TaskStore store, PageRecord draft, int kind) {
        this.store = store;
        this.draft = draft;
    }

    @Override
    public Object invoke(Object task) {
        store.editTask(draft, (NewTask) task);
        return Unit.INSTANCE;
    }
}
