package unnamed

import kotlin.coroutines.Continuation
import kotlin.math.abs
import kotlin.math.exp

/**
 * Stand-in for Compose's animate functions. animate jumps to the target; animateDecay and animateTo (the
 * fling helpers') run frames every 16 ms.
 */
object Animations {
    /** Runs an animation on state toward the request's target: the value jumps there. */
    @JvmStatic
    fun animate(state: AnimState, request: AnimationRequest, startTime: Long, onFrame: FrameUpdate, continuation: Continuation<Any?>): Any? {
        state.valueHolder.value = request.target
        state.lastFrameTime = startTime
        state.finishedTime = startTime
        state.running = false
        return Unit
    }

    private const val FRAME_SECONDS = 1f / 60f

    /** Frames of the decay until the velocity is spent or the updater stops it. */
    @JvmStatic
    suspend fun animateDecay(state: AnimState, spec: DecayCurve, sequential: Boolean, updater: FrameUpdater) {
        state.running = true
        // Compose takes decay frames from the frame clock and scales them by the duration scale,
        // but here each frame is delay(16) with a fixed 1/60 s step.
        while (abs(state.floatVelocity) > 1f) {
            kotlinx.coroutines.delay(16)
            state.value += state.floatVelocity * FRAME_SECONDS
            state.floatVelocity *= exp(-spec.friction * FRAME_SECONDS)
            if (!updater.frame(state)) break
        }
        state.running = false
    }

    /** Frames moving the value evenly to [target] over the spec's duration. */
    @JvmStatic
    suspend fun animateTo(state: AnimState, target: Float, spec: TargetSpec, sequential: Boolean, updater: FrameUpdater) {
        state.running = true
        val start = state.value
        val frames = maxOf(1, spec.durationMillis / 16)
        for (i in 1..frames) {
            kotlinx.coroutines.delay(16)
            state.value = start + (target - start) * i / frames
            if (!updater.frame(state)) break
        }
        state.floatVelocity = 0f
        state.running = false
    }
}
