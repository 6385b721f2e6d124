/*
 * Runs one of several no-argument actions, chosen by the kind fixed at construction, on the two
 * objects it captured. Each case casts first and second to what it needs, so a wrong pairing fails
 * with ClassCastException only when invoked. The skip case runs its first action before its
 * second, so the draft is added before onboarding finishes. The add case always leaves the draft
 * empty afterwards.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * No-argument callbacks holding two captured values; kind picks the body. Kind 0 adds the onboarding draft as a
 * task (first the store, second the draft state) and empties the draft; kind 1 is the onboarding's Skip: the draft
 * is added, then onboarding finishes (first the add action, second the finish action); kind 4, on resume, reads
 * the notification permission again; kind 11 calls the callback with the value it was made with (the card's
 * "New date" with the task's id).
 */
public final class ScopeCallback implements Action {
    public final int kind;
    public final Object first;
    public final Object second;

    public ScopeCallback(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Function0Holder draft = (Function0Holder) this.second;
                // Whitespace is trimmed before the length test, so a title of only spaces adds
                // nothing and " Walk " is added as "Walk".
                String title = ((TaskHolder) draft.getValue()).content.text.trim();
                // A blank draft adds nothing; the field is emptied either way.
                if (title.length() > 0) {
                    ((TaskStore) this.first).addTask(new app.normal.data.NewTask(title, 1, null, null));
                }
                draft.setValue(new TaskHolder(""));
                return Unit.INSTANCE;
            case 1:
                ((Function0) this.first).invoke();
                ((Function0) this.second).invoke();
                return Unit.INSTANCE;
            case 4:
                // On resume: the notification permission may have been changed in the system settings meanwhile.
                ((MutableValue) this.second).setValue(((SyncManager) this.first).areNotificationsEnabled());
                return Unit.INSTANCE;
            case 11:
                ((Callback) this.first).invoke(this.second);
                return Unit.INSTANCE;
            default:
                // An unknown kind fails only when invoked, not when the callback is built.
                throw new IllegalStateException("ScopeCallback kind " + this.kind);
        }
    }
}
