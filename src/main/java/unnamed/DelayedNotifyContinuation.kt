/*
 * Animates a value toward a target, or waits out a delay and dispatches a timeout event if a
 * handler is set.
 */
package unnamed

suspend fun animateToTarget(animation: AnimatedValue, target: Long) {
    animation.animateToward(TargetPoint(target), MotionSpecs.defaultSpec)
}

suspend fun DelayedNotifyContinuation(delay: Long, state: GestureState) {
    // The last 8 ms are waited out separately
    Delays.pause(delay - 8L)
    Delays.pause(8L)
    state.handler?.dispatch(DispatchEvent(TimeoutMarker(delay)))
}
