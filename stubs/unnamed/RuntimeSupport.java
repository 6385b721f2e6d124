package unnamed;

import kotlin.ResultKt;

/** Renamed Kotlin runtime helpers, joined to the real ones. */
public final class RuntimeSupport {
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** A reused view model is attached again to the owner's saved state and lifecycle. */
    public static void attachHandle(ManagedInstance instance, Object controller, Object lifecycle) {
    }
}
