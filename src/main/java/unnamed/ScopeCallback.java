package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Calls the callback with the value it was made with (the card's "New date" with the task's id). */
public final class ScopeCallback implements Function0 {
    private final Callback callback;
    private final Object value;

    public ScopeCallback(int kind, Callback callback, Object value) {
        this.callback = callback;
        this.value = value;
    }

    @Override
    public Object invoke() {
        callback.invoke(value);
        return Unit.INSTANCE;
    }
}
