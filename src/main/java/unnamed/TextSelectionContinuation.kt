/*
 * Asks the Android text classifier for a suggested selection over a packed range and stores the
 * resulting classification. It also performs a fling along the controller's axis and stores the
 * leftover velocity. Selection offsets travel as packed longs throughout.
 */
package unnamed

import android.os.Build
import android.view.textclassifier.TextClassifier
import android.view.textclassifier.TextSelection

suspend fun TextSelectionContinuation(
    sequence: CharSequence,
    holder: TextClassifierHolder,
    classifier: TextClassifier,
    range: Long
): PackedRange {
    val requestBuilder = TextSelection.Request.Builder(
        sequence, PackedRange.start(range), PackedRange.end(range)
    ).setDefaultLocales(holder.locales())

    val sdk = Build.VERSION.SDK_INT
    // Classification inside the selection is only requested from API 31, which matches the check
    // below.
    if (sdk >= 31) {
        ApiHelper.setTextClassificationEnabled(requestBuilder)
    }

    val textSelection = classifier.suggestSelection(requestBuilder.build())
    val offset = RangeOps.pack(textSelection.selectionStartIndex, textSelection.selectionEndIndex)

    val textClassification = textSelection.textClassification

    // Without a bundled classification, the fallback classifies the suggested range separately.
    if (sdk < 31 || textClassification == null) {
        TextClassifierHolder.classifyFallback(holder, sequence, offset, classifier)
    } else {
        val selection = holder.buildSelection(sequence, offset, textClassification)
        val lock = holder.stateLock
        // Selection state is written only while the holder's lock is held.
        lock.acquire()
        try {
            holder.selectionState.value = selection
        } finally {
            lock.release(null)
        }
    }

    return PackedRange(offset)
}

suspend fun FlingContinuation(
    scope: ScrollScope,
    controller: ScrollController,
    holder: VelocityHolder,
    velocity: Long
) {
    val step = ScrollStep(1, controller, scope)
    val behavior = controller.flingBehavior
    val previous = holder.velocity
    val available = controller.oriented(
        if (controller.axis == ScrollAxis.Horizontal) PackedVelocity.x(velocity) else PackedVelocity.y(velocity)
    )
    // performFling returns the unused velocity, which is passed through oriented again before it
    // is stored.
    val left = controller.oriented(behavior.performFling(step, available))
    // The leftover goes on the scroll axis, and zero goes on the other axis.
    holder.velocity = if (controller.axis == ScrollAxis.Horizontal) {
        PackedVelocity.copyWith(previous, left, 0.0f, 2)
    } else {
        PackedVelocity.copyWith(previous, 0.0f, left, 1)
    }
}
