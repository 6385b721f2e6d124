// Stand-ins for the remaining library types AppUtils names: activity's BackEventCompat,
// lifecycle's ViewModel, kotlinx flow/channel collectors, a resource-holding source, and the
// node-chain sequence.
package unnamed

import android.content.Context
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.FlowCollector

class BackSwipeEvent(
    @JvmField val swipeEdge: Int,
    @JvmField val progress: Float,
    @JvmField val touchX: Float,
    @JvmField val touchY: Float,
    @JvmField val frameTimeMillis: Long,
)

/** lifecycle's ViewModel, as made by a factory through its no-argument constructor. */
abstract class ModelBase

/** A collector that fails as soon as it is given anything. */
class ThrowingSink(@JvmField val error: Throwable) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = throw error
}

class SourceHolder(@JvmField val context: Context)

/** A modifier node of a node chain and the ones after it. */
class ChainNode(@JvmField val child: ChainNode?)

typealias NodeSequence = Sequence<ChainNode>

/** Steps along a node chain; kind 4 goes to the child. */
class NextStep(private val kind: Int) : (ChainNode) -> ChainNode? {
    override fun invoke(node: ChainNode): ChainNode? = when (kind) {
        4 -> node.child
        else -> throw IllegalArgumentException("NextStep kind $kind")
    }
}

object SequenceFactory {
    @JvmStatic
    fun generate(seed: ChainNode, next: (ChainNode) -> ChainNode?): NodeSequence = generateSequence(seed, next)
}

/** BackEvent.getFrameTimeMillis (API 36), which the API 35 platform compiled against here lacks. */
val android.window.BackEvent.frameTimeMillis: Long
    get() = android.window.BackEvent::class.java.getMethod("getFrameTimeMillis").invoke(this) as Long
