package unnamed;

/** Stand-in for AbstractCoroutineContextKey: a key under a base key, with the cast that picks its elements. */
public final class DispatcherKey implements ContextKey {
    public final ContextKey key;
    public final KeyFilter filter;

    /**
     * The filter is only stored, never applied; AbstractCoroutineContextKey runs its cast in
     * tryCast.
     */
    public DispatcherKey(ContextKey key, KeyFilter filter) {
        this.key = key;
        this.filter = filter;
    }
}
