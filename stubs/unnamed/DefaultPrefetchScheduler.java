package unnamed;

/** Stand-in for the test-time PrefetchScheduler. */
public class DefaultPrefetchScheduler implements PrefetchScheduler {
}
