/*
 * Steps the onboarding back by lowering the shared StepState value by one on each invoke.
 */
package unnamed;

import kotlin.Unit;

/** Kind 1: back in the onboarding goes to the previous step. */
public final class OnboardingBackAction implements Action {
    public final int kind;
    public final StepState step;

    public OnboardingBackAction(int kind, StepState step) {
        this.kind = kind;
        this.step = step;
    }

    @Override
    public Object invoke() {
        this.step.setIntValue(this.step.intValue() - 1);
        return Unit.INSTANCE;
    }
}
