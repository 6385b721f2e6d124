package unnamed;

/** Stand-in for Compose's MutableState under another name. */
public interface ObservedState extends MutableValue {
}
