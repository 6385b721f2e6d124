package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel

class TrackSegmentMerger(projection: WheelScrollingLogic, dispatcher: ScrollingDispatcher, config: ScrollConfig) : NonTouchScrollingLogic(projection, dispatcher,
    config
) {
    var task: Job? = null
    val queue: Channel<Any?> = Channel(Int.MAX_VALUE)

    companion object {

        // Flips the sign bit of both packed 32-bit float halves.
        private const val NEGATE_BOTH = -0x7fffffff80000000L

        // Feeds the delta into the velocity trackers, merges queued deltas into it,
        // scrolls by it and then reports the tracked velocity.
        @JvmStatic
        fun applyDelta(logic: TrackSegmentMerger, projection: WheelScrollingLogic, delta: ScrollDelta, continuation: Continuation<Any?>): Any? {
            val trackers = logic.velocityTrackers
            var frame: ApplyDeltaFrame? = null
            if (continuation is ApplyDeltaFrame) {
                val label = continuation.label
                // A set high bit marks a frame being resumed. It is cleared before use, and
                // otherwise a new frame wraps the caller's continuation.
                if ((label and Int.MIN_VALUE) != 0) {
                    continuation.label = label - Int.MIN_VALUE
                    frame = continuation
                }
            }
            if (frame == null) {
                frame = ApplyDeltaFrame(logic, continuation)
            }
            val pendingResult = frame.result
            val label = frame.label
            val suspended = COROUTINE_SUSPENDED
            if (label != 0) {
                if (label != 1) {
                    if (label == 2) {
                        ResultChecks.throwOnFailure(pendingResult)
                        return Unit
                    }
                    error("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                ResultChecks.throwOnFailure(pendingResult)
            } else {
                ResultChecks.throwOnFailure(pendingResult)
                val total = Ref.ObjectRef<Any?>()
                total.element = delta
                val time = delta.timestamp
                // The high 32 bits hold the float for tracker x and the low 32 bits the float for
                // tracker y. Both use the same time.
                val offset = delta.offset
                (trackers.x as VelocityTracker1D).addDataPoint(Float.fromBits((offset shr 32).toInt()), time)
                (trackers.y as VelocityTracker1D).addDataPoint(Float.fromBits((offset and 0xffffffffL).toInt()), time)
                // Queued deltas are drained after the current one so that one scroll step covers
                // all of them. Their combination via merge becomes total.
                val pending = mergePending(logic.queue)
                if (pending != null) {
                    val pendingTime = pending.timestamp
                    val pendingOffset = pending.offset
                    (trackers.x as VelocityTracker1D).addDataPoint(Float.fromBits((pendingOffset shr 32).toInt()), pendingTime)
                    (trackers.y as VelocityTracker1D).addDataPoint(Float.fromBits((pendingOffset and 0xffffffffL).toInt()), pendingTime)
                    total.element = (total.element as ScrollDelta).merge(pending)
                }
                val step = WheelScrollStep(logic, projection, total, null, 9)
                frame.label = 1
                if (logic.scroll(step, frame) === suspended) {
                    return suspended
                }
            }
            val callback: Applier = logic.onScrollStopped
            val velocity = Packing.packFloats((trackers.x as VelocityTracker1D).calculateVelocity(Float.MAX_VALUE), (trackers.y as VelocityTracker1D).calculateVelocity(Float.MAX_VALUE))
            val wrapped = Velocity(velocity)
            // The label is set to 2 so the resume after the callback returns unit without
            // scrolling again.
            frame.label = 2
            if (callback.invoke(wrapped, frame) === suspended) {
                return suspended
            }
            return Unit
        }

        // Merges every delta still waiting in the channel into one, or returns null if none.
        @JvmStatic
        fun mergePending(channel: Channel<Any?>): ScrollDelta? {
            val items = ChannelPoller(channel, 1)
            var merged: ScrollDelta? = null
            // Queued a, b and c fold to a.merge(b).merge(c), and an empty channel gives null.
            val iterator = generateSequence(items).iterator()
            while (iterator.hasNext()) {
                var next = iterator.next() as ScrollDelta
                if (merged != null) {
                    next = merged.merge(next)
                }
                merged = next
            }
            return merged
        }
    }

    // Queues the deltas of the event's first change; true if any was accepted or isScrolling is set.
    fun offer(event: ScrollPointerEvent): Boolean {
        val change = event.changes.firstOrNull() as PointerInputChange?
        var sent: Boolean
        if (change != null) {

            val points = change.historicalChanges()
            val pointCount = points.size
            var index = 0
            sent = false
            val channel: SendChannel<Any?> = this.queue
            val projection = this.scrollingLogic

            while (index < pointCount) {

                val point = points[index] as HistoricalChange

                // XOR with NEGATE_BOTH flips the sign bit of each packed float, so (1.0, -2.0)
                // becomes (-1.0, 2.0).
                val offset = point.scrollDelta xor NEGATE_BOTH

                // Deltas that measure zero after projection are not queued.
                if (projection.axisValue(projection.reverseIfNeeded(offset)) != 0.0f) {

                    // Once any send returns something other than a ChannelFailure, sent stays true.
                    if (channel.trySendOrFailure(ScrollDelta(offset, point.uptimeMillis, false)) is ChannelFailure && !sent) {
                        sent = false
                    } else {
                        sent = true
                    }

                }

                index++
            }

            val offset = change.scrollDelta xor NEGATE_BOTH
            // When event.type is 12 the final delta is queued even if it measures zero, and it carries
            // the flag set to true.
            val immediate = event.type == 12

            if (projection.axisValue(projection.reverseIfNeeded(offset)) != 0.0f || immediate) {

                if (channel.trySendOrFailure(ScrollDelta(offset, change.uptimeMillis, immediate)) !is ChannelFailure || sent) {
                    sent = true
                } else {
                    sent = false
                }
            }
        }else{
            sent = false
        }
        // A set isScrolling makes this true even when nothing was queued or there was no change.
        return sent || isScrolling
    }
}
