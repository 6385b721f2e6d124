/*
 * Two suspend entry points live here. FetchContinuation seeds the animation state with a scroll
 * delta and then runs it down to zero. fetchSelection asks the classifier context for a suggested
 * selection, maps its ends back to original offsets, and applies it only while the field is
 * unchanged.
 */
package unnamed

import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

/**
 * Holds the inputs for one bring-into-view run; value is passed to calculateScrollDelta together
 * with owner and spec.
 */
class FetchContinuation(
    private val animationState: UpdatableAnimationState, private val owner: ContentInViewNode,
    private val spec: BringIntoViewSpec, private val value: Long,
    private val job: Job,
) {
    suspend fun fetchPage(scope: BringIntoViewScrollScope) {
        // animationState.value is set before animateToZero runs, so the fetch sees the new value.
        animationState.value = ContentInViewNode.calculateScrollDelta(owner, spec, value)
        // Both frame steps share animationState, so each frame reads the value the other updates.
        val beforeFrame = BeforeFrameStep(owner, animationState, job, scope)
        val afterFrame = AfterFrameStep(owner, animationState, spec, 4)
        animationState.animateToZero(beforeFrame, afterFrame)
    }
}

suspend fun fetchSelection(
    manager: PlatformSelectionBehaviors, text: String, range: Long,
    previousRange: SelectionRange, state: TextFieldSelectionState, mapping: TextOffsetMapping,
) {
    // Empty text or a collapsed range skips the request.
    val suggestion = if (text.isNotEmpty() && !SelectionRange.isCollapsed(range)) {
        val request = SelectionRequest(range, null, manager, text)
        val block = SuggestSelectionBlock(manager, request, null, 10)
        // The block runs on manager.classifierContext; a null result leaves the selection
        // untouched.
        withContext(manager.classifierContext, block) as SelectionRange?
    } else null
    if (suggestion != null) {
        val packed = suggestion.packedValue
        // packed holds two Ints. 0x0000000300000007 maps 3 and 7 through mapping.transformedToOriginal.
        val mapped = Packing.packInts(mapping.transformedToOriginal((packed shr 32).toInt()), mapping.transformedToOriginal((0xffffFFFFL and packed).toInt()))
        // This drops suggestions that equal previousRange or were computed for text or a mapping
        // the field no longer holds.
        if (
            !SelectionRange.rangeEquals(mapped, previousRange) &&
            state.currentValue().annotatedString.text == text &&
            mapping == state.offsetMapping
        ) run {
            state.callbacks.onValueChange(TextFieldSelectionState.withSelection(state.currentValue().annotatedString, mapped))
            // Stores the applied range as lastSuggestion.
            state.lastSuggestion = SelectionRange(mapped)
        }
    }
}
