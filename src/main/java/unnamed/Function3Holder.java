/*
 * Wraps a no-argument action as a click handler: each invoke runs the action once and returns
 * Unit, discarding whatever the action returned.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Kind 3: the primary button's click, which runs the captured action. */
public final class Function3Holder implements Action {
    public final int kind;
    public final Function0 action;

    public Function3Holder(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public Object invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
