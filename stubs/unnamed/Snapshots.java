package unnamed;

/** Stand-in for Compose's mutableStateOf (structural equality policy). */
public class Snapshots {
    public static MutableState mutableStateOf(Object value) {
        return new MutableState(value);
    }

    public static MutableState mutableStateOf(Object value, Object policy, int defaults) {
        // The policy is ignored here; Compose's mutableStateOf uses it to decide when a write
        // counts as a change.
        return new MutableState(value);
    }
}
