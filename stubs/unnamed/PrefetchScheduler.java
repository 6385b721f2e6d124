package unnamed;

/** Stand-in for PrefetchScheduler. */
public interface PrefetchScheduler {
}
