package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Root of SuspendLambda: create (completion first), declared here so the app's overrides may
 * take the completion as nullable or not.
 */
public abstract class SuspendLambdaCreate {
    public Continuation<Object> create(Continuation<Object> completion, Object value) {
        throw new UnsupportedOperationException("create(Continuation;Any?) has not been overridden");
    }
}
