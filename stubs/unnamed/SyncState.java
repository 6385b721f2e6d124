package unnamed;

/** Stand-in: a value SyncContinuation keeps across a suspension. */
public interface SyncState {}
