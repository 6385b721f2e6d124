package unnamed

import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel

class TrackSegmentMerger(projection: rp1, dispatcher: mn, config: ez) : i41(projection, dispatcher,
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
        fun applyDelta(logic: TrackSegmentMerger, projection: rp1, delta: ScrollDelta, continuation: hr): Any? {
            val trackers = logic.e
            var frame: k72? = null
            if (continuation is k72) {
                val label = continuation.k
                // A set high bit marks a frame being resumed. It is cleared before use, and
                // otherwise a new frame wraps the caller's continuation.
                if ((label and Int.MIN_VALUE) != 0) {
                    continuation.k = label - Int.MIN_VALUE
                    frame = continuation
                }
            }
            if (frame == null) {
                frame = k72(logic, continuation)
            }
            val pendingResult = frame.i
            val label = frame.k
            val suspended = ss.COROUTINE_SUSPENDED
            if (label != 0) {
                if (label != 1) {
                    if (label == 2) {
                        zq.X(pendingResult)
                        return ia2.a
                    }
                    Diagnostics.n("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                zq.X(pendingResult)
            } else {
                zq.X(pendingResult)
                val total = vj1()
                total.f = delta
                val time = delta.timestamp
                // The high 32 bits hold the float for tracker g and the low 32 bits the float for
                // tracker h. Both use the same time.
                val offset = delta.offset
                (trackers.g as ac2).a(Float.fromBits((offset shr 32).toInt()), time)
                (trackers.h as ac2).a(Float.fromBits((offset and 0xffffffffL).toInt()), time)
                // Queued deltas are drained after the current one so that one scroll step covers
                // all of them. Their combination via merge becomes total.
                val pending = mergePending(logic.queue)
                if (pending != null) {
                    val pendingTime = pending.timestamp
                    val pendingOffset = pending.offset
                    (trackers.g as ac2).a(Float.fromBits((pendingOffset shr 32).toInt()), pendingTime)
                    (trackers.h as ac2).a(Float.fromBits((pendingOffset and 0xffffffffL).toInt()), pendingTime)
                    total.f = (total.f as ScrollDelta).merge(pending)
                }
                val step = w6(logic, projection, total, null, 9)
                frame.k = 1
                if (logic.b(step, frame) === suspended) {
                    return suspended
                }
            }
            val callback: Applier = logic.b
            val velocity = Packing.packFloats((trackers.g as ac2).c(Float.MAX_VALUE), (trackers.h as ac2).c(Float.MAX_VALUE))
            val wrapped = Velocity(velocity)
            // The label is set to 2 so the resume after the callback returns unit without
            // scrolling again.
            frame.k = 2
            if (callback.invoke(wrapped, frame) === suspended) {
                return suspended
            }
            return ia2.a
        }

        // Merges every delta still waiting in the channel into one, or returns null if none.
        @JvmStatic
        fun mergePending(channel: Channel<Any?>): ScrollDelta? {
            val items = yy0(channel, 1)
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

    // Queues the deltas of the event's first change; true if any was accepted or d is set.
    fun offer(hf: hf1): Boolean {
        val change = hf.a.firstOrNull() as of1?
        var sent: Boolean
        if (change != null) {

            val points = change.b()
            val pointCount = points.size
            var j = 0
            sent = false
            val channel: SendChannel<Any?> = this.queue
            val projection = this.a

            while (j < pointCount) {

                val point = points[j] as gg0

                // XOR with NEGATE_BOTH flips the sign bit of each packed float, so (1.0, -2.0)
                // becomes (-1.0, 2.0).
                val offset = point.d xor NEGATE_BOTH

                // Deltas that measure zero after projection are not queued.
                if (projection.j(projection.f(offset)) != 0.0f) {

                    // Once any send returns something other than mj, sent stays true.
                    if (channel.c(ScrollDelta(offset, point.a, false)) is mj && !sent) {
                        sent = false
                    } else {
                        sent = true
                    }

                }

                j++
            }

            val offset = change.l xor NEGATE_BOTH
            // When hf.f is 12 the final delta is queued even if it measures zero, and it carries
            // the flag set to true.
            val immediate = hf.f == 12

            if (projection.j(projection.f(offset)) != 0.0f || immediate) {

                if (channel.c(ScrollDelta(offset, change.b, immediate)) !is mj || sent) {
                    sent = true
                } else {
                    sent = false
                }
            }
        }else{
            sent = false
        }
        // A set d makes this true even when nothing was queued or there was no change.
        return sent || d
    }
}
