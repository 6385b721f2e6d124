package unnamed;

/** Stand-in for CoroutineContext.Key. */
public interface ContextKey {}
