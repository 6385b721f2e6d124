// Stand-ins for the library names SpanTextUtils calls: Compose ui-text's AnnotatedString text,
// TextUnit, LocaleList and IntRect; kotlinx.coroutines' withTimeoutOrNull pieces (the caller's
// continuation, TimeoutCancellationException and its coroutine, invokeOnTimeout, a completion
// handler that disposes a handle), joined to the real ones where they are public.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Delay
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException

/** The plain characters of a text (AnnotatedString.text). */
val CharSequence.plain: String get() = toString()

/** A holder of one value; newEmptyState makes one holding nothing. */
class Holder(@JvmField var value: Any?)

/**
 * Compose's TextUnit packed in a long: the unit type in bits 32 and up (0x1_0000_0000 Sp,
 * 0x2_0000_0000 Em, 0 Unspecified) and the value's float bits in the low 32.
 */
object TextUnits {
    @JvmStatic
    fun type(unit: Long): Long = unit and 0xFF_0000_0000L

    @JvmStatic
    fun value(unit: Long): Float = Float.fromBits(unit.toInt())

    @JvmStatic
    fun pack(type: Long, value: Float): Long = type or (value.toBits().toLong() and 0xFFFF_FFFFL)
}

/** Compose's TextUnitType, compared as the packed type bits. */
object UnitTypes {
    @JvmStatic
    fun same(a: Long, b: Long): Boolean = a == b
}

/** Compose's LocaleList: the locales, in order. */
class LocaleGroup(@JvmField val items: List<LocaleKey>) : Iterable<LocaleKey> by items

/** Compose's IntRect as built from a float Rect's edges: each edge cut to whole pixels. */
class IntBounds(left: Float, top: Float, right: Float, bottom: Float) {
    @JvmField
    val left = left.toInt()

    @JvmField
    val top = top.toInt()

    @JvmField
    val right = right.toInt()

    @JvmField
    val bottom = bottom.toInt()
}

/** The context a continuation runs in, as a call. */
fun Continuation<*>.context(): CoroutineContext = context

/** The timeout coroutine whose time ran out (the exception's coroutine). */
val TimeoutCancellationException.source: Job? get() = KotlinxInternals.sourceOf(this)

/** kotlinx.coroutines' Delay (an internal API to Kotlin callers) as a timeout is scheduled on it. */
@OptIn(InternalCoroutinesApi::class)
class TimeoutClock internal constructor(private val delay: Delay) {
    /** Delay.invokeOnTimeout: the block runs in the context once the time is up, unless the handle is disposed first. */
    fun scheduleTimeout(timeMillis: Long, block: Runnable, context: CoroutineContext): DisposableHandle =
        delay.invokeOnTimeout(timeMillis, block, context)
}

object JobUtils {
    /** Job.invokeOnCompletion(invokeImmediately, handler): the handler runs when the job completes (at once if it already has and invokeImmediately is set). */
    @JvmStatic
    @OptIn(InternalCoroutinesApi::class)
    fun onCompletion(job: Job, invokeImmediately: Boolean, handler: (Throwable?) -> Unit): DisposableHandle =
        job.invokeOnCompletion(false, invokeImmediately, handler)
}

/** A completion handler that disposes the handle, so a timeout not yet due is cancelled. */
class DisposeOnCompletion(private val handle: DisposableHandle) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) = handle.dispose()
}
