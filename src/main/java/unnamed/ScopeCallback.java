package unnamed;

import kotlin.Unit;

/** No-argument callbacks holding two captured values; kind picks the body. */
public final class ScopeCallback implements Action {
    public final int kind;
    public final Object first;
    public final Object second;

    public ScopeCallback(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 4:
                // On resume: the notification permission may have been changed in the system settings meanwhile.
                ((MutableValue) this.second).setValue(((SyncManager) this.first).areNotificationsEnabled());
                return Unit.INSTANCE;
            case 11:
                // The card's "New date": the callback with the task's id.
                ((Callback) this.first).invoke(this.second);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("ScopeCallback kind " + this.kind);
        }
    }
}
