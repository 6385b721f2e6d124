package unnamed;

/** Stand-in for Compose's collectAsState, as the settings screen names it. */
public class StateFlows extends Flows {
    public static MutableState collectAsState(Object flow, Object initial, UiComposer composer, int changed) {
        return collectAsState(flow, initial, composer);
    }

    public static MutableState collectStateAsState(Object flow, UiComposer composer) {
        return collectAsState(flow, null, composer);
    }
}
