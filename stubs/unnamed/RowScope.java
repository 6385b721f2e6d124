package unnamed;

/** Stand-in for a Compose layout content scope (RowScope). */
public interface RowScope {
}
