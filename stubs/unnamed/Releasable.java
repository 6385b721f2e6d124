package unnamed;

/** Stand-in: something that can be released. */
public interface Releasable {}
