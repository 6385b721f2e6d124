/*
 * Adapts a Function1 to Handler: invoke passes the value straight to the captured handler and
 * returns its result, and kind is stored alongside it.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/** Kind 1: a text field's new value goes to the captured handler. */
public final class ValueChangeLambda implements Handler {
    public final Function1 handler;
    public final int kind;

    public ValueChangeLambda(Function1 handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        return this.handler.invoke(value);
    }
}
