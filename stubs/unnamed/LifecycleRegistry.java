package unnamed;

import java.util.ArrayList;
import java.util.Map;

/**
 * Stand-in for androidx.lifecycle LifecycleRegistry: its state, its observers and the states pending
 * while an event is dispatched. An event moves it to the event's state and brings each observer there
 * one event at a time (LifecycleStepper).
 */
public final class LifecycleRegistry {
    public final LifecycleOwner owner;
    public final boolean enforceMainThread;
    public LifecycleState currentState = LifecycleState.INITIALIZED;
    public boolean interrupted;
    public final ObserverSet observers = new ObserverSet();
    public final ArrayList<LifecycleState> pendingStates = new ArrayList<>();

    public LifecycleRegistry(LifecycleOwner owner, boolean enforceMainThread) {
        this.owner = owner;
        this.enforceMainThread = enforceMainThread;
    }

    public void handleLifecycleEvent(LifecycleEvent event) {
        // enforceMainThread is never checked here, and going from INITIALIZED straight to
        // DESTROYED is not refused, as it is in LifecycleRegistry.
        currentState = event.getTargetState();
        interrupted = false;
        for (Map.Entry<StateObserver, ObserverEntry> entry : new ArrayList<>(observers.entries.entrySet())) {
            int mode = entry.getValue().state.compareTo(currentState) > 0 ? 0 : 1;
            new LifecycleStepper(this, owner, mode).invoke(entry);
        }
    }
}
