package unnamed;

/** Stand-in for kotlinx's CoroutineContext as Dispatcher sees it: elements found and removed by key. */
public interface CoroutineScopeHolder {
    Object get(ContextKey key);

    CoroutineScopeHolder minusKey(ContextKey key);
}
