package unnamed;

/** Stand-in for Compose's MutableState under another name. */
public interface ValueHolder extends MutableValue {
}
