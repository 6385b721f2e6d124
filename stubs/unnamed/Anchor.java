package unnamed;

/** Stand-in: an anchor an item is positioned against. */
public interface Anchor {}
