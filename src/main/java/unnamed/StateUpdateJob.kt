/*
 * Starts an animation for a StateHolder. It sets the velocity from input, publishes the target and
 * a running flag, and snapshots the internal state into an AnimState. It then runs
 * Animations.animate with a FrameUpdate callback that may set a shared flag. When the animation
 * ends it calls StateHolder.endAnimation and returns an AnimationResult whose reason depends on
 * that flag. A CancellationException during the call or its resumption also calls endAnimation
 * before being rethrown.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.internal.Ref

class StateUpdateJob(
    val owner: StateHolder,
    val input: Any?,
    val request: AnimationRequest,
    val timeout: Long,
    val block: (Any?) -> Any?,
    completion: Continuation<Any?>?
) : SuspendLambda(1, completion), (Continuation<Any?>) -> Any? {

    var savedState: AnimState? = null
    /**
     * Shared with the FrameUpdate callback and read after the animation to pick the end reason.
     */
    var savedFlag: Ref.BooleanRef? = null
    var label = 0

    /**
     * Builds a new job with the given completion, so each run starts at label 0.
     */
    override fun invoke(completion: Continuation<Any?>): Any? {
        return StateUpdateJob(owner, input, this.request, timeout, block, completion).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val request = this.request
        val state = label
        val owner = this.owner
        lateinit var animationState: AnimState
        lateinit var reachedBound: Ref.BooleanRef
        if (state != 0) {
            if (state != 1) {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            // Restores the objects saved before animate suspended, so the result built below
            // refers to the same state the frames updated.
            reachedBound = savedFlag!!
            animationState = savedState!!
            try {
                ResultChecks.throwOnFailure(result)
            } catch (e: CancellationException) {
                StateHolder.endAnimation(owner)
                throw e
            }
        } else {
            ResultChecks.throwOnFailure(result)
            var outcome: Any? = null
            try {
                // The velocity is set before the snapshot below, so the AnimState starts with the
                // velocity converted from input.
                owner.internalState.velocity = owner.converter.toVector(input)
                val target = request.target
                owner.targetState.value = target
                owner.runningState.value = true
                val current = owner.internalState
                val value = current.valueHolder.value
                val velocity = Vectors.copy(current.velocity)
                val lastFrameTime = current.lastFrameTime
                val running = current.running
                animationState = AnimState(current.converter, value, velocity, lastFrameTime, Long.MIN_VALUE, running)
                reachedBound = Ref.BooleanRef()
                val onFrame = FrameUpdate(owner, animationState, block, reachedBound, 0)
                // Saved, and label set, before animate so that a resume in state 1 has them.
                savedState = animationState
                savedFlag = reachedBound
                label = 1
                outcome = Animations.animate(animationState, request, timeout, onFrame, this)
            } catch (e: CancellationException) {
                StateHolder.endAnimation(owner)
                throw e
            }
            if (outcome === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        try {
            // Example: if any frame set reachedBound.element to true, the reason is BoundReached;
            // otherwise it is Finished.
            val reason = if (reachedBound.element) EndReason.BoundReached else EndReason.Finished
            StateHolder.endAnimation(owner)
            return AnimationResult(animationState, reason)
        } catch (e: CancellationException) {
            StateHolder.endAnimation(owner)
            throw e
        }
    }
}
