package unnamed;

/** Stand-in: why a subscription was reset. */
public interface CancelReason {}
