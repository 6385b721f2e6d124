/*
 * Manages snapshot flow state for exactly one subscription, with double-buffered snapshots. A
 * pending key and snapshot are staged, and applyPending publishes them under the lock by swapping
 * the current and pending snapshots. Construction registers an observer handler with the global
 * registry. release disposes that handler's handle and clears both the pending and the published
 * state.
 */
package unnamed;

public final class SingleSubscriptionManager extends SnapshotManagerBase {
    public Object pendingValue;
    public Object pendingKey;
    public Snapshot snapshot;
    public Snapshot pendingSnapshot;
    public Subscription subscription;
    public final ScrollContext observer = new ScrollContext(27, this);
    public final SubscriptionHandle handle;

    public SingleSubscriptionManager() {
        super(2);
        ObserverLambda handler = new ObserverLambda(23, this);
        SnapshotRegistry.init(SnapshotRegistry.INSTANCE);
        synchronized (SnapshotRegistry.LOCK) {
            // The observer list is replaced by a new list built with plus under the registry lock,
            // so readers already holding the old list keep a consistent copy.
            SnapshotRegistry.observers = kotlin.collections.CollectionsKt.plus(SnapshotRegistry.observers, handler);
        }
        this.handle = new SubscriptionHandle(handler);
    }

    @Override
    public final void clearPending(Subscription subscription) {
        // The subscription argument is ignored; only the staged key and snapshot are dropped.
        this.pendingKey = null;
        this.pendingSnapshot = null;
    }

    @Override
    public final void applyPending() {
        synchronized (this.lock) {
            // The staged key becomes the published value on every apply, even when it is null.
            this.pendingValue = this.pendingKey;
            if (this.pendingSnapshot == null) {
                this.snapshot = null;
            } else {
                // With no current snapshot, a fresh one is allocated so that the swap leaves a
                // reusable buffer on the pending side.
                if (this.snapshot == null) {
                    Snapshot emptySnapshot = SnapshotPool.EMPTY;
                    this.snapshot = new Snapshot();
                }
                // swap the current and pending snapshots
                Snapshot snapshot2 = this.snapshot;
                this.snapshot = this.pendingSnapshot;
                // After the swap, the previous current snapshot becomes the pending buffer for the
                // next round.
                this.pendingSnapshot = snapshot2;
            }
        }
    }

    @Override
    public final void release() {
        this.handle.dispose();
        this.pendingKey = null;
        this.pendingSnapshot = null;
        synchronized (this.lock) {
            this.subscription = null;
            this.pendingValue = null;
            this.snapshot = null;
        }
    }

    @Override
    public final kotlin.jvm.functions.Function1 manage(Subscription subscription) {
        Subscription subscription2 = this.subscription;
        // A different subscription is reported, yet it still replaces the stored one below.
        if (subscription2 != null && !subscription2.equals(subscription)) {
            ErrorReporter.report("Requested a SingleSubscriptionSnapshotFlowManager to manage multiple subscriptions");
        }
        this.subscription = subscription;
        return this.observer;
    }

    @Override
    public final void reset(CancelReason cancelReason) {
        this.subscription = null;
        this.pendingKey = null;
        this.pendingSnapshot = null;
        // Applying right after clearing the staged fields publishes nulls, so both the value and
        // the snapshot end up null.
        applyPending();
    }
}
