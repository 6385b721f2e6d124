/*
 * Node that holds a prefetch state and is found in traversals by a fixed key string.
 */
package unnamed;

public final class TraversablePrefetchNode extends LazyNodeBase implements ScopeBase {

    public PrefetchState prefetchState;

    @Override
    public final Object getTraverseKey() {
        return "androidx.compose.foundation.lazy.layout.TraversablePrefetchStateNode";
    }
}
