package unnamed;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** Renamed Kotlin coroutine intrinsics: the real suspension marker. */
public final class CoroutineSuspension {
    public static final Object COROUTINE_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();
}
