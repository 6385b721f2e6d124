package unnamed;

import kotlin.ResultKt;

/** Renamed Kotlin runtime helpers, joined to the real ones. */
public final class RuntimeSupport {
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
