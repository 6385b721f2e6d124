package unnamed

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel

// Stand-ins (renamed) for Compose foundation's non-touch (mouse wheel) scrolling pieces, as
// TrackSegmentMerger names them.

/**
 * NonTouchScrollingLogic: a the scrolling logic, b both the scroll of one step and the callback the
 * fling velocity goes to, d whether a scroll is in progress, e the x and y velocity trackers.
 */
open class i41(@JvmField val a: rp1, @JvmField val dispatcher: mn, @JvmField val config: ez) {
    @JvmField
    var d = false

    @JvmField
    val e = Trackers()

    lateinit var b: Applier

    /** Scrolls one step through the scrolling logic. */
    open fun b(step: w6, frame: k72): Any? = a.scroll(step, frame)

    class Trackers {
        @JvmField
        var g: Any? = null

        @JvmField
        var h: Any? = null
    }
}

/** ScrollingLogic as the mouse-wheel logic uses it: f reverses a delta if needed, j gives its value on the axis. */
interface rp1 {
    fun f(delta: Long): Long

    fun j(delta: Long): Float

    fun scroll(step: w6, frame: k72): Any?
}

/** The scope scrolling runs in. */
interface mn

/** The density and settings of the scroll. */
interface ez

/** trySend: mj when the element was not taken. */
fun SendChannel<Any?>.c(element: Any?): Any? {
    val result = trySend(element)
    return if (result.isFailure) mj(result.exceptionOrNull()) else Unit
}

/** A failed channel result. */
class mj(@JvmField val cause: Throwable?)

/** Continuation under a renamed name, joined to the real one. */
typealias hr = kotlin.coroutines.Continuation<Any?>

/** VelocityTracker1D: a adds a data point at a time, c gives the velocity capped at a maximum. */
interface ac2 {
    fun a(dataPoint: Float, timeMillis: Long)

    fun c(maximumVelocity: Float): Float
}

/** The scroll step of one merged delta. */
class w6(
    @JvmField val logic: TrackSegmentMerger,
    @JvmField val projection: rp1,
    @JvmField val total: vj1,
    @JvmField val completion: Any?,
    @JvmField val kind: Int,
)

/** Takes the next element a channel holds right now, or null (kind 1). */
class yy0(private val channel: Channel<Any?>, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = channel.tryReceive().getOrNull()
}

/** PointerEvent: a its changes, f its type. */
class hf1(@JvmField val a: List<Any?>, @JvmField val f: Int)

/** PointerInputChange: b its time, l its scroll delta, b() its historical changes. */
class of1(@JvmField val b: Long, @JvmField val l: Long, private val historical: List<Any?>) {
    fun b(): List<Any?> = historical
}

/** HistoricalChange: a its time, d its scroll delta. */
class gg0(@JvmField val a: Long, @JvmField val d: Long)
