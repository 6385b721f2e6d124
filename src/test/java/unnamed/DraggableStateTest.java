/*
 * Drives one drag through DraggableState from plain Java. The drag starts inside runBlocking with
 * a Frame continuation; the block reads isDragging mid-drag and sends a delta through its scope,
 * and the callback records what it receives. The asserts check that the flag was set during the
 * block, was cleared afterwards, and that exactly one delta reached the callback.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A drag through DraggableState and SuspendingLambda's bodies 13 and 12. */
@RunWith(RobolectricTestRunner.class)
public class DraggableStateTest {
    @Test
    public void aDragRunsItsBlockWhileDraggingAndHandsDeltasToTheCallback() throws InterruptedException {
        List<Object> deltas = new ArrayList<>();
        // The callback records each delta and returns it unchanged.
        DraggableState state = new DraggableState(delta -> {
            deltas.add(delta);
            return delta;
        });
        // A one-element array, so the anonymous block can store a result the test reads
        // afterwards.
        boolean[] dragging = new boolean[1];
        Applier block = new Applier() {
            @Override
            public Object invoke(Object scope, Object continuation) {
                // Read inside the block, so the test sees the flag while the drag runs, not after
                // it ends.
                dragging[0] = state.isDragging();
                ((AnchorState) scope).state.dispatchDelta(4f);
                return Unit.INSTANCE;
            }
        };
        // runBlocking passes its continuation to the lambda, and Frame wraps it to give drag a
        // caller frame to resume when the drag completes.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> state.drag(DragScope.UserInput, block, new Frame((Continuation) continuation)));
        assertTrue(dragging[0]);
        assertFalse(state.isDragging());
        assertEquals(Collections.singletonList(4f), deltas);
    }

    /** The caller's frame: it hands the drag's result on. */
    private static final class Frame extends ContinuationBase {
        Frame(Continuation completion) {
            super(completion);
        }

        @Override
        public Object invokeSuspend(Object result) {
            return result;
        }
    }
}
