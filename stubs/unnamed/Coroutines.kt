// Stand-ins for the renamed Kotlin coroutine intrinsics the first commit's state machines name,
// joined to the real ones: the continuation type, Unit and COROUTINE_SUSPENDED.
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
    @JvmField
    val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}

object CoroutineState {
    @JvmField
    val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}
