package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel

// Stand-ins (renamed) for Compose foundation's non-touch (mouse wheel) scrolling pieces, as
// TrackSegmentMerger names them.

/**
 * NonTouchScrollingLogic: the scrolling logic, the callback the fling velocity goes to
 * (onScrollStopped), whether a scroll is in progress, the x and y velocity trackers.
 */
open class NonTouchScrollingLogic(@JvmField val scrollingLogic: WheelScrollingLogic, @JvmField val dispatcher: ScrollingDispatcher, @JvmField val config: ScrollConfig) {
    @JvmField
    var isScrolling = false

    @JvmField
    val velocityTrackers = Trackers()

    lateinit var onScrollStopped: Applier

    /** Scrolls one step through the scrolling logic. */
    open fun scroll(step: WheelScrollStep, frame: ApplyDeltaFrame): Any? = scrollingLogic.scroll(step, frame)

    class Trackers {
        @JvmField
        var x: Any? = null

        @JvmField
        var y: Any? = null
    }
}

/** ScrollingLogic as the mouse-wheel logic uses it: reverses a delta if needed, gives its value on the axis. */
interface WheelScrollingLogic {
    fun reverseIfNeeded(delta: Long): Long

    fun axisValue(delta: Long): Float

    fun scroll(step: WheelScrollStep, frame: ApplyDeltaFrame): Any?
}

/** The scope scrolling runs in. */
interface ScrollingDispatcher

/** The density and settings of the scroll. */
interface ScrollConfig

/** trySend: a ChannelFailure when the element was not taken. */
fun SendChannel<Any?>.trySendOrFailure(element: Any?): Any? {
    val result = trySend(element)
    return if (result.isFailure) ChannelFailure(result.exceptionOrNull()) else Unit
}

/** A failed channel result. */
class ChannelFailure(@JvmField val cause: Throwable?)

/** VelocityTracker1D: adds a data point at a time, gives the velocity capped at a maximum. */
interface VelocityTracker1D {
    fun addDataPoint(dataPoint: Float, timeMillis: Long)

    fun calculateVelocity(maximumVelocity: Float): Float
}

/** The scroll step of one merged delta. */
class WheelScrollStep(
    @JvmField val logic: TrackSegmentMerger,
    @JvmField val projection: WheelScrollingLogic,
    @JvmField val total: Ref.ObjectRef<Any?>,
    @JvmField val completion: Any?,
    @JvmField val kind: Int,
)

/** Takes the next element a channel holds right now, or null (kind 1). */
class ChannelPoller(private val channel: Channel<Any?>, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = channel.tryReceive().getOrNull()
}

/** PointerEvent: its changes and its type. */
class ScrollPointerEvent(@JvmField val changes: List<Any?>, @JvmField val type: Int)

/** PointerInputChange: its time, its scroll delta and its historical changes. */
class PointerInputChange(@JvmField val uptimeMillis: Long, @JvmField val scrollDelta: Long, private val historical: List<Any?>) {
    fun historicalChanges(): List<Any?> = historical
}

/** HistoricalChange: its time and its scroll delta. */
class HistoricalChange(@JvmField val uptimeMillis: Long, @JvmField val scrollDelta: Long)
