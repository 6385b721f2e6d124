/*
 * Builds a saveable state's starting value by kind; any kind other than 10 gets the empty draft, a
 * new object on every call.
 */
package unnamed;

/** The onboarding's saveable-state initializers: kind 10 the step index (0), kind 11 the empty draft of step two. */
public final class ArgsHolder implements Action {
    public final int kind;

    public ArgsHolder(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (this.kind == 10) {
            return new StepState(0);
        }
        return new Function0Holder(new TaskHolder(""));
    }
}
