/*
 * Checks that the lifecycle registry steps an observer through every intermediate event instead of
 * jumping. An observer placed at INITIALIZED is raised to resumed and then lowered past stop, and
 * each event it receives is recorded in order.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class LifecycleStepperTest {
    @Test
    public void bringsAnObserverUpAndDownOneEventAtATime() {
        List<LifecycleEvent> seen = new ArrayList<>();
        StateObserver observer = (owner, event) -> seen.add(event);
        LifecycleRegistry registry = new LifecycleRegistry(() -> null, false);
        // Put straight into the observer map, so the observer starts at INITIALIZED without going
        // through the registry's add path.
        registry.observers.entries.put(observer, new ObserverEntry(observer, LifecycleState.INITIALIZED));

        registry.handleLifecycleEvent(LifecycleEvent.ON_RESUME);
        registry.handleLifecycleEvent(LifecycleEvent.ON_STOP);

        // Raising the observer gives create, start and resume; the ON_STOP step back gives pause
        // and then stop.
        assertEquals(Arrays.asList(LifecycleEvent.ON_CREATE, LifecycleEvent.ON_START, LifecycleEvent.ON_RESUME,
                LifecycleEvent.ON_PAUSE, LifecycleEvent.ON_STOP), seen);
        // The entry's stored state follows the last event delivered.
        assertEquals(LifecycleState.CREATED, registry.observers.entries.get(observer).state);
    }
}
