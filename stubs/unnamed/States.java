package unnamed;

/** Stand-in for Compose's mutableStateOf under another name. */
public class States extends Snapshots {
    public static MutableState mutable(Object value) {
        return mutableStateOf(value);
    }
}
