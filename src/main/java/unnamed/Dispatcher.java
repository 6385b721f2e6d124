/*
 * Holds the coroutine context element for the interceptor slot and decides where runnables run.
 * Subclasses supply execute, dispatch forwards to DispatchSupport, and limitedParallelism checks
 * the count and then wraps this instance in a LimitedDispatcher. Lookup and removal by key treat
 * this element as the interceptor in two cases: the plain slot key, or a DispatcherKey whose key
 * matches and whose filter accepts this instance.
 */
package unnamed;

public abstract class Dispatcher extends ContextElement implements Interceptor {
    public static final DispatcherKey Key = new DispatcherKey(LayoutSlots.INTERCEPTOR, new KeyFilter(23));

    public Dispatcher() {
        super(LayoutSlots.INTERCEPTOR);
    }

    public abstract void execute(CoroutineScopeHolder coroutineScopeHolder, Runnable runnable);

    public void dispatch(CoroutineScopeHolder coroutineScopeHolder, Runnable runnable) {
        DispatchSupport.dispatch(this, coroutineScopeHolder, runnable);
    }

    /**
     * Only the unconfined subclass answers false; every other instance asks for dispatch
     * regardless of the context passed in.
     */
    public boolean isDispatchNeeded(CoroutineScopeHolder coroutineScopeHolder) {
        return !(this instanceof UnconfinedDispatcher);
    }

    public Dispatcher limitedParallelism(int parallelism) {
        CoroutineScopes.checkParallelism(parallelism);
        return new LimitedDispatcher(this, parallelism);
    }

    @Override
    public final Interceptor get(ContextKey key) {
        if (key instanceof DispatcherKey) {
            DispatcherKey dispatcherKey = (DispatcherKey) key;
            // A DispatcherKey matches when it is this element's key itself or when its own key is
            // this element's key; any other DispatcherKey finds nothing here.
            if ((this.key == dispatcherKey || dispatcherKey.key == this.key) == false) {
                return null;
            }
            // The filter decides whether this instance qualifies for the requested key; a null
            // result falls through to the final null.
            Interceptor interceptor = (Interceptor) dispatcherKey.filter.invoke(this);
            if (interceptor != null) {
                return interceptor;
            }
        } else if (LayoutSlots.INTERCEPTOR == key) {
            return this;
        }
        return null;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + '@' + CursorCloser.identityHash(this);
    }

    @Override
    public final CoroutineScopeHolder minusKey(ContextKey key) {
        if (key instanceof DispatcherKey) {
            DispatcherKey dispatcherKey = (DispatcherKey) key;
            // minusKey applies the same test as get: when it succeeds, removing this single
            // element leaves the empty context, and otherwise the element stays.
            if ((this.key == dispatcherKey || dispatcherKey.key == this.key) && ((Interceptor) dispatcherKey.filter.invoke(this)) != null) {
                return EmptyContext.INSTANCE;
            }
        } else if (LayoutSlots.INTERCEPTOR == key) {
            return EmptyContext.INSTANCE;
        }
        return this;
    }
}
