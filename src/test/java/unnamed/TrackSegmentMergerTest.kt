/*
 * Checks that TrackSegmentMerger.mergePending folds every ScrollDelta waiting in a channel into
 * one, summing their packed offsets and keeping the last timestamp and flag, and gives null once
 * the channel is empty.
 */
package unnamed

import kotlinx.coroutines.channels.Channel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class TrackSegmentMergerTest {
    /**
     * Packs x's float bits into the high 32 bits and y's into the low 32; the mask keeps a
     * negative y from filling the high half.
     */
    private fun offset(x: Float, y: Float) =
        (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)

    @Test
    fun mergesTheQueuedWheelDeltasIntoOne() {
        val queue = Channel<Any?>(Channel.UNLIMITED)
        queue.trySend(ScrollDelta(offset(1f, 2f), 5L, false))
        queue.trySend(ScrollDelta(offset(3f, -4f), 9L, true))
        val merged = TrackSegmentMerger.mergePending(queue)!!
        // (1, 2) plus (3, -4) gives (4, -2).
        assertEquals(offset(4f, -2f), merged.offset)
        assertEquals(9L, merged.timestamp)
        assertEquals(true, merged.flag)
        assertNull(TrackSegmentMerger.mergePending(queue))
    }
}
