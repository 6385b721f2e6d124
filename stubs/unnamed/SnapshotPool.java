package unnamed;

/** Stand-in: the shared empty snapshot. */
public final class SnapshotPool {
    public static final Snapshot EMPTY = new Snapshot();
}
