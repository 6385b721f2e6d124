package unnamed;

import kotlin.ResultKt;

/** Builds the raw failure a resumed state machine receives (Kotlin's Result.Failure). */
public final class RawResults {
    public static Object failure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
