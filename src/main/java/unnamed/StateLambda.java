package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Opens or closes an editor by its state: kind 15 opens the new-task editor, 18 closes it, 19 drops the draft being edited. */
public final class StateLambda implements Function0 {
    private final MutableState state;
    private final int kind;

    public StateLambda(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        state.setValue(kind == 15 ? Boolean.TRUE : kind == 18 ? Boolean.FALSE : null);
        return Unit.INSTANCE;
    }
}
