/*
 * Adapts a no-argument action to a text field's Done callback: the keyboard action scope passed to
 * invoke is ignored, and the captured action runs once per call.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Kind 4: the keyboard's Done action of a text field (its argument is the keyboard action scope) runs the captured action. */
public final class KeyboardDoneHandler implements Handler {
    public final int kind;
    public final Function0 action;

    public KeyboardDoneHandler(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public Object invoke(Object scope) {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
