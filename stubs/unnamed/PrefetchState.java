package unnamed;

/** Stand-in for LazyLayoutPrefetchState: nothing is prefetched here, as items are not measured. */
public class PrefetchState {
}
