package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Stand-in (renamed) for Compose's Animatable: state holds the current value. Animations jump to their
 * targets here, so snapping (snapTo) and animating (animateTo) both set the value.
 */
class Animatable(initial: Any?) {
    @JvmField
    val state = MutableStateFlow(initial)

    /** snapTo. */
    suspend fun snapTo(target: Any?) {
        state.value = target
    }

    /** animateTo with a spec. */
    suspend fun animateTo(target: Any?, spec: AnimationSpec<*>?) {
        state.value = target
    }

    companion object {
        /** animateTo as compiled callers call it: the value arrives at its target at once. */
        @JvmStatic
        fun animateTo(motion: Animatable, target: Float, spec: Any?, initialVelocity: Any?, continuation: Continuation<Any?>, mask: Int): Any? {
            motion.state.value = target
            // Compose's animateTo returns an AnimationResult, but this returns Unit, so callers
            // get no end state or end reason.
            return Unit
        }
    }
}

/** Stand-in (renamed) for a holder of one Animatable. */
class AnimatableHolder(@JvmField val animatable: Animatable)
