package unnamed;

/** Stand-in for AbstractCoroutineContextElement: a context holding one element under its key. */
public abstract class ContextElement implements CoroutineScopeHolder {
    public final ContextKey key;

    public ContextElement(ContextKey key) {
        this.key = key;
    }

    @Override
    public Object get(ContextKey key) {
        return this.key == key ? this : null;
    }

    @Override
    public CoroutineScopeHolder minusKey(ContextKey key) {
        return this.key == key ? EmptyContext.INSTANCE : this;
    }
}
