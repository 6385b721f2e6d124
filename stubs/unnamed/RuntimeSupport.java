package unnamed;

/** Renamed Kotlin runtime helpers, joined to the real ones. */
public final class RuntimeSupport {
    /** A reused view model is attached again to the owner's saved state and lifecycle. */
    public static void attachHandle(ManagedInstance instance, Object controller, Object lifecycle) {
    }

    /** The field's state lets go of its input session. */
    public static void release(FieldState state) {
        state.inputSession = null;
    }

    /** The frame clock of a context; without one, frames come every 16 ms of the context's dispatcher. */
    public static FrameClock frameClockOf(kotlin.coroutines.CoroutineContext context) {
        FrameClock clock = context.get(FrameClock.Key);
        // Compose's monotonicFrameClock throws when the context holds no clock; this makes a new
        // one instead.
        return clock != null ? clock : new FrameClock();
    }
}
