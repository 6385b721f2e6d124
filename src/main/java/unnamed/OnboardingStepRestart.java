/*
 * Keeps an onboarding step's arguments so the step can be composed again: kind 0 reruns step three
 * with the repository and reminder settings, and any other kind reruns step one.
 */
package unnamed;

import kotlin.Unit;

/** Composes an onboarding step again: kind 0 step three with its arguments, kind 1 step one. */
public final class OnboardingStepRestart implements Applier {
    public final ActionRepository container;
    public final ReminderSettings settings;
    public final int flags;
    public final int kind;

    public OnboardingStepRestart(ActionRepository container, ReminderSettings settings, int flags, int kind) {
        this.container = container;
        this.settings = settings;
        this.flags = flags;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Bit 1 is added to the saved flags before either call. Step one takes the flags before
        // the composer, while step three takes them after it.
        int flags = CursorUtil.updateChangedFlags(this.flags | 1);
        if (this.kind == 0) {
            OnboardingScreens.showOnboardingThree(this.container, this.settings, (UiComposer) composer, flags);
        } else {
            OnboardingScreens.showOnboardingOne(flags, (UiComposer) composer);
        }
        return Unit.INSTANCE;
    }
}
