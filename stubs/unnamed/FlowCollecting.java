package unnamed;

/**
 * Stand-in for the unidentified library suspend function that FlowCollectContinuation re-enters. Its
 * body is not part of this build.
 */
public final class FlowCollecting {
    public static Object collect(Object channel, Object collector, kotlin.coroutines.Continuation continuation) {
        throw new UnsupportedOperationException("collect is not part of this build");
    }
}
