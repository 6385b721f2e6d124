package unnamed;

/** Stand-in for a Compose alignment or arrangement type. */
public interface ArrangementAlignment {
}
