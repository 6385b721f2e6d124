// Stand-in for Kotlin's compiler base of suspend lambdas (kotlin.coroutines.jvm.internal.SuspendLambda),
// whose invokeSuspend the app's state machines override with the raw result. It runs the same
// resume loop: invokeSuspend gets the resume value (a value or a failure, as compiled code sees it), and
// when the body completes, its completion is resumed with the outcome. create takes the completion first.
package unnamed

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

abstract class SuspendLambda(@JvmField val arity: Int, @JvmField val completion: Continuation<Any?>?) :
    SuspendLambdaCreate(), Continuation<Any?> {
    abstract fun invokeSuspend(result: Any?): Any?

    override val context: CoroutineContext
        get() = completion!!.context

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
            // Only SuspendLambda completions are unrolled here. Kotlin's own loop also unrolls
            // other compiled continuations and releases each frame's intercepted continuation,
            // which this stub never does.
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
