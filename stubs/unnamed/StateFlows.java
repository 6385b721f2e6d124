package unnamed;

/**
 * Stand-in for the unidentified library suspend function that SyncContinuation re-enters. Its body
 * is not part of this build.
 */
public final class StateFlows {
    public static Object suspendAcquire(Object owner, Object state, Object item, kotlin.coroutines.Continuation continuation) {
        throw new UnsupportedOperationException("suspendAcquire is not part of this build");
    }
}
