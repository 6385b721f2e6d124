package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** Stand-in for renamed Kotlin helpers: X = Result.throwOnFailure, A = coroutineScope. */
public final class zq {
    public static void X(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    @SuppressWarnings("unchecked")
    public static Object A(Object block, Continuation continuation) {
        return kotlinx.coroutines.CoroutineScopeKt.coroutineScope((Function2) block, continuation);
    }

    /** coerceIn for longs. */
    public static long y(long value, long min, long max) {
        return kotlin.ranges.RangesKt.coerceIn(value, min, max);
    }

    /** coerceIn for ints. */
    public static int x(int value, int min, int max) {
        return kotlin.ranges.RangesKt.coerceIn(value, min, max);
    }

    /** Flow.first(predicate). */
    public static Object I(Object flow, Object predicate, Continuation continuation) {
        return FlowFirst.first(flow, predicate, continuation);
    }
}
