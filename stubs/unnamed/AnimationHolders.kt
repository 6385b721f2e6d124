// Stand-ins for the animation-core and foundation pieces AppUtils' fling helpers drive: an
// animation state, decay and target specs, the frame updater, and the scroll they feed.
package unnamed

import kotlin.math.abs
import kotlin.math.exp

/** Scrolls by an amount and says how much it used. */
fun interface ScrollTarget {
    fun scrollBy(pixels: Float): Float
}

/** An animation's state: value, velocity, and whether it runs. */
class AnimState(@JvmField var value: Float, @JvmField var velocity: Float, @JvmField var running: Boolean = false) {
    fun currentValue(): Any = velocity
}

/** Exponential decay: velocity falls by [friction] per second. */
class DecayCurve(@JvmField val friction: Float)

class TargetSpec(@JvmField val durationMillis: Int)

class AnimOutcome(@JvmField val remaining: Float, @JvmField val state: AnimState)

class FloatHolder {
    @JvmField var value = 0f
}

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

object Animations {
    private const val FRAME_SECONDS = 1f / 60f

    /** Frames of the decay until the velocity is spent or the updater stops it. */
    @JvmStatic
    suspend fun animateDecay(state: AnimState, spec: DecayCurve, sequential: Boolean, updater: FrameUpdater) {
        state.running = true
        while (abs(state.velocity) > 1f) {
            kotlinx.coroutines.delay(16)
            state.value += state.velocity * FRAME_SECONDS
            state.velocity *= exp(-spec.friction * FRAME_SECONDS)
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
        state.velocity = 0f
        state.running = false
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
        AnimState(if (keep and 1 != 0) state.value else value, if (keep and 2 != 0) state.velocity else velocity, if (keep and 4 != 0) state.running else false)
}
