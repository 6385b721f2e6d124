/*
 * Binds one alternative to the store, so a tap calls store.select with it and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A row of the other suggestions: tapping it takes that suggestion. */
public final class AlternativeClick implements Function0 {
    private final TaskStore store;
    private final Alternative alternative;

    public AlternativeClick(int kind, TaskStore store, Alternative alternative) {
        this.store = store;
        this.alternative = alternative;
    }

    @Override
    public Object invoke() {
        store.select(alternative);
        return Unit.INSTANCE;
    }
}
