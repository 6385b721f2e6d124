package unnamed;

/** Stand-in for Compose's State under another name. */
public interface StateFlow extends State {
}
