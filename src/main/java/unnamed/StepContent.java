/*
 * Draws one onboarding pager page from the step index the pager passes, each step in its own
 * replace group, so changing page swaps the group rather than shifting slots. Steps 0 and 1 match
 * exactly, and any other index draws the third page.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * The body of the onboarding pager for one step (0, 1 or 2): step one the intro, step two the first tasks
 * with the saveable draft, step three the daily time and movement.
 */
public final class StepContent implements Function4 {
    public final Function0Holder draft;
    public final Action addDraft;
    public final TaskStore store;
    public final ActionRepository container;
    public final ReminderSettings settings;

    public StepContent(Function0Holder draft, Action addDraft, TaskStore store, ActionRepository container, ReminderSettings settings) {
        this.draft = draft;
        this.addDraft = addDraft;
        this.store = store;
        this.container = container;
        this.settings = settings;
    }

    @Override
    public Object invoke(Object scope, Object step, Object composer, Object changed) {
        UiComposer c = (UiComposer) composer;
        switch (((Integer) step).intValue()) {
            case 0:
                c.startReplaceGroup(-1541211540);
                OnboardingScreens.showOnboardingOne(0, c);
                c.end(false);
                break;
            case 1:
                c.startReplaceGroup(-1541209002);
                Function0Holder draft = this.draft;
                Object onDraft = c.rememberedValue();
                // The setter passed to the second page is remembered. It is rebuilt only when the
                // draft holder changes or the slot still holds ThemeDefaults.defaultSpacing, the
                // empty marker used here, so the page keeps getting the same Handler.
                if (c.changed(draft) || onDraft == ThemeDefaults.defaultSpacing) {
                    onDraft = (Handler) value -> {
                        // Each edit replaces the draft's whole TaskHolder, which ScopeCallback
                        // kind 0 later trims and adds.
                        draft.setValue(value);
                        return Unit.INSTANCE;
                    };
                    c.updateRememberedValue(onDraft);
                }
                OnboardingScreens.showOnboardingTwo((TaskHolder) draft.getValue(), (Handler) onDraft, this.addDraft, this.store, c, 0);
                c.end(false);
                break;
            default:
                c.startReplaceGroup(-1541204417);
                OnboardingScreens.showOnboardingThree(this.container, this.settings, c, 0);
                c.end(false);
        }
        return Unit.INSTANCE;
    }
}
