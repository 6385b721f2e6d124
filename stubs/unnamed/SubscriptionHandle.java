package unnamed;

import java.util.ArrayList;

/** Stand-in for ObserverHandle: dispose removes the observer from the global list. */
public final class SubscriptionHandle {
    public final Object observer;

    public SubscriptionHandle(Object observer) {
        this.observer = observer;
    }

    public void dispose() {
        synchronized (SnapshotRegistry.LOCK) {
            ArrayList remaining = new ArrayList(SnapshotRegistry.observers);
            remaining.remove(observer);
            SnapshotRegistry.observers = remaining;
        }
    }
}
