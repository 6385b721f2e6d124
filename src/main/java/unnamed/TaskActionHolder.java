/*
 * A no-argument action whose kind decides how its two untyped fields are read. Kind 28 reads them
 * as a store and a task and deletes the task. Every other kind reads them as a scope and a
 * repository and launches the onboarding edit.
 */
package unnamed;

import kotlin.Unit;

/** Kind 28 deletes an entry of onboarding step two from the store; kind 29 finishes the onboarding (saved in the settings). */
public final class TaskActionHolder implements Action {
    public final int kind;
    public final Object first;
    public final Object second;

    public TaskActionHolder(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke() {
        if (this.kind == 28) {
            ((TaskStore) this.first).deleteTask((Task) this.second);
        } else {
            OnboardingEdit.launch((CoroutineScope2) this.first, ((ActionRepository) this.second).getSettings(), 2, 1);
        }
        return Unit.INSTANCE;
    }
}
