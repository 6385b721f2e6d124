package unnamed;

/** Stand-in: a subscription a manager manages. */
public interface Subscription {}
