package unnamed;

import kotlin.jvm.functions.Function1;

/** Stand-in for Compose's snapshot-flow subscription manager base: its lock and what it manages. */
public abstract class SnapshotManagerBase {
    public final int kind;
    public final Object lock = new Object();

    public SnapshotManagerBase(int kind) {
        this.kind = kind;
    }

    public abstract void clearPending(Subscription subscription);

    public abstract void applyPending();

    public abstract void release();

    public abstract Function1 manage(Subscription subscription);

    public abstract void reset(CancelReason cancelReason);
}
