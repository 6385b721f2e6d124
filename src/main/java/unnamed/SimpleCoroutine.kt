/*
 * Runs one of eight suspend actions on a CoroutineHolder, packaged as a two-argument suspend
 * lambda. invoke builds a fresh instance through create and starts it with invokeSuspend(Unit).
 * The fresh instance keeps the same holder and slot. invokeSuspend then picks a holder method by
 * slot and passes the instance itself as the continuation. Each body is a two-state machine on
 * label: state 0 sets label to 1 and calls the holder, and state 1 is reached when that call
 * resumes the instance and ends with Unit.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/** Several one-call suspend lambda bodies in one class: [receiverSlot] picks which holder method runs. */
class SimpleCoroutine(
    val arg: CoroutineHolder,
    completion: Continuation<Any?>?,
    val receiverSlot: Int,
) : SuspendLambda(2, completion), (Any?, Any?) -> Any? {

    /**
     * Resume point shared by every slot: 0 before the holder call and 1 once it has started. Any
     * other value makes invokeSuspend throw, and since the field is a public var, only an outside
     * write can produce one.
     */
    var label: Int = 0

    /**
     * The invocation value is passed to create but ignored there. Only arg and receiverSlot carry over
     * to the fresh instance.
     */
    override fun invoke(receiver: Any?, completion: Any?): Any? {
        // Returns what the fresh instance's first run returns: COROUTINE_SUSPENDED if the holder
        // call suspended, otherwise Unit. The cast fails if the second argument is neither a
        // Continuation nor null.
        return (create(completion as Continuation<Any?>?, receiver) as SimpleCoroutine).invokeSuspend(Unit)
    }

    override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        // A slot outside 0..6 yields a new instance with slot 7, which invokeSuspend handles in
        // its else branch just as it would the original. For example, slot 9 becomes slot 7 and
        // still runs refresh.
        return when (receiverSlot) {
            0 -> SimpleCoroutine(arg, completion, 0)
            1 -> SimpleCoroutine(arg, completion, 1)
            2 -> SimpleCoroutine(arg, completion, 2)
            3 -> SimpleCoroutine(arg, completion, 3)
            4 -> SimpleCoroutine(arg, completion, 4)
            5 -> SimpleCoroutine(arg, completion, 5)
            6 -> SimpleCoroutine(arg, completion, 6)
            else -> SimpleCoroutine(arg, completion, 7)
        }
    }

    override fun invokeSuspend(resumeValue: Any?): Any? {
        val unit = Unit
        val holder = arg
        val suspended = COROUTINE_SUSPENDED
        // Slots map to holder methods as follows: 0 and 7 call refresh, 1 and 3 call reload, 2 and
        // 5 call sync, and 4 and 6 call prefetch.
        return when (receiverSlot) {
            0 -> {
                if (label != 0) {
                    if (label == 1) {
                        // Reached when the holder call resumes this instance. resumeValue goes
                        // through throwOnFailure and is then dropped, so the body ends with Unit.
                        ResultChecks.throwOnFailure(resumeValue)
                        unit
                    } else {
                        // Label is neither 0 nor 1, a state this class never sets itself, so error
                        // throws IllegalStateException.
                        error("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    ResultChecks.throwOnFailure(resumeValue)
                    // Label is set before the call so that a later resume enters the label-1
                    // branch instead of calling refresh a second time.
                    label = 1
                    // Identity check against the marker: if refresh suspends, the marker goes up
                    // to the caller. If it finishes at once, its result is discarded and Unit is
                    // returned.
                    if (holder.refresh(this) === suspended) suspended else unit
                }
            }
            1 -> {
                if (label != 0) {
                    if (label == 1) {
                        ResultChecks.throwOnFailure(resumeValue)
                        unit
                    } else {
                        error("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    ResultChecks.throwOnFailure(resumeValue)
                    label = 1
                    if (holder.reload(this) === suspended) suspended else unit
                }
            }
            2 -> {
                if (label != 0) {
                    if (label == 1) {
                        ResultChecks.throwOnFailure(resumeValue)
                        unit
                    } else {
                        error("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    ResultChecks.throwOnFailure(resumeValue)
                    label = 1
                    if (holder.sync(this) === suspended) suspended else unit
                }
            }
            3 -> {
                if (label != 0) {
                    if (label == 1) {
                        ResultChecks.throwOnFailure(resumeValue)
                        unit
                    } else {
                        error("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    ResultChecks.throwOnFailure(resumeValue)
                    label = 1
                    if (holder.reload(this) === suspended) suspended else unit
                }
            }
            4 -> {
                if (label != 0) {
                    if (label == 1) {
                        ResultChecks.throwOnFailure(resumeValue)
                        unit
                    } else {
                        error("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    ResultChecks.throwOnFailure(resumeValue)
                    label = 1
                    if (holder.prefetch(this) === suspended) suspended else unit
                }
            }
            5 -> {
                if (label != 0) {
                    if (label == 1) {
                        ResultChecks.throwOnFailure(resumeValue)
                        unit
                    } else {
                        error("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    ResultChecks.throwOnFailure(resumeValue)
                    label = 1
                    if (holder.sync(this) === suspended) suspended else unit
                }
            }
            6 -> {
                if (label != 0) {
                    if (label == 1) {
                        ResultChecks.throwOnFailure(resumeValue)
                        unit
                    } else {
                        error("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    ResultChecks.throwOnFailure(resumeValue)
                    label = 1
                    if (holder.prefetch(this) === suspended) suspended else unit
                }
            }
            else -> {
                if (label != 0) {
                    if (label == 1) {
                        ResultChecks.throwOnFailure(resumeValue)
                        unit
                    } else {
                        error("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    ResultChecks.throwOnFailure(resumeValue)
                    label = 1
                    if (holder.refresh(this) === suspended) suspended else unit
                }
            }
        }
    }
}
