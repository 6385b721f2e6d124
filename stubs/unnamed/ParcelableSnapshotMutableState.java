package unnamed;

/** Stand-in for Compose's ParcelableSnapshotMutableState: the Compose stand-in's mutable state. */
public class ParcelableSnapshotMutableState extends MutableState {
    public ParcelableSnapshotMutableState(Object value) {
        super(value);
    }
}
