/*
 * Advances the onboarding. The step counter starts at 0, so value 1 is step two.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The onboarding's Continue: leaving step two adds the draft still in the field, the last step finishes,
 * any other step moves on. Kind 12.
 */
public final class NextStepAction implements Action {
    public final Function0 addDraft;
    public final Function0 finish;
    public final StepState step;
    public final int kind;

    public NextStepAction(Function0 addDraft, Function0 finish, StepState step, int kind) {
        this.addDraft = addDraft;
        this.finish = finish;
        this.step = step;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        int current = this.step.intValue();
        // Trace: at 1 the draft is added and the step becomes 2; at 2 or more, finish runs and the
        // step stays where it is; at 0 the step simply becomes 1.
        if (current == 1) {
            this.addDraft.invoke();
        }
        if (current >= 2) {
            this.finish.invoke();
        } else {
            this.step.setIntValue(current + 1);
        }
        return Unit.INSTANCE;
    }
}
