package unnamed;

/** Stand-in for ContinuationInterceptor. */
public interface Interceptor extends CoroutineScopeHolder {}
