/*
 * Runs one action through ActionRunner.perform and wraps its CallResult in an ArgHolder flagged
 * true. An exception from the call, from its resumption or from the cast to CallResult is kept in
 * savedError. handler.toggle is then run with retry as its receiver, and the number it returns is
 * paired with the error in an ErrorResult.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import unnamed.StoreImpl as ActionRunner

class SafeCallWrapper(
    val source: ActionRunner,
    val handler: ToggleContinuation,
    val retry: Boolean,
    continuation: Continuation<Any?>?
) : SuspendLambda(1, continuation), (Continuation<Any?>) -> Any? {

    /**
     * Kept across the toggle suspension so that state 2 can build the ErrorResult.
     */
    var savedError: Throwable? = null
    var label = 0

    override fun invoke(completion: Continuation<Any?>): Any? {
        return SafeCallWrapper(source, handler, retry, completion).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val state = label
        val handler = this.handler
        var value = result
        val error: Throwable?
        if (state == 2) {
            error = savedError
            ResultChecks.throwOnFailure(value)
        } else {
            var failure: Throwable? = null
            // State 1 resumes after perform; a failure carried here is caught and handled like one
            // thrown directly.
            if (state == 1) {
                try {
                    ResultChecks.throwOnFailure(value)
                } catch (throwable: Throwable) {
                    failure = throwable
                }
            } else if (state == 0) {
                ResultChecks.throwOnFailure(value)
                try {
                    label = 1
                    value = ActionRunner.perform(source, true, handler, this)
                    if (value === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                } catch (throwable: Throwable) {
                    failure = throwable
                }
            } else {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            var completed: CallResult? = null
            if (failure == null) {
                try {
                    completed = value as CallResult?
                } catch (throwable: Throwable) {
                    failure = throwable
                }
            }
            if (failure == null) {
                return ArgHolder(completed, true)
            }
            // On failure the handler is asked for a code that is reported with the error.
            savedError = failure
            label = 2
            // Label 2 is set first so that a suspended toggle resumes in the branch that reads
            // savedError.
            val retried = (handler::toggle as suspend Boolean.() -> Int).startCoroutineUninterceptedOrReturn(retry, this)
            if (retried === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
            value = retried
            error = failure
        }
        // Example: if toggle yields 3, the result is ErrorResult(error, 3) wrapped in ArgHolder.
        val outcome: CallResult = ErrorResult(error, (value as Number).toInt())
        return ArgHolder(outcome, true)
    }
}
