// Stand-ins for the renamed Kotlin coroutine intrinsics the first commit's state machines name:
// the continuation type, Unit, COROUTINE_SUSPENDED and Result.throwOnFailure.
package unnamed

import kotlin.coroutines.Continuation

typealias gr = Continuation<Any?>

typealias SuspendContinuation = Continuation<Any?>

object ia2 {
    @JvmField
    val a: Unit = Unit
}

object UnitResult {
    @JvmField
    val VALUE: Unit = Unit
}

object ss {
    @JvmStatic
    val COROUTINE_SUSPENDED: Any get() = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}

object CoroutineState {
    @JvmStatic
    val COROUTINE_SUSPENDED: Any get() = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}
