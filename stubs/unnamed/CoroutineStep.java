package unnamed;

import kotlin.coroutines.Continuation;

/** Stand-in for the Continuation a frame completes into. */
public interface CoroutineStep extends Continuation<Object> {}
