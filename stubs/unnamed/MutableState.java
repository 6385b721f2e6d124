package unnamed;

import java.util.Objects;

/** Stand-in for Compose's SnapshotMutableState: writing a different value recomposes the compositions from the root. */
public class MutableState implements ValueHolder, StateValue, ObservedState {
    private Object value;

    public MutableState(Object value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public void setValue(Object value) {
        if (!Objects.equals(this.value, value)) {
            this.value = value;
            // Every composition is recomposed here, whereas Compose invalidates only the scopes
            // that read this state.
            UiComposer.invalidateAll();
        }
    }

    @Override
    public String toString() {
        return "MutableState(" + value + ")";
    }
}
