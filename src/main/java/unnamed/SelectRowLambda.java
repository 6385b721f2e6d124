/*
 * Copies the task that a suggestion names into the editor's draft state, looking it up by id in
 * the day summary when the callback runs.
 */
package unnamed;

import kotlin.Unit;

/** "New date" on an overdue suggestion: the task it names opens in the editor. */
public final class SelectRowLambda implements Callback {
    private final State uiState;
    private final MutableState draft;

    public SelectRowLambda(State uiState, MutableState draft, int kind) {
        this.uiState = uiState;
        this.draft = draft;
    }

    @Override
    public Object invoke(Object taskId) {
        DaySummary summary = ((DayUiState) ((MutableState) uiState).getValue()).summary;
        for (Task task : summary.tasks) {
            // Each task whose id equals the given one overwrites the draft; with duplicate ids the
            // last wins, and with no match the draft stays as it was.
            if (task.getId().equals(taskId)) {
                draft.setValue(new PageRecord(task.getId(), task.getTitle(), task.getImportance(), task.getDueDate(), task.getEstimateMinutes(), task.getStatus()));
            }
        }
        return Unit.INSTANCE;
    }
}
