package unnamed;

/** Stand-in for EmptyCoroutineContext: holds nothing. */
public final class EmptyContext implements CoroutineScopeHolder {
    public static final EmptyContext INSTANCE = new EmptyContext();

    @Override
    public Object get(ContextKey key) {
        return null;
    }

    @Override
    public CoroutineScopeHolder minusKey(ContextKey key) {
        return this;
    }
}
