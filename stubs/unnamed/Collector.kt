// Stand-in for kotlinx FlowCollector as compiled code sees it: emit with its continuation.
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

interface Collector {
    fun emit(value: Any?, continuation: Continuation<Any?>?): Any?

    companion object {
        /** A collector that hands each value to a real FlowCollector. */
        @JvmStatic
        fun of(downstream: FlowCollector<Any?>): Collector = object : Collector {
            override fun emit(value: Any?, continuation: Continuation<Any?>?): Any? = callSuspending(continuation!!) { downstream.emit(value) }
        }
    }
}
