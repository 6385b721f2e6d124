package unnamed;

/**
 * Stand-in for Compose's collectAsState, as the settings screen names it, and for the
 * unidentified library suspend function that SyncContinuation re-enters (its body is not part of
 * this build).
 */
public class StateFlows extends Flows {
    public static MutableState collectAsState(Object flow, Object initial, UiComposer composer, int changed) {
        return collectAsState(flow, initial, composer);
    }

    public static MutableState collectStateAsState(Object flow, UiComposer composer) {
        return collectAsState(flow, null, composer);
    }

    public static Object suspendAcquire(Object owner, Object state, Object item, kotlin.coroutines.Continuation continuation) {
        throw new UnsupportedOperationException("suspendAcquire is not part of this build");
    }
}
