package unnamed;

/** Stand-in for a Compose layout content scope (BoxScope). */
public interface BoxScope {
}
