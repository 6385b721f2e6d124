package unnamed;

/** Stand-in for androidx.lifecycle Lifecycle.Event. */
public enum LifecycleEvent {
    ON_CREATE,
    ON_START,
    ON_RESUME,
    ON_PAUSE,
    ON_STOP,
    /**
     * Lifecycle.Event also has ON_ANY, whose target state throws; this stub lacks it.
     */
    ON_DESTROY;

    /** Lifecycle.Event's companion, where the up and down events are looked up. */
    public static final EventLookup Companion = new EventLookup();

    /** The state a lifecycle is in after this event. */
    public LifecycleState getTargetState() {
        switch (this) {
            case ON_CREATE:
            case ON_STOP:
                return LifecycleState.CREATED;
            case ON_START:
            case ON_PAUSE:
                return LifecycleState.STARTED;
            case ON_RESUME:
                return LifecycleState.RESUMED;
            default:
                return LifecycleState.DESTROYED;
        }
    }
}
