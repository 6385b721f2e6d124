package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Stand-in (renamed) for Compose's Animatable: e holds the current value. Animations jump to their
 * targets here, so snapping (e) and animating (c) both set the value.
 */
class o9(initial: Any?) {
    @JvmField
    val e = MutableStateFlow(initial)

    /** snapTo. */
    suspend fun e(target: Any?) {
        e.value = target
    }

    /** animateTo with a spec. */
    suspend fun c(target: Any?, spec: b92<*>?) {
        e.value = target
    }

    companion object {
        /** animateTo as compiled callers call it: the value arrives at its target at once. */
        @JvmStatic
        fun c(motion: o9, target: Float, spec: Any?, initialVelocity: Any?, continuation: Continuation<Any?>, mask: Int): Any? {
            motion.e.value = target
            return Unit
        }
    }
}

/** Stand-in (renamed) for a holder of one Animatable. */
class AnimatableHolder(@JvmField val animatable: o9)
