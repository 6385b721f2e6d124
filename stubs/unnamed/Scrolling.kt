// Stand-ins for the pager/list scroll state RangeClampCoroutine's scroll bodies drive: a scroller
// that may be busy and jumps to an index.
package unnamed

import kotlin.coroutines.Continuation

class Scroller {
    var index = 0
    var busy = false

    fun isBusy() = busy

    /** Jumps to the index; with no frames to animate over, it arrives at once. */
    fun scrollTo(target: Int, continuation: Continuation<Any?>): Any? {
        index = target
        return Unit
    }
}

class ItemScrollState(val scroller: Scroller) {
    fun currentIndex() = scroller.index

    companion object {
        @JvmStatic
        fun scrollToIndex(state: ItemScrollState, target: Int, continuation: Continuation<Any?>): Any? = state.scroller.scrollTo(target, continuation)
    }
}

class ScrollHost(val scroller: Scroller)
