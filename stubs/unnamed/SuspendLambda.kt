// Stand-in for Kotlin's compiler base of suspend lambdas (kotlin.coroutines.jvm.internal.SuspendLambda),
// which code outside the stdlib cannot extend. It runs the same resume loop: invokeSuspend gets the
// resume value (a value or a failure, as compiled code sees it), and when the body completes, its
// completion is resumed with the outcome. The first commit's state machines name create with the
// completion first.
package unnamed

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.internal.FunctionBase

abstract class SuspendLambda(private val functionArity: Int, private val completion: Continuation<Any?>?) :
    Continuation<Any?>, FunctionBase<Any?> {

    override val arity: Int get() = functionArity

    override val context: CoroutineContext get() = completion!!.context

    abstract fun invokeSuspend(result: Any?): Any?

    open fun create(completion: Continuation<Any?>, value: Any?): Continuation<Any?> =
        throw UnsupportedOperationException("create(Any?;Continuation) has not been overridden")

    final override fun resumeWith(result: Result<Any?>) {
        var current = this
        var param: Any? = result.exceptionOrNull()?.let { ResultChecks.failure(it) } ?: result.getOrNull()
        while (true) {
            val next = current.completion!!
            val outcome: Any? = try {
                current.invokeSuspend(param).also { if (it === COROUTINE_SUSPENDED) return }
            } catch (failure: Throwable) {
                ResultChecks.failure(failure)
            }
            if (next is SuspendLambda) {
                current = next
                param = outcome
            } else {
                // A failure outcome is already the failed form of a Result.
                @Suppress("UNCHECKED_CAST")
                next.resumeWith(Result.success(outcome) as Result<Any?>)
                return
            }
        }
    }
}
