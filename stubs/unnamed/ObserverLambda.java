package unnamed;

import kotlin.jvm.functions.Function2;

/** Stand-in for the apply-observer lambda (kind 23) a subscription manager registers: it hands applied changes to its owner. */
public final class ObserverLambda implements Function2 {
    public final int kind;
    public final Object owner;

    public ObserverLambda(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke(Object changed, Object snapshot) {
        // The changes are ignored and Unit is returned, so the owner is never told. The apply
        // observer in Compose's SnapshotStateObserver records them and notifies its readers.
        return kotlin.Unit.INSTANCE;
    }
}
