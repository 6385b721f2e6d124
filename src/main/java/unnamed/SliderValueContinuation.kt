/*
 * Animates one of a SliderState's two animatables toward value: kind 0 drives primaryAnimatable
 * and any other kind drives secondaryAnimatable. invoke makes a fresh copy through create and runs
 * it. The body suspends at most once, inside animateTo, and state records that so a resume at
 * label 1 only checks the result and finishes.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class SliderValueContinuation(
    @JvmField val owner: SliderState,
    @JvmField val value: Float,
    completion: Continuation<Any?>?,
    @JvmField val kind: Int,
) : SuspendLambdaBase(2, completion), Block2 {

    @JvmField
    var state: Int = 0

    override fun invoke(input: Any?, completionArg: Any?): Any? {
        val unit = Unit
        val completion = completionArg as Continuation<Any?>
        return when (kind) {
            0 -> (create(completion, input) as SliderValueContinuation).invokeSuspend(unit)
            else -> (create(completion, input) as SliderValueContinuation).invokeSuspend(unit)
        }
    }

    /**
     * The input is not stored; only owner, value and kind carry over. Kinds other than 0 become 1,
     * which selects the same branch.
     */
    override fun create(completion: Continuation<Any?>, input: Any?): Continuation<Any?> {
        return when (kind) {
            0 -> SliderValueContinuation(owner, value, completion, 0)
            else -> SliderValueContinuation(owner, value, completion, 1)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val unitResult = Unit
        val coroutineSuspended = COROUTINE_SUSPENDED
        when (kind) {
            0 -> {
                val label = state
                if (label != 0) {
                    if (label != 1) {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    // With no primary animatable there is nothing to animate, so the body returns
                    // Unit without suspending.
                    val animatable = owner.primaryAnimatable ?: return unitResult
                    // snapInstantly swaps in AnimSpecs.snap in place of the owner's animationSpec.
                    val spec = if (owner.snapInstantly) AnimSpecs.snap else owner.animationSpec
                    state = 1
                    if (AnimatedValue.animateTo(animatable, value, spec, null, this, 12) === coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                return unitResult
            }
            else -> {
                val label = state
                if (label != 0) {
                    if (label != 1) {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    // Same steps as kind 0 but on secondaryAnimatable; a null one also ends the
                    // body at once.
                    val animatable = owner.secondaryAnimatable ?: return unitResult
                    val spec = if (owner.snapInstantly) AnimSpecs.snap else owner.animationSpec
                    state = 1
                    if (AnimatedValue.animateTo(animatable, value, spec, null, this, 12) === coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                return unitResult
            }
        }
    }
}
