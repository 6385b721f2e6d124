package unnamed

import android.widget.EdgeEffect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.job

// Stand-ins for Compose foundation's scrolling internals (ScrollingLogic, nested-scroll dispatch,
// the Android overscroll effect) as the app's scroll pieces name them.

/** ScrollingLogic: nested-scroll fling and scroll dispatch, the overscroll effect it applies. */
abstract class NestedScroller {
    @JvmField
    var kind = 0

    @JvmField
    var edgeEffects: EdgeEffects? = null

    @JvmField
    var scrollContext: ScrollBlockContext? = null

    @JvmField
    var state: Any? = null

    abstract val flingDispatcher: FlingDispatcher

    abstract val logic: NestedScroller

    abstract val flingBehavior: FlingBehavior

    abstract val axis: ScrollAxis

    abstract fun isEnabled(): Boolean

    abstract suspend fun fling(available: Long): PackedVelocity

    abstract suspend fun scroll(priority: Any, block: Any)

    abstract suspend fun settle(velocity: Long, flag: Boolean)

    abstract fun dispatchRawDelta(delta: Long): Any?

    abstract fun dispatchScroll(state: Any?, offset: Long, kind: Int): Long

    /** Reverses the value when the scroll direction is reversed. */
    abstract fun oriented(value: Float): Float

    abstract fun toOffset(value: Float): Long

    /** The scroll scope of the scroll running now, and the nested-scroll scope its block gets (SuspendingLambda body 23). */
    abstract var outerScope: Any?

    abstract val innerScope: Any?
}

/** ScrollingLogic under the name some pieces give it. */
typealias ScrollController = NestedScroller

/** The scroll block the overscroll effect wraps: the scroller it dispatches to. */
class ScrollBlockContext(@JvmField val scroller: NestedScroller)

fun dispatchDelta(logic: NestedScroller, delta: Long): Any? = logic.dispatchRawDelta(delta)

/** NestedScrollDispatcher's fling phases. */
interface FlingDispatcher {
    suspend fun preFling(available: Long): PackedVelocity

    suspend fun postFling(consumed: Long, available: Long): PackedVelocity
}

fun interface FlingBehavior {
    suspend fun performFling(scope: Any, initialVelocity: Float): Float
}

enum class ScrollAxis { Vertical, Horizontal }

/** MutatePriority. */
enum class InputPriority { Default, UserInput, PreventUserInput }

/** MutatePriority as some pieces name it. */
typealias ScrollPriority = InputPriority

/** The scope a fling runs in. */
interface ScrollScope

/** Holds the velocity left after a fling. */
class VelocityHolder {
    @JvmField
    var velocity: Long = 0L
}

/** The block a scroll or fling runs, with what it was built from (one class for several blocks). */
class ScrollStep {
    @JvmField
    val values: List<Any?>

    constructor(delta: Long, completion: Any?, kind: Int) {
        values = listOf(delta, kind)
    }

    constructor(kind: Int, controller: NestedScroller, scope: Any?) {
        values = listOf(kind, controller, scope)
    }

    constructor(controller: NestedScroller, amount: Long, consumed: FloatHolder, completion: Any?, kind: Int) {
        values = listOf(controller, amount, consumed, kind)
    }
}

/** Ref.FloatRef under the name some pieces give it. */
class FloatHolder {
    @JvmField
    var value = 0f
}

/** A velocity packed as two floats: x in the high 32 bits, y in the low 32. */
class Velocity(@JvmField val packed: Long) {
    operator fun plus(other: Velocity) = Velocity(pack(x(packed) + x(other.packed), y(packed) + y(other.packed)))

    operator fun minus(other: Velocity) = Velocity(minus(packed, other.packed))

    companion object {
        @JvmStatic
        fun x(packed: Long): Float = Float.fromBits((packed shr 32).toInt())

        @JvmStatic
        fun y(packed: Long): Float = Float.fromBits((packed and 0xffffffffL).toInt())

        @JvmStatic
        fun pack(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)

        @JvmStatic
        fun minus(a: Long, b: Long): Long = pack(x(a) - x(b), y(a) - y(b))

        /** copy(x, y) with a defaults mask: bit 0 keeps the old x, bit 1 keeps the old y. */
        @JvmStatic
        fun copyWith(previous: Long, x: Float, y: Float, mask: Int): Long =
            pack(if (mask and 1 != 0) x(previous) else x, if (mask and 2 != 0) y(previous) else y)
    }
}

/** Velocity under the name some pieces give it. */
typealias PackedVelocity = Velocity

/** The job of a context, or null: context[Job]. */
object CoroutineContexts {
    /**
     * context.job throws IllegalStateException when the context holds no Job, so unlike
     * context[Job] this never returns null.
     */
    @JvmStatic
    fun jobOf(context: CoroutineContext): Job = context.job
}

/** ContentInViewNode under the name GuardedRunCoroutine gives it. */
typealias ScrollAnimationHost = ContentInViewNode

/** UpdatableAnimationState under the name GuardedRunCoroutine gives it. */
typealias ScrollSource = UpdatableAnimationState

/** BringIntoViewSpec under the name GuardedRunCoroutine gives it. */
typealias ScrollDispatcher = BringIntoViewSpec

/** The overscroll effect over Android EdgeEffects (AndroidEdgeEffectOverscrollEffect). */
abstract class EdgeEffects(@JvmField val edgeState: EdgeState) {
    @JvmField
    var initialized = false

    /** The container size, packed; an empty one means the effect only passes scrolls on. */
    @JvmField
    var mode = 0L

    abstract fun pullLeft(delta: Long): Float

    abstract fun pullTop(delta: Long): Float

    abstract fun pullRight(delta: Long): Float

    abstract fun pullBottom(delta: Long): Float

    abstract fun release()

    abstract fun settle()
}

/** The four edges (EdgeEffectWrapper). */
class EdgeState(
    @JvmField val left: EdgeEffect?,
    @JvmField val top: EdgeEffect?,
    @JvmField val right: EdgeEffect?,
    @JvmField val bottom: EdgeEffect?,
) {
    /**
     * EdgeEffectWrapper creates a missing edge effect on first use; here a null edge throws
     * NullPointerException instead.
     */
    fun leftEffect(): EdgeEffect = left!!

    fun topEffect(): EdgeEffect = top!!

    fun rightEffect(): EdgeEffect = right!!

    fun bottomEffect(): EdgeEffect = bottom!!

    companion object {
        /** Stretched: pulled some distance. */
        @JvmStatic
        fun isActive(effect: EdgeEffect?): Boolean = effect != null && effect.distance != 0f

        /** Still animating. */
        @JvmStatic
        fun isPending(effect: EdgeEffect?): Boolean = effect != null && !effect.isFinished
    }
}

/** An edge effect that releases only once its pulls add up past a threshold. */
open class DistanceEdgeEffect(context: android.content.Context, @JvmField val releaseThreshold: Float) : EdgeEffect(context) {
    @JvmField
    var accumulatedPull = 0f
}

object ScrollUtils {
    @JvmStatic
    fun isSameSize(a: Long, b: Long): Boolean = a == b

    /** Size.toString: "Size.Unspecified" or "Size(w, h)" with one decimal. */
    @JvmStatic
    fun formatSize(size: Long): String =
        if (size == 0x7fc000007fc00000L) "Size.Unspecified"
        else "Size(" + Preconditions.formatFloat(Float.fromBits((size shr 32).toInt())) + ", " +
            Preconditions.formatFloat(Float.fromBits((size and 0xffffffffL).toInt())) + ")"

    /** Size.isEmpty: a packed size with a zero (or less) side. */
    @JvmStatic
    fun isPassive(size: Long): Boolean =
        Float.fromBits((size shr 32).toInt()) <= 0f || Float.fromBits((size and 0xffffffffL).toInt()) <= 0f
}

object OverscrollDefaults {
    @JvmField
    var flags = 0
}

/** The text-classifier side of a text field's selection (the platform selection behaviours). */
abstract class TextClassifierHolder {
    /** Guards selectionState. */
    @JvmField
    val stateLock = StateLock()

    @JvmField
    val selectionState = kotlinx.coroutines.flow.MutableStateFlow<Any?>(null)

    abstract fun locales(): android.os.LocaleList

    abstract fun buildSelection(text: CharSequence, range: Long, classification: android.view.textclassifier.TextClassification): Any?

    abstract suspend fun classifyFallback(text: CharSequence, range: Long, classifier: android.view.textclassifier.TextClassifier)

    class StateLock {
        private val lock = java.util.concurrent.locks.ReentrantLock()

        fun acquire() = lock.lock()

        fun release(owner: Any?) = lock.unlock()
    }

    companion object {
        @JvmStatic
        suspend fun classifyFallback(holder: TextClassifierHolder, text: CharSequence, range: Long, classifier: android.view.textclassifier.TextClassifier) =
            holder.classifyFallback(text, range, classifier)
    }
}

/** A text range packed as two ints: start in the high 32 bits, end in the low 32. */
class PackedRange(@JvmField val packedValue: Long) {
    companion object {
        @JvmStatic
        fun start(range: Long): Int = (range shr 32).toInt()

        @JvmStatic
        fun end(range: Long): Int = (range and 0xffffffffL).toInt()
    }
}

object RangeOps {
    @JvmStatic
    fun pack(start: Int, end: Int): Long = (start.toLong() shl 32) or (end.toLong() and 0xffffffffL)
}
