/*
 * Moves one observer, given as a map entry, step by step toward a LifecycleRegistry's current
 * state, dispatching one event per step to the stored owner. Mode 0 steps down while the
 * observer's state is above the current state; any other mode steps up while it is below. Both
 * loops stop early when the registry is interrupted or the observer has left its map. While each
 * event is dispatched, a state stays pushed on pendingStates.
 */
package unnamed;

import java.util.Map;
import kotlin.Unit;

public final class LifecycleStepper implements Callback {
    public final int mode;
    public final LifecycleRegistry state;
    public final LifecycleOwner lifecycle;

    public LifecycleStepper(LifecycleRegistry state, LifecycleOwner lifecycle, int mode) {
        this.mode = mode;
        this.state = state;
        this.lifecycle = lifecycle;
    }

    @Override
    public final Object invoke(Object obj) {
        int mode = this.mode;
        kotlin.Unit unit = Unit.INSTANCE;
        LifecycleOwner lifecycle = this.lifecycle;
        LifecycleRegistry state = this.state;
        Map.Entry entry = (Map.Entry) obj;
        switch (mode) {
            case 0:
                entry.getClass();
                StateObserver observer = (StateObserver) entry.getKey();
                ObserverEntry observerEntry = (ObserverEntry) entry.getValue();
                // The condition is re-read on each pass, so the loop ends once the entry's state
                // no longer exceeds the current state.
                while (observerEntry.state.compareTo(state.currentState) > 0 && !state.interrupted) {
                    ObserverSet actionCatalog = state.observers;
                    actionCatalog.getClass();
                    observer.getClass();
                    // An observer removed during an earlier dispatch ends the loop without further
                    // events.
                    if (!((ObserverMap) actionCatalog.entries).contains(observer)) {
                        break;
                    }
                    EventLookup eventLookup = LifecycleEvent.Companion;
                    LifecycleState lifecycleState = observerEntry.state;
                    eventLookup.getClass();
                    lifecycleState.getClass();
                    int ordinal = lifecycleState.ordinal();
                    // Ordinals 2, 3 and 4 map to ON_DESTROY, ON_STOP and ON_PAUSE. Any other
                    // ordinal has no downward event and reaches the illegal-state error.
                    LifecycleEvent downEvent = ordinal != 2 ? ordinal != 3 ? ordinal != 4 ? null : LifecycleEvent.ON_PAUSE : LifecycleEvent.ON_STOP : LifecycleEvent.ON_DESTROY;
                    if (downEvent == null) {
                        Errors.throwIllegalState(observerEntry.state, "no event down from ");
                        return null;
                    }
                    // Downward steps push the event's target state before dispatch and pop it
                    // afterwards.
                    state.pendingStates.add(downEvent.getTargetState());
                    observerEntry.dispatchEvent(lifecycle, downEvent);
                    ListOps.popLast(state.pendingStates);
                }
                return unit;
            default:
                entry.getClass();
                StateObserver observer2 = (StateObserver) entry.getKey();
                ObserverEntry observerEntry2 = (ObserverEntry) entry.getValue();
                while (observerEntry2.state.compareTo(state.currentState) < 0 && !state.interrupted) {
                    ObserverSet actionCatalog2 = state.observers;
                    actionCatalog2.getClass();
                    observer2.getClass();
                    if (!((ObserverMap) actionCatalog2.entries).contains(observer2)) {
                        break;
                    }
                    // Upward steps push the observer's current state before the event is chosen,
                    // unlike the downward branch, which pushes the target state.
                    state.pendingStates.add(observerEntry2.state);
                    EventLookup eventLookup2 = LifecycleEvent.Companion;
                    LifecycleState lifecycleState2 = observerEntry2.state;
                    eventLookup2.getClass();
                    lifecycleState2.getClass();
                    int ordinal2 = lifecycleState2.ordinal();
                    // Ordinals 1, 2 and 3 map to ON_CREATE, ON_START and ON_RESUME; other ordinals
                    // raise the error before anything is dispatched.
                    LifecycleEvent upEvent = ordinal2 != 1 ? ordinal2 != 2 ? ordinal2 != 3 ? null : LifecycleEvent.ON_RESUME : LifecycleEvent.ON_START : LifecycleEvent.ON_CREATE;
                    if (upEvent == null) {
                        Errors.throwIllegalState(observerEntry2.state, "no event up from ");
                        return null;
                    }
                    observerEntry2.dispatchEvent(lifecycle, upEvent);
                    ListOps.popLast(state.pendingStates);
                }
                return unit;
        }
    }
}
