/*
 * Rebuilds the onboarding step with the container, store and settings captured at creation. invoke
 * ignores its second argument and passes the stored flags with the lowest bit set, so 6 becomes 7
 * and 7 stays 7, before returning Unit.
 */
package unnamed;

import kotlin.Unit;

/** Kind 8: composes the onboarding pager again with its arguments. */
public final class StepUpdate implements Applier {
    public final ActionRepository container;
    public final TaskStore store;
    public final ReminderSettings settings;
    public final int flags;
    public final int kind;

    public StepUpdate(ActionRepository container, TaskStore store, ReminderSettings settings, int flags, int kind) {
        this.container = container;
        this.store = store;
        this.settings = settings;
        this.flags = flags;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        OnboardingScreens.showOnboardingStep(this.container, this.store, this.settings, (UiComposer) composer, CursorUtil.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
