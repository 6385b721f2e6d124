package unnamed;

/** Stand-in for a snapshot the subscription manager swaps. */
public final class Snapshot {}
