/*
 * Text helpers: reading around a selection, applying color, size and locale spans to a Spannable,
 * resolving a font size against a Density, and reading view parents and XML attributes.
 * withTimeoutOrNull is a suspending state machine. It builds a TimeoutTask, hands it with the
 * block to scheduleAndAwait, and turns only its own timeout into a null result.
 */
@file:JvmName("SpanTextUtils")

package unnamed

import android.os.LocaleList
import android.text.Spannable
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.LocaleSpan
import android.text.style.RelativeSizeSpan
import android.view.View
import android.view.ViewParent
import app.normal.android.R
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.TimeoutCancellationException
import org.xmlpull.v1.XmlPullParser
import java.util.Locale

fun newEmptyState(): Holder {
    return Holder(null)
}

/**
 * Takes the ceiling and then rounds it: 2.1 becomes 3 and -2.7 becomes -2. A NaN gives 0 through
 * Math.round.
 */
fun ceilToInt(f: Float): Int {
    return Math.round(Math.ceil(f.toDouble()).toFloat())
}

/**
 * Prefers the real parent. Only when that is null is the value under the view_tree_disjoint_parent
 * tag used, and a tag value of another type yields null.
 */
fun findDisjointParent(view: View): ViewParent? {
    val parent = view.parent
    return if (parent != null) parent else view.getTag(R.id.view_tree_disjoint_parent) as? ViewParent
}

fun selectedText(value: TextValue): CharSequence {
    val text = value.text
    val selection = value.selection
    // Uses the min and max of the selection, so a reversed selection gives the same text.
    return text.subSequence(TextRanges.min(selection), TextRanges.max(selection))
}

fun takeAfterSelection(value: TextValue, k: Int): CharSequence {
    val text = value.text
    val selection = value.selection
    val end = TextRanges.max(selection)
    // Example: end 5, k 10 and text length 8 give subSequence(5, 8), since the end is clipped to
    // the text length.
    val sum = end + k
    // On int overflow of end + k, fall back to the text length.
    return text.subSequence(
        end,
        Math.min(if (((k xor sum) and (end xor sum)) < 0) text.plain.length else sum, text.plain.length)
    )
}

fun takeBeforeSelection(value: TextValue, i: Int): CharSequence {
    val text = value.text
    val selection = value.selection
    val start = TextRanges.min(selection)
    // Example: start 3 and i 10 give diff -7, which is clipped to 0, so the result is
    // subSequence(0, 3).
    val diff = start - i
    // On int overflow of start - i, fall back to 0.
    return text.subSequence(
        Math.max(0, if (((start xor diff) and (i xor start)) < 0) 0 else diff),
        TextRanges.min(selection)
    )
}

/**
 * Looks the attribute up in the Android resource namespace only; an attribute without that
 * namespace counts as absent.
 */
fun hasAttribute(parser: XmlPullParser, name: String): Boolean {
    return parser.getAttributeValue("http://schemas.android.com/apk/res/android", name) != null
}

/**
 * Reads a 5-bit field, so results always lie in 0..31. Example: shift 5 on 992 gives 31.
 */
fun extractBits(i: Int, shift: Int): Int {
    return (i shr shift) and 31
}

fun resolveFontSize(size: Long, f: Float, density: Density): Float {
    // For the first unit type, a font scale at or below 1.05 converts size straight to pixels.
    // Above that scale, size is divided by toSp(f) to get a factor applied to f. For the second
    // type the value of size is itself the factor, so 1.5 with f 20 gives 30. Any other type
    // yields NaN.
    val type = TextUnits.type(size)
    val factor: Float
    if (UnitTypes.same(type, 4294967296L)) {
        if (!(density.fontScale() > 1.05)) {
            return density.toPx(size)
        }
        val scaled = density.toSp(f)
        factor = TextUnits.value(size) / TextUnits.value(scaled)
    } else {
        if (!UnitTypes.same(type, 8589934592L)) {
            return Float.NaN
        }
        factor = TextUnits.value(size)
    }
    return factor * f
}

fun setForegroundColor(spannable: Spannable, color: Long, start: Int, end: Int) {
    if (color != 16L) {
        spannable.setSpan(ForegroundColorSpan(ColorUtils.toArgb(color)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

/**
 * The pixel size is rounded with roundToInt before the span is built. A size of any other unit
 * type adds no span.
 */
fun setFontSize(spannable: Spannable, size: Long, density: Density, start: Int, end: Int) {
    val type = TextUnits.type(size)
    // Absolute unit: pixel size span.
    if (UnitTypes.same(type, 4294967296L)) {
        spannable.setSpan(
            AbsoluteSizeSpan(CommonUtils.roundToInt(density.toPx(size)), false),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return
    }
    // Relative unit: proportional size span.
    if (UnitTypes.same(type, 8589934592L)) {
        spannable.setSpan(RelativeSizeSpan(TextUnits.value(size)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

@Suppress("UNCHECKED_CAST")
fun setLocales(spannable: Spannable, localeGroup: LocaleGroup?, start: Int, end: Int) {
    // A null group adds no span. Otherwise each item's locale is added, in order, into one
    // LocaleList covering the range.
    if (localeGroup != null) {
        val locales = ArrayList<Locale>(CommonUtils.sizeOrDefault(localeGroup, 10))
        for (item in localeGroup.items as List<LocaleKey>) {
            locales.add(item.locale)
        }
        val localeArray = locales.toTypedArray()
        val list = LocaleList(*localeArray)
        spannable.setSpan(LocaleSpan(list), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

fun scheduleAndAwait(task: TimeoutTask, block: Block2): Any? {
    // The timeout is scheduled on the delay found from the task's continuation context, and its
    // handle is registered on the task's completion through DisposeOnCompletion. After that the
    // block is started through startUndispatched with the task.
    val handle = CoroutineHelpers.delayOf(task.continuation.context()).scheduleTimeout(task.timeMillis, task, task.context)
    JobUtils.onCompletion(task, true, DisposeOnCompletion(handle))
    return StartUtils.startUndispatched(task, false, task, block)
}

fun convertConfig(bounds: Bounds): IntBounds {
    return IntBounds(bounds.left, bounds.top, bounds.right, bounds.bottom)
}

fun withTimeoutOrNull(timeMillis: Long, block: Block2, continuation: Continuation<Any?>?): Any? {
    val frame: TimeoutFrame
    if (continuation is TimeoutFrame && (continuation.label and Int.MIN_VALUE) != 0) {
        frame = continuation
        frame.label = continuation.label - Int.MIN_VALUE
    } else {
        frame = TimeoutFrame(continuation)
    }
    val frameResult = frame.result
    val label = frame.label
    val holder: Ref.ObjectRef<Any?>
    val error: TimeoutCancellationException
    if (label == 0) {
        ResultChecks.throwOnFailure(frameResult)
        // A non-positive timeout returns null at once without running the block.
        if (timeMillis <= 0L) {
            return null
        }
        holder = Ref.ObjectRef<Any?>()
        error = try {
            // holder and the label are saved in the frame before the block runs. This lets a
            // resume at label 1 still compare the timeout's source with this call's task.
            frame.holder = holder
            frame.label = 1
            val task = TimeoutTask(timeMillis, frame)
            holder.element = task
            val outcome = scheduleAndAwait(task, block)
            val coroutineSuspended = COROUTINE_SUSPENDED
            if (outcome === coroutineSuspended) {
                return coroutineSuspended
            }
            return outcome
        } catch (e: TimeoutCancellationException) {
            e
        }
    } else {
        if (label != 1) {
            error("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        holder = frame.holder
        error = try {
            // On resume a stored failure is rethrown here. A TimeoutCancellationException is
            // caught for the source check below, and anything else propagates.
            ResultChecks.throwOnFailure(frameResult)
            return frameResult
        } catch (e: TimeoutCancellationException) {
            e
        }
    }
    // Only the timeout raised by this call yields null; others propagate.
    if (error.source !== holder.element) {
        throw error
    }
    return null
}
