package unnamed

import kotlin.coroutines.Continuation

/** Stand-in for Compose's animate functions. Animations jump to their targets here. */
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
}
