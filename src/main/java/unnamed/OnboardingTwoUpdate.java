/*
 * Keeps onboarding step two's arguments, namely the draft holder, its change handler, the add
 * action and the task store. On each rerun it passes them unchanged, with the saved flags and bit
 * 1 added, to showOnboardingTwo.
 */
package unnamed;

import kotlin.Unit;

/** Composes onboarding step two again with its arguments. */
public final class OnboardingTwoUpdate implements Applier {
    public final TaskHolder draft;
    public final Handler onDraft;
    public final Action onAdd;
    public final TaskStore store;
    public final int flags;

    public OnboardingTwoUpdate(TaskHolder draft, Handler onDraft, Action onAdd, TaskStore store, int flags) {
        this.draft = draft;
        this.onDraft = onDraft;
        this.onAdd = onAdd;
        this.store = store;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        OnboardingScreens.showOnboardingTwo(this.draft, this.onDraft, this.onAdd, this.store, (UiComposer) composer, CursorUtil.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
