package unnamed;

import kotlin.ResultKt;

/** Renamed Kotlin runtime helper Result.throwOnFailure, joined to the real one. */
public final class ResultChecks {
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
