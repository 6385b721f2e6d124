package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

// Stand-ins (renamed) for the Compose internals the app's library pieces name: the
// Recomposer's frame loop, bring-into-view, text selection, button elevation, text layout caches.

// --- Recomposer frame loop (CacheCleanupContinuation) ---

/** MonotonicFrameClock: withFrameNanos runs the frame body on the next frame. */
interface MonotonicFrameClock {
    suspend fun withFrameNanos(onFrame: RecomposerFrameBody): Any?
}

/** The Recomposer's frame body, with the buffers it reuses. */
class RecomposerFrameBody(
    @JvmField val recomposer: Recomposer,
    @JvmField val changedValues: MutableScatterSet,
    @JvmField val visited: MutableScatterSet,
    @JvmField val compositions: MutableList<Any?>,
    @JvmField val references: MutableList<MovableContentStateReference>,
    @JvmField val pending: MutableScatterSet,
    @JvmField val applyList: MutableList<Any?>,
    @JvmField val tracked: MutableScatterSet,
    @JvmField val changedValueSet: ScatterSetWrapper,
    @JvmField val kind: Int,
)

/** MutableScatterSet: metadata holds the metadata words (one byte per slot), elements the elements; clear() clears. */
class MutableScatterSet {
    @JvmField
    var metadata: LongArray = longArrayOf(EMPTY_GROUP)

    @JvmField
    var elements: Array<Any?> = arrayOfNulls(0)

    /**
     * clear() here swaps in one empty group and a zero-length element array, dropping the
     * capacity, while androidx.collection's clear marks the existing slots empty, nulls the
     * elements and keeps the capacity.
     */
    fun clear() {
        metadata = longArrayOf(EMPTY_GROUP)
        elements = arrayOfNulls(0)
    }

    companion object {
        /** Every slot empty (0x80), the last byte the sentinel (0xFF). */
        const val EMPTY_GROUP = -0x7f7f7f7f7f7f7f01L
    }
}

/** ScatterSet.wrapIntoSet: a set view of a scatter set. */
class ScatterSetWrapper(@JvmField val set: MutableScatterSet)

/** A scatter map; clear() clears it. */
interface MutableScatterMap {
    fun clear()
}

/** MovableContentStateReference: the composition its content was taken from. */
interface MovableContentStateReference {
    val composition: ControlledComposition
}

/** MovableContentState. */
interface MovableContentState

/** ControlledComposition: abandonChanges() abandons changes, changesApplied() marks changes applied. */
interface ControlledComposition {
    fun abandonChanges()

    fun changesApplied()

    fun disposeUnusedMovableContent(state: MovableContentState)
}

/** MutableObjectList: content holds the items, size the count, add(item) appends. */
class MutableObjectList(capacity: Int) {
    @JvmField
    var content: Array<Any?> = arrayOfNulls(capacity)

    @JvmField
    var size = 0

    fun add(item: Any?) {
        if (size == content.size) content = content.copyOf(maxOf(1, content.size * 2))
        content[size++] = item
    }
}

object ObjectLists {
    /** emptyObjectList. */
    @JvmField
    val empty = MutableObjectList(0)
}

object RemovedContents {
    /** The removed movable-content references as a list. */
    @JvmStatic
    fun asList(removed: Recomposer.Removed): MutableObjectList = (removed as Flattenable).flatten()

    interface Flattenable {
        fun flatten(): MutableObjectList
    }
}

/** A state holder; set sets its value. */
interface SettableValue {
    fun set(value: Any?)
}

/** A state the tracker is set to. */
class TrackerState(@JvmField val kind: Int)

// --- Bring into view (FetchContinuation, GuardedRunCoroutine) ---

/** UpdatableAnimationState: value is the value still to animate away, animateToZero animates it to zero. */
abstract class UpdatableAnimationState {
    @JvmField
    var value = 0f

    abstract suspend fun animateToZero(beforeFrame: BeforeFrameStep, afterFrame: AfterFrameStep)
}

/** ContentInViewNode: its request queue, scroller and animation flags. */
abstract class ContentInViewNode {
    @JvmField
    var running = false

    @JvmField
    var active = false

    abstract val guard: Guard

    abstract val scroller: NestedScroller

    abstract fun calculateScrollDelta(spec: BringIntoViewSpec, value: Long): Float

    /** The pending bring-into-view requests. */
    interface Guard {
        fun resumeAll()

        fun cancelAll(cause: Throwable?)
    }

    companion object {
        @JvmStatic
        fun calculateScrollDelta(owner: ContentInViewNode, spec: BringIntoViewSpec, value: Long): Float = owner.calculateScrollDelta(spec, value)
    }
}

/** BringIntoViewSpec. */
interface BringIntoViewSpec

/** The scroll scope a bring-into-view animation scrolls in. */
interface BringIntoViewScrollScope

/** The before-frame step of a bring-into-view animation. */
class BeforeFrameStep(@JvmField val owner: ContentInViewNode, @JvmField val state: UpdatableAnimationState, @JvmField val job: Job, @JvmField val scope: BringIntoViewScrollScope)

/** The after-frame step of a bring-into-view animation. */
class AfterFrameStep(@JvmField val owner: ContentInViewNode, @JvmField val state: UpdatableAnimationState, @JvmField val spec: BringIntoViewSpec, @JvmField val kind: Int)

// --- Smart selection (FetchContinuation.fetchSelection) ---

/** The platform selection behaviours: classifierContext is the context classification runs in. */
abstract class PlatformSelectionBehaviors(@JvmField val classifierContext: CoroutineContext) {
    /** Asks the classifier for a suggested selection. */
    abstract suspend fun suggest(request: SelectionRequest): SelectionRange?
}

/** A selection request: the range and text. */
class SelectionRequest(@JvmField val range: Long, @JvmField val completion: Any?, @JvmField val manager: PlatformSelectionBehaviors, @JvmField val text: String)

/** The block that runs a selection request. */
class SuggestSelectionBlock(private val manager: PlatformSelectionBehaviors, private val request: SelectionRequest, private val completion: Any?, private val kind: Int) :
    suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = manager.suggest(request)
}

/** TextRange: packedValue packs start (high 32 bits) and end (low 32 bits). */
class SelectionRange(@JvmField val packedValue: Long) {
    override fun equals(other: Any?) = other is SelectionRange && other.packedValue == packedValue

    override fun hashCode() = packedValue.hashCode()

    companion object {
        /** collapsed: start equals end. */
        @JvmStatic
        fun isCollapsed(range: Long): Boolean = (range shr 32).toInt() == (range and 0xffffffffL).toInt()

        /** equals of a packed range and a boxed one. */
        @JvmStatic
        fun rangeEquals(range: Long, other: Any?): Boolean = other is SelectionRange && other.packedValue == range
    }
}

object Packing {
    /** packInts(start, end). */
    @JvmStatic
    fun packInts(start: Int, end: Int): Long = (start.toLong() shl 32) or (end.toLong() and 0xffffffffL)

    /** packFloats(x, y). */
    @JvmStatic
    fun packFloats(x: Float, y: Float): Long = Velocity.pack(x, y)
}

/** The text field state a selection suggestion updates. */
abstract class TextFieldSelectionState {
    @JvmField
    var lastSuggestion: SelectionRange? = null

    abstract val offsetMapping: TextOffsetMapping

    abstract val callbacks: Callbacks

    abstract fun currentValue(): Value

    /** A text field value: the text and its selection. */
    class Value(@JvmField val annotatedString: Text, @JvmField val selection: Long)

    class Text(@JvmField val text: String)

    fun interface Callbacks {
        fun onValueChange(value: Value)
    }

    companion object {
        /** The value with a new selection. */
        @JvmStatic
        fun withSelection(text: Text, selection: Long): Value = Value(text, selection)
    }
}

/** OffsetMapping: transformedToOriginal maps a transformed offset to the original. */
fun interface TextOffsetMapping {
    fun transformedToOriginal(offset: Int): Int
}

// --- Text layout caches (OffsetCache) ---

/** A text layout over an android.text.Layout: a line's end and the horizontals of an offset. */
class PlatformTextLayout(@JvmField val layout: android.text.Layout) {
    fun getLineEnd(line: Int): Int = layout.getLineEnd(line)

    /**
     * upstream is ignored in this stub, which always returns android.text.Layout's value for the
     * offset; Compose's TextLayout uses upstream to place an offset at a line break on the line
     * before.
     */
    fun getPrimaryHorizontal(offset: Int, upstream: Boolean): Float = layout.getPrimaryHorizontal(offset)

    fun getSecondaryHorizontal(offset: Int, upstream: Boolean): Float = layout.getSecondaryHorizontal(offset)
}

object LayoutCompat {
    /** The line of an offset; upstream, an offset at a line start belongs to the line before. */
    @JvmStatic
    fun getLineForOffset(layout: android.text.Layout, offset: Int, upstream: Boolean): Int {
        val line = layout.getLineForOffset(offset)
        return if (upstream && line > 0 && offset == layout.getLineStart(line)) line - 1 else line
    }
}

/** ScrollScope: scrolls by a delta and gives what was consumed. */
interface DeltaScrollScope {
    suspend fun scrollBy(delta: Float): Any?
}

// --- Button elevation (SizeAdjustContinuation) ---

/** Dp: value is the value. */
class Dp(@JvmField val value: Float) {
    companion object {
        @JvmStatic
        fun areEqual(a: Float, b: Float): Boolean = a.compareTo(b) == 0
    }
}

/** Interaction. */
interface Interaction

/** PressInteraction.Press. */
class PressInteraction(@JvmField val pressPosition: Long) : Interaction

/** HoverInteraction.Enter. */
class HoverEnterInteraction : Interaction

/** FocusInteraction.Focus. */
class FocusInteraction : Interaction

/** DragInteraction.Start. */
class DragStartInteraction : Interaction

/** The elevation animation specs: incoming, outgoing, and outgoing from hover. */
object ElevationSpecs {
    /**
     * All three specs are null in this stub, where Material's elevation defaults are tween
     * animations.
     */
    @JvmField
    val incomingSpec: AnimationSpec<Dp>? = null

    @JvmField
    val outgoingSpec: AnimationSpec<Dp>? = null

    @JvmField
    val hoveredOutgoingSpec: AnimationSpec<Dp>? = null
}
