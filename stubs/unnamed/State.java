package unnamed;

/** Stand-in for Compose's State: a value read by composition. */
public interface State {
    Object getValue();
}
