package unnamed;

/**
 * Stand-in for the unidentified library suspend function that PointerFetchContinuation re-enters. Its body
 * is not part of this build.
 */
public final class PointerFetch {
    public static Object fetch(Object owner, int index, int count, Object state, kotlin.coroutines.Continuation continuation) {
        throw new UnsupportedOperationException("fetch is not part of this build");
    }
}
