package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

// Stand-ins (renamed) for the Compose internals the first commit's obfuscated pieces name: the
// Recomposer's frame loop, bring-into-view, text selection, button elevation, text layout caches.

// --- Recomposer frame loop (CacheCleanupContinuation) ---

/** MonotonicFrameClock: a runs the frame body on the next frame. */
interface f9 {
    suspend fun a(onFrame: tw): Any?
}

/** The Recomposer's frame body, with the buffers it reuses. */
class tw(
    @JvmField val recomposer: ij1,
    @JvmField val changedValues: q01,
    @JvmField val visited: q01,
    @JvmField val compositions: MutableList<Any?>,
    @JvmField val references: MutableList<fz0>,
    @JvmField val pending: q01,
    @JvmField val applyList: MutableList<Any?>,
    @JvmField val tracked: q01,
    @JvmField val changedValueSet: mo1,
    @JvmField val kind: Int,
)

/** MutableScatterSet: a holds the metadata words (one byte per slot), b the elements; b() clears. */
class q01 {
    @JvmField
    var a: LongArray = longArrayOf(EMPTY_GROUP)

    @JvmField
    var b: Array<Any?> = arrayOfNulls(0)

    fun b() {
        a = longArrayOf(EMPTY_GROUP)
        b = arrayOfNulls(0)
    }

    companion object {
        /** Every slot empty (0x80), the last byte the sentinel (0xFF). */
        const val EMPTY_GROUP = -0x7f7f7f7f7f7f7f01L
    }
}

/** ScatterSet.wrapIntoSet: a set view of a scatter set. */
class mo1(@JvmField val set: q01)

/** A scatter map; a() clears it. */
interface p01 {
    fun a()
}

/** MovableContentStateReference: the composition its content was taken from. */
interface fz0 {
    val composition: fp
}

/** MovableContentState. */
interface ez0

/** ControlledComposition: a() abandons changes, g() marks changes applied. */
interface fp {
    fun a()

    fun g()

    fun disposeUnusedMovableContent(state: ez0)
}

/** MutableObjectList: a holds the items, b the count, a(item) appends. */
class h01(capacity: Int) {
    @JvmField
    var a: Array<Any?> = arrayOfNulls(capacity)

    @JvmField
    var b = 0

    fun a(item: Any?) {
        if (b == a.size) a = a.copyOf(maxOf(1, a.size * 2))
        a[b++] = item
    }
}

object c71 {
    /** emptyObjectList. */
    @JvmField
    val b = h01(0)
}

/** Pair under renamed fields. */
class ib1(@JvmField val f: Any?, @JvmField val g: Any?)

object rz0 {
    /** The removed movable-content references as a list. */
    @JvmStatic
    fun b(removed: ij1.Removed): h01 = (removed as Flattenable).flatten()

    interface Flattenable {
        fun flatten(): h01
    }
}

/** AtomicInteger under a renamed name, joined to the real one. */
typealias zc = java.util.concurrent.atomic.AtomicInteger

/** A state holder; g sets its value. */
interface nd {
    fun g(value: Any?)
}

/** A state the tracker is set to. */
class n11(@JvmField val kind: Int)

// --- Bring into view (FetchContinuation, GuardedRunCoroutine) ---

/** UpdatableAnimationState: e is the value still to animate away, a animates it to zero. */
abstract class xa2 {
    @JvmField
    var e = 0f

    abstract suspend fun a(beforeFrame: le, afterFrame: ld)
}

/** ContentInViewNode: its request queue, scroller and animation flags. */
abstract class qq {
    @JvmField
    var running = false

    @JvmField
    var active = false

    abstract val guard: Guard

    abstract val scroller: NestedScroller

    abstract fun calculateScrollDelta(spec: wg, value: Long): Float

    /** The pending bring-into-view requests. */
    interface Guard {
        fun resumeAll()

        fun cancelAll(cause: Throwable?)
    }

    companion object {
        @JvmStatic
        fun J0(owner: qq, spec: wg, value: Long): Float = owner.calculateScrollDelta(spec, value)
    }
}

/** BringIntoViewSpec. */
interface wg

/** The scroll scope a bring-into-view animation scrolls in. */
interface pp1

/** The before-frame step of a bring-into-view animation. */
class le(@JvmField val owner: qq, @JvmField val state: xa2, @JvmField val job: ul0, @JvmField val scope: pp1)

/** The after-frame step of a bring-into-view animation. */
class ld(@JvmField val owner: qq, @JvmField val state: xa2, @JvmField val spec: wg, @JvmField val kind: Int)

// --- Smart selection (FetchContinuation.fetchSelection) ---

/** The platform selection behaviours: a is the context classification runs in. */
abstract class xe1(@JvmField val a: CoroutineContext) {
    /** Asks the classifier for a suggested selection. */
    abstract suspend fun suggest(request: we1): f52?
}

/** A selection request: the range and text. */
class we1(@JvmField val range: Long, @JvmField val completion: Any?, @JvmField val manager: xe1, @JvmField val text: String)

/** The block that runs a selection request. */
class x6(private val manager: xe1, private val request: we1, private val completion: Any?, private val kind: Int) :
    suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = manager.suggest(request)
}

object pg2 {
    /** withContext. */
    @JvmStatic
    suspend fun R(context: CoroutineContext, block: suspend (CoroutineScope) -> Any?): Any? = withContext(context) { block(this) }
}

/** TextRange: a packs start (high 32 bits) and end (low 32 bits). */
class f52(@JvmField val a: Long) {
    override fun equals(other: Any?) = other is f52 && other.a == a

    override fun hashCode() = a.hashCode()

    companion object {
        /** collapsed: start equals end. */
        @JvmStatic
        fun c(range: Long): Boolean = (range shr 32).toInt() == (range and 0xffffffffL).toInt()

        /** equals of a packed range and a boxed one. */
        @JvmStatic
        fun a(range: Long, other: Any?): Boolean = other is f52 && other.a == range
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
abstract class c42 {
    @JvmField
    var v: f52? = null

    abstract val b: n71

    abstract val c: Callbacks

    abstract fun n(): Value

    /** A text field value: the text and its selection. */
    class Value(@JvmField val a: Text, @JvmField val selection: Long)

    class Text(@JvmField val g: String)

    fun interface Callbacks {
        fun k(value: Value)
    }

    companion object {
        /** The value with a new selection. */
        @JvmStatic
        fun e(text: Text, selection: Long): Value = Value(text, selection)
    }
}

/** OffsetMapping: n maps a transformed offset to the original. */
fun interface n71 {
    fun n(offset: Int): Int
}

// --- Text layout caches (OffsetCache) ---

/** A text layout over an android.text.Layout: a line's end and the horizontals of an offset. */
class PlatformTextLayout(@JvmField val layout: android.text.Layout) {
    fun getLineEnd(line: Int): Int = layout.getLineEnd(line)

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

/** Dp: f is the value. */
class l10(@JvmField val f: Float) {
    companion object {
        @JvmStatic
        fun b(a: Float, b: Float): Boolean = a.compareTo(b) == 0
    }
}

/** Interaction. */
interface jk0

/** PressInteraction.Press. */
class ph1(@JvmField val pressPosition: Long) : jk0

/** HoverInteraction.Enter. */
class vg0 : jk0

/** FocusInteraction.Focus. */
class ba0 : jk0

/** DragInteraction.Start. */
class u20 : jk0

/** The elevation animation specs: a incoming, b outgoing, c outgoing from hover. */
object x40 {
    @JvmField
    val a: b92<l10>? = null

    @JvmField
    val b: b92<l10>? = null

    @JvmField
    val c: b92<l10>? = null
}
