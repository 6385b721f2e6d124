package unnamed;

/** Stand-in for a block posted to a Handler. */
public interface PendingRunnable extends Runnable {}
