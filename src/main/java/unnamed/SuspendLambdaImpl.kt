/*
 * Implements a two-variant suspend lambda: caseIndex 0 awaits owner.engine.primary.run and
 * caseIndex 1 awaits owner.engine.secondary.execute, and that is the only difference. invoke
 * builds a fresh copy bound to the given completion through create and starts it with Unit.
 * invokeSuspend is a two-state machine: label 0 makes the engine call, and label 1 finishes after
 * a suspension.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class SuspendLambdaImpl(
    @JvmField val owner: Host,
    completion: Continuation<Any?>?,
    @JvmField val caseIndex: Int
) : SuspendLambdaBase(2, completion), Invokable2 {

    @JvmField
    var label: Int = 0

    override fun invoke(scopeArg: Any?, completionArg: Any?): Any? {
        val unit = Unit
        val scope = scopeArg as CoroutineScope2
        val completion = completionArg as Continuation<Any?>
        if (this.caseIndex == 0) {
            return (create(completion, scope) as SuspendLambdaImpl).invokeSuspend(unit)
        } else {
            return (create(completion, scope) as SuspendLambdaImpl).invokeSuspend(unit)
        }
    }

    override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        if (this.caseIndex == 0) {
            return SuspendLambdaImpl(this.owner, completion, 0)
        } else {
            return SuspendLambdaImpl(this.owner, completion, 1)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        var outcome: Any? = null
        val suspended = COROUTINE_SUSPENDED
        val unit = Unit
        if (this.caseIndex == 0) {
            val state = this.label
            if (state != 0) {
                if (state != 1) {
                    error("call to 'resume' before 'invoke' with coroutine")
                    return outcome
                }
                // Resumed after suspending: a failed result is rethrown, and otherwise the lambda
                // completes with Unit.
                ResultChecks.throwOnFailure(result)
            } else {
                ResultChecks.throwOnFailure(result)
                val engine = this.owner.engine
                this.label = 1
                val started = engine.primary.run(this)
                // The engine's return value is discarded; only whether it is COROUTINE_SUSPENDED
                // matters, in which case the engine resumes this continuation later.
                if ((if (started !== suspended) unit else started) === suspended) {
                    return suspended
                }
            }
            outcome = unit
            return outcome
        } else {
            val state = this.label
            if (state != 0) {
                if (state != 1) {
                    error("call to 'resume' before 'invoke' with coroutine")
                    return outcome
                }
                ResultChecks.throwOnFailure(result)
            } else {
                ResultChecks.throwOnFailure(result)
                val engine = this.owner.engine
                this.label = 1
                val finished = engine.secondary.execute(this)
                if ((if (finished !== suspended) unit else finished) === suspended) {
                    return suspended
                }
            }
            outcome = unit
            return outcome
        }
    }

}
