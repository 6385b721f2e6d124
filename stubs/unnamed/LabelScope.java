package unnamed;

/** Stand-in for a Compose layout content scope (LabelScope). */
public interface LabelScope {
}
