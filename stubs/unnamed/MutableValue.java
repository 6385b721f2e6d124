package unnamed;

/** Stand-in for Compose's MutableState: a state that can be written. */
public interface MutableValue extends StateFlow {
    void setValue(Object value);
}
