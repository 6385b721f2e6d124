package unnamed;

import java.util.Collections;
import java.util.List;

/** Stand-in for Compose's global snapshot state: the apply observers, guarded by LOCK. */
public final class SnapshotRegistry {
    public static final SnapshotRegistry INSTANCE = new SnapshotRegistry();
    public static final Object LOCK = new Object();
    public static List observers = Collections.emptyList();

    /** Makes sure the global snapshot state exists; here it is made when this class loads. */
    public static void init(SnapshotRegistry registry) {}
}
