// Stand-ins for the animation-core and foundation pieces AppUtils' fling helpers drive: decay and
// target specs, the frame updater, and the scroll they feed. The state is AnimState (AnimState.kt),
// the animate functions are in Animations (Animations.kt), FloatHolder is in ScrollInternals.kt.
package unnamed

import kotlin.math.abs

/** Scrolls by an amount and says how much it used. */
fun interface ScrollTarget {
    fun scrollBy(pixels: Float): Float
}

/** Exponential decay: velocity falls by [friction] per second. */
class DecayCurve(@JvmField val friction: Float)

class TargetSpec(@JvmField val durationMillis: Int)

class AnimOutcome(@JvmField val remaining: Float, @JvmField val state: AnimState)

/**
 * Each frame scrolls by the change of value since the last one and adds what the scroll used
 * to [consumed]; kind 0 stops when the scroll uses less than asked, kind 1 when [limit] is used up.
 */
class FrameUpdater(
    private val limit: Float,
    private val consumed: FloatHolder,
    private val target: ScrollTarget,
    private val onFrame: ValueCallback,
    private val kind: Int,
) {
    private var last = 0f

    /** Returns false when the animation should stop. */
    fun frame(state: AnimState): Boolean {
        val delta = if (kind == 1 && abs(consumed.value + state.value - last) > abs(limit)) limit - consumed.value else state.value - last
        last = state.value
        val used = target.scrollBy(delta)
        consumed.value += used
        onFrame.invoke(consumed.value)
        return abs(delta - used) <= 0.5f && (kind == 0 || abs(consumed.value) < abs(limit))
    }
}

object AnimUtils {
    /** Colours packed as ARGB longs, each channel interpolated. */
    @JvmStatic
    fun lerpColor(start: Long, stop: Long, fraction: Float): Long {
        var result = 0L
        for (shift in intArrayOf(0, 8, 16, 24)) {
            val a = (start shr shift) and 0xff
            val b = (stop shr shift) and 0xff
            result = result or ((Support.lerp(a.toFloat(), b.toFloat(), fraction).toLong() and 0xff) shl shift)
        }
        return result
    }

    /** A copy of the state; bit 0 of [keep] keeps the value, bit 1 the velocity, bit 2 the running flag. */
    @JvmStatic
    fun copyState(state: AnimState, value: Float, velocity: Float, keep: Int): AnimState =
        AnimState(if (keep and 1 != 0) state.value else value, if (keep and 2 != 0) state.floatVelocity else velocity, if (keep and 4 != 0) state.running else false)
}
