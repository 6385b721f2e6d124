package unnamed;

/** Stand-in for a Compose layout content scope (ColumnScope). */
public interface ColumnScope {
}
