package unnamed;

/** Stand-in: a converted key value. */
public interface ShadowColor {}
