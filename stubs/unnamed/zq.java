package unnamed;

import kotlin.ResultKt;

/** Renamed Kotlin runtime helpers. */
public final class zq {
    /** Result.throwOnFailure: rethrows the failure a resumed continuation carries. */
    public static void X(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
