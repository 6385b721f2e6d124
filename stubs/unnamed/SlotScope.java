package unnamed;

/** Stand-in for a Compose layout content scope (SlotScope). */
public interface SlotScope {
}
