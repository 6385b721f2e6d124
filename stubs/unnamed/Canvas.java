package unnamed;

/** Stand-in for Compose's Canvas: nothing is drawn here. */
public interface Canvas {}
