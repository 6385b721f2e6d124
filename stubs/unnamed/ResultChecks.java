package unnamed;

/** Stand-in for Kotlin's Result.throwOnFailure as the compiler calls it in state machines. */
public final class ResultChecks {
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    /** The failed form of a result, as compiled code passes it around. */
    public static Object failure(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }
}
