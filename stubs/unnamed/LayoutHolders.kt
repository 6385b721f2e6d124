// Stand-ins for the Compose UI geometry, layout and slot-table pieces AppUtils' helpers read:
// rectangles, packed positions, placeable layers and alignment lines, the slot table's frames and
// groups, and the restart scopes a listener is bound to.
package unnamed

class FloatRect(@JvmField val left: Float, @JvmField val top: Float, @JvmField val right: Float, @JvmField val bottom: Float) {
    /** The top-left corner packed as Offset: x's float bits high, y's low. */
    fun topLeft(): Long = (left.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL)
}

class RoundedRect(@JvmField val left: Int, @JvmField val top: Int, @JvmField val right: Int, @JvmField val bottom: Int)

/** Coordinates that map a packed local position to the root. */
interface FloatRectReader {
    fun mapPosition(position: Long): Long
    fun size(): Long
}

object Geometry {
    /** The bounds of the coordinates in their own space: from 0 to their packed size. */
    @JvmStatic
    fun boundsOf(coordinates: FloatRectReader, clipBounds: Boolean): FloatRect {
        val size = coordinates.size()
        return FloatRect(0f, 0f, (size shr 32).toFloat(), (size and 0xffffffffL).toFloat())
    }
}

/** A shadow: colour, packed offset and blur radius. */
class Transform(@JvmField val color: Long, @JvmField val offset: Long, @JvmField val blur: Float)

class MeasureInfo(@JvmField val packedSize: Long)

enum class Axis { Vertical, Horizontal }

class RoundedCornerInfo(@JvmField val position: Int, @JvmField val radius: Int, @JvmField val center: android.graphics.Point)

open class AlignmentKey

class HorizontalKey : AlignmentKey()

class MeasureResultView(private val lines: Map<AlignmentKey, Int>) {
    fun alignmentLines(): Map<AlignmentKey, Int> = lines
}

/** A placeable's layer: its measure result, its child layer and whether it is placing for alignment. */
open class PlaceableLayer(private val result: MeasureResultView, private val child: PlaceableLayer?, private val position: Long = 0L) {
    @JvmField var placingForAlignment = false
    @JvmField var shallowPlacing = false
    @JvmField var replaced = 0

    fun childLayer(): PlaceableLayer? = child

    fun measureResult(): MeasureResultView = result

    fun alignmentOf(line: AlignmentKey): Int = result.alignmentLines()[line] ?: Int.MIN_VALUE

    fun packedPosition(): Long = position

    fun replace() {
        replaced++
    }
}

/** The slot table as a writer sees it: slots, the current slot and the open frames. */
class SlotFrame(@JvmField val base: Int)

class SlotStore(size: Int) {
    @JvmField val slots = arrayOfNulls<Any>(size)
    @JvmField var currentSlot = 0
    @JvmField val frames = ArrayList<SlotFrame>()
    val frameCount: Int get() = frames.size
}

/** A reference to a group of the slot table. */
class NodeRef(@JvmField val location: Int)

fun interface Listener {
    fun onScope(scope: RestartScope)
}

/** The slot table as a reader sees it: five ints per group, the group's first slot at field 4. */
class ListenerTable(@JvmField val groups: IntArray, @JvmField val slots: Array<Any?>) {
    fun anchorIndex(anchor: NodeRef): Int = anchor.location

    fun groupIndexToAddress(index: Int): Int = index

    fun dataIndexToAddress(index: Int): Int = index

    fun slotStartOf(groups: IntArray, address: Int): Int = if (address * 5 + 4 < groups.size) groups[address * 5 + 4] else slots.size

    fun dataIndexOf(groups: IntArray, address: Int): Int = slotStartOf(groups, address)
}

class Mode(@JvmField val value: Int)

class RangeStyle(@JvmField val modeValue: Int)

class StyledRange(@JvmField val style: RangeStyle?)

class Modifier2Holder(@JvmField val range: StyledRange?)

/** A cancellable holder of running work. */
class Holder2(private val job: kotlinx.coroutines.Job) {
    fun cancel() = job.cancel()
}

enum class Direction { Ltr, Rtl }

/** A setting an AppUtils subclass matches on. */
interface Setting
