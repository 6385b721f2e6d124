package unnamed;

/** Stand-in for LifecycleRegistry's ObserverWithState: an observer and the state it has been brought to. */
public final class ObserverEntry {
    public LifecycleState state;
    public final StateObserver observer;

    public ObserverEntry(StateObserver observer, LifecycleState state) {
        this.observer = observer;
        this.state = state;
    }

    /** Tells the observer of the event and moves it to the event's state. */
    public void dispatchEvent(LifecycleOwner owner, LifecycleEvent event) {
        LifecycleState target = event.getTargetState();
        if (target.compareTo(state) < 0) {
            state = target;
        }
        observer.onStateChanged(owner, event);
        state = target;
    }
}
