/*
 * Each run goes through invoke, which calls create to build a fresh instance from this one's
 * fields and then drives that copy's invokeSuspend from Unit. The scrolling variants are two-state
 * machines that set label to 1 before their suspending call. The preferences variant finishes in
 * one step and never suspends.
 */
package unnamed

import androidx.datastore.preferences.core.MutablePreferences
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Holds three coroutine bodies selected by [variant]: 0 scrolls an [ItemScrollState] to [target],
 * 1 scrolls a [ScrollHost] to [target], and 2 stores a clamped minute range in preferences.
 * Variants 0 and 1 use [label] as the resume state; variant 2 keeps its start minute there.
 */
class RangeClampCoroutine : SuspendLambda, (Any?, Any?) -> Any? {

    val variant: Int
    var label = 0
    val target: Int
    /**
     * For variants 0 and 1 this is the scroll owner given at construction; for variant 2 it is the
     * preferences object passed to create.
     */
    var receiver: Any? = null

    /**
     * Always variant 2; the start minute goes into label and the end minute into target.
     */
    constructor(start: Int, end: Int, continuation: Continuation<Any?>?) : super(2, continuation) {
        variant = 2
        label = start
        target = end
    }

    constructor(receiver: Any?, target: Int, continuation: Continuation<Any?>?, variant: Int) : super(2, continuation) {
        this.variant = variant
        this.receiver = receiver
        this.target = target
    }

    /**
     * Variant 2 always returns Unit, whatever its copy returns.
     */
    override fun invoke(receiverArg: Any?, completion: Any?): Any? {
        when (variant) {
            0 -> return (create(completion as Continuation<Any?>, receiverArg) as RangeClampCoroutine).invokeSuspend(Unit)
            1 -> return (create(completion as Continuation<Any?>, receiverArg) as RangeClampCoroutine).invokeSuspend(Unit)
            else -> {
                (create(completion as Continuation<Any?>, receiverArg) as RangeClampCoroutine).invokeSuspend(Unit)
                return Unit
            }
        }
    }

    override fun create(completion: Continuation<Any?>, value: Any?): Continuation<Any?> {
        when (variant) {
            // Variants 0 and 1 ignore value and reuse the receiver given at construction.
            0 -> return RangeClampCoroutine(receiver as ItemScrollState, target, completion, 0)
            1 -> return RangeClampCoroutine(receiver as ScrollHost, target, completion, 1)
            else -> {
                val copy = RangeClampCoroutine(label, target, completion)
                // The preferences receiver comes from the invoke argument, not from construction.
                copy.receiver = value
                return copy
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (variant) {
            0 -> {
                val scrollState = receiver as ItemScrollState
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    // Scrolls only when the scroller is idle and the index differs; with
                    // currentIndex 3 and target 3 the body ends without a call.
                    if (!scrollState.scroller.isBusy() && scrollState.currentIndex() != target) {
                        // Set before the call so that a resume lands in state 1, which only checks
                        // the result.
                        label = 1
                        if (ItemScrollState.scrollToIndex(scrollState, target, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                }
                return Unit
            }
            1 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val scroller = (receiver as ScrollHost).scroller
                    label = 1
                    // Unlike variant 0, this scrolls without checking the current position.
                    if (scroller.scrollTo(target, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            else -> {
                val prefs = receiver as MutablePreferences
                ResultChecks.throwOnFailure(result)
                // Minutes of the day, 0..1439.
                prefs.set(PrefKeys.START_MINUTES, label.coerceIn(0, 1439))
                // Each bound is clamped on its own: a start of 1500 is stored as 1439 and an end
                // of -5 as 0.
                prefs.set(PrefKeys.END_MINUTES, target.coerceIn(0, 1439))
                return Unit
            }
        }
    }
}
