/*
 * Forwards one item to a StateSink per invocation. Kind 0 wraps a StateItem in an ItemEvent before
 * sending, and any other kind sends the Collector item as it is. invoke makes a fresh copy through
 * create, which stores the item, and runs it; state records whether send has already been called.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class StateCollectContinuation(
    @JvmField val owner: StateSink,
    completion: Continuation<Any?>?,
    @JvmField val kind: Int,
) : SuspendLambdaBase(2, completion), Block2 {

    @JvmField
    var state: Int = 0

    @JvmField
    var item: Any? = null

    override fun invoke(itemArg: Any?, completionArg: Any?): Any? {
        val unit = Unit
        val completion = completionArg as Continuation<Any?>
        return when (kind) {
            0 -> (create(completion, itemArg) as StateCollectContinuation).invokeSuspend(unit)
            else -> (create(completion, itemArg) as StateCollectContinuation).invokeSuspend(unit)
        }
    }

    /**
     * Kinds other than 0 become 1; both select the else branch, so the copy behaves like the
     * original.
     */
    override fun create(completion: Continuation<Any?>, value: Any?): Continuation<Any?> {
        val copy = when (kind) {
            0 -> StateCollectContinuation(owner, completion, 0)
            else -> StateCollectContinuation(owner, completion, 1)
        }
        copy.item = value
        return copy
    }

    override fun invokeSuspend(result: Any?): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        var outcome: Any? = Unit
        if (kind == 0) {
            val current = item as StateItem?
            when (state) {
                0 -> {
                    ResultChecks.throwOnFailure(result)
                    // item is cleared and state set to 1 before sending. The frame then holds no
                    // reference to the item while suspended, and a resume only checks the result.
                    item = null
                    state = 1
                    if (owner.send(ItemEvent(current), this) === coroutineSuspended) {
                        outcome = coroutineSuspended
                    }
                }
                1 -> {
                    ResultChecks.throwOnFailure(result)
                }
                else -> {
                    error("call to 'resume' before 'invoke' with coroutine")
                    outcome = null
                }
            }
        } else {
            val current = item as Collector?
            when (state) {
                0 -> {
                    ResultChecks.throwOnFailure(result)
                    item = null
                    state = 1
                    if (owner.send(current, this) === coroutineSuspended) {
                        outcome = coroutineSuspended
                    }
                }
                1 -> {
                    ResultChecks.throwOnFailure(result)
                }
                else -> {
                    error("call to 'resume' before 'invoke' with coroutine")
                    outcome = null
                }
            }
        }
        // Returns Unit when send completes at once and COROUTINE_SUSPENDED when it suspends.
        return outcome
    }
}
