package unnamed;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.intrinsics.UndispatchedKt;

/** Stand-in for kotlinx.coroutines' undispatched start of a scoped coroutine, joined to the real one. */
public final class StartUtils {
    /**
     * Runs the block at once in the caller's frame, with the receiver and the coroutine as its
     * completion: its value if it finishes without suspending, else COROUTINE_SUSPENDED. Unless
     * alwaysThrow is set, a failure from the coroutine's own timeout is not rethrown as such
     * (startUndispatchedOrReturnIgnoreTimeout).
     */
    public static Object startUndispatched(TimeoutTask coroutine, boolean alwaysThrow, Object receiver, Function2<Object, Object, Object> block) {
        return alwaysThrow
            ? UndispatchedKt.startUndispatchedOrReturn(coroutine, receiver, (Function2) block)
            : UndispatchedKt.startUndispatchedOrReturnIgnoreTimeout(coroutine, receiver, (Function2) block);
    }
}
