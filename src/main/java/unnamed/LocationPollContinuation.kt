/*
 * Runs one of four pointer-input coroutine bodies, picked by kind, inside a receiver scope passed
 * to invoke. Each call to invoke makes a fresh copy through create, which stores the scope
 * argument, and then drives that copy with invokeSuspend. state holds the resume label and scope
 * keeps the pointer scope across each suspension, so both are written before every suspending
 * call. Kind 0 follows a dragged pointer in a DragState, and kind 1 waits for an up on a given
 * pass. Kind 2 reports a press position to a callback and waits for release, and any other kind
 * updates a PressedState on every initial-pass event.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * target is cast according to kind: DragState for 0, EventPass for 1, Block1 for 2 and
 * PressedState otherwise.
 */
class LocationPollContinuation(
    @JvmField val target: Any?,
    completion: Continuation<Any?>?,
    @JvmField val kind: Int,
) : SuspendLambdaBase(2, completion), Block2 {

    /**
     * Resume label: 0 before the first run, then the number of the suspension point last reached.
     * Any label a body does not know raises an error on resume.
     */
    @JvmField
    var state: Int = 0

    /**
     * Holds the value given to create, which is read as the PointerScope at label 0. Kind 2 clears
     * it once only the local pointer scope is needed.
     */
    @JvmField
    var scope: Any? = null

    override fun invoke(scopeArg: Any?, completionArg: Any?): Any? {
        val unit = Unit
        val completion = completionArg as Continuation<Any?>
        // Every branch runs the new copy's body at once. For kinds other than 0, 1 and 2 the body
        // only returns by suspending or throws, so the result is reported as COROUTINE_SUSPENDED.
        return when (kind) {
            0 -> (create(completion, scopeArg) as LocationPollContinuation).invokeSuspend(unit)
            1 -> (create(completion, scopeArg) as LocationPollContinuation).invokeSuspend(unit)
            2 -> (create(completion, scopeArg) as LocationPollContinuation).invokeSuspend(unit)
            else -> {
                (create(completion, scopeArg) as LocationPollContinuation).invokeSuspend(unit)
                COROUTINE_SUSPENDED
            }
        }
    }

    override fun create(completion: Continuation<Any?>, value: Any?): Continuation<Any?> {
        val target = this.target
        // Kinds above 2 all map to 3, which selects the same else branch, so the copy behaves like
        // the original.
        val copy = when (kind) {
            0 -> LocationPollContinuation(target, completion, 0)
            1 -> LocationPollContinuation(target, completion, 1)
            2 -> LocationPollContinuation(target, completion, 2)
            else -> LocationPollContinuation(target, completion, 3)
        }
        copy.scope = value
        return copy
    }

    override fun invokeSuspend(result: Any?): Any? {
        val unitResult = Unit
        val mainPass = EventPass.Main
        val target = this.target
        val coroutineSuspended = COROUTINE_SUSPENDED
        when (kind) {
            0 -> {
                val drag = target as DragState
                val label = state
                var current = result
                val pointerScope: PointerScope
                // Label 2 resumes with an event and goes straight to the loop. Label 1 resumes
                // with the first down and goes to the setup below, and label 0 starts by waiting
                // for that first down.
                if (label == 2) {
                    pointerScope = scope as PointerScope
                    ResultChecks.throwOnFailure(current)
                } else {
                    if (label == 1) {
                        pointerScope = scope as PointerScope
                        ResultChecks.throwOnFailure(current)
                    } else if (label == 0) {
                        ResultChecks.throwOnFailure(current)
                        pointerScope = scope as PointerScope
                        scope = pointerScope
                        state = 1
                        // scope and state are stored before the call so that a resume at label 1
                        // can recover the pointer scope.
                        current = GestureUtils.awaitFirstDown(pointerScope, this, 2)
                        if (current === coroutineSuspended) {
                            return coroutineSuspended
                        }
                    } else {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // Starts tracking the first pressed pointer, recording its id and position,
                    // and then waits for the next main-pass event.
                    val down = current as PointerChange
                    drag.trackedId = down.id
                    drag.lastPosition = down.position
                    scope = pointerScope
                    state = 2
                    current = pointerScope.awaitEvent(mainPass, this)
                    if (current === coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                // Follows the tracked pointer among the pressed ones until none is pressed.
                do {
                    val changes = (current as PointerEvent).changes
                    val pressed = ArrayList<Any?>(changes.size)
                    val size = changes.size
                    for (index in 0 until size) {
                        val change = changes[index]
                        if ((change as PointerChange).pressed) {
                            pressed.add(change)
                        }
                    }
                    val pressedCount = pressed.size
                    // Prefers the change whose id equals trackedId; if that pointer is no longer
                    // pressed, the first pressed one takes over. Example: if tracked id 7 is
                    // lifted while 9 stays down, pressed is [9] and there is no match, so
                    // trackedId becomes 9 and lastPosition becomes that pointer's position.
                    var match: Any? = null
                    for (index in 0 until pressedCount) {
                        val candidate = pressed[index]
                        if (EqualityUtil.areEqual((candidate as PointerChange).id, drag.trackedId)) {
                            match = candidate
                            break
                        }
                    }
                    var change = match as PointerChange?
                    if (change == null) {
                        change = pressed.firstOrNull() as PointerChange?
                    }
                    if (change != null) {
                        drag.trackedId = change.id
                        drag.lastPosition = change.position
                    }
                    // With no pointer pressed the drag ends: trackedId is reset to -1 and the body
                    // completes with Unit.
                    if (pressed.isEmpty()) {
                        drag.trackedId = -1L
                        return unitResult
                    }
                    scope = pointerScope
                    state = 2
                    current = pointerScope.awaitEvent(mainPass, this)
                } while (current !== coroutineSuspended)
                return coroutineSuspended
            }
            1 -> {
                val label = state
                var current = result
                // Kind 1 has a single suspension point. The waitForUp result, or
                // COROUTINE_SUSPENDED, is returned as is, and on a resume at label 1 the delivered
                // result becomes the body's result.
                if (label != 0) {
                    if (label == 1) {
                        ResultChecks.throwOnFailure(current)
                    } else {
                        error("call to 'resume' before 'invoke' with coroutine")
                        current = null
                    }
                } else {
                    ResultChecks.throwOnFailure(current)
                    val pointerScope = scope as PointerScope
                    val pass = target as EventPass
                    state = 1
                    current = GestureUtils.waitForUp(pointerScope, pass, this)
                }
                return current
            }
            2 -> {
                val label = state
                var current = result
                if (label == 2) {
                    ResultChecks.throwOnFailure(current)
                } else {
                    val pointerScope: PointerScope
                    if (label == 1) {
                        pointerScope = scope as PointerScope
                        ResultChecks.throwOnFailure(current)
                    } else if (label == 0) {
                        ResultChecks.throwOnFailure(current)
                        pointerScope = scope as PointerScope
                        scope = pointerScope
                        state = 1
                        current = CoroutineHelpers.awaitPress(pointerScope, this)
                        if (current === coroutineSuspended) {
                            return coroutineSuspended
                        }
                    } else {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // The down is consumed before its position, wrapped in OffsetValue, is passed
                    // to the callback. scope is cleared because the steps after the next
                    // suspension need nothing from it.
                    val down = current as PointerChange
                    down.consume()
                    val callback = target as Block1
                    val position = down.position
                    callback.invoke(OffsetValue(position))
                    scope = null
                    state = 2
                    current = GestureUtils.waitForUp(pointerScope, mainPass, this)
                    if (current === coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                // waitForUp may give null; in that case nothing is consumed and the body still
                // completes with Unit.
                val up = current as PointerChange?
                up?.consume()
                return unitResult
            }
            else -> {
                // Any other kind never completes on its own. It loops over initial-pass events,
                // calling update with the negation of EventChecks.matches for each one, until an
                // exception ends it.
                val label = state
                var current = result
                val pointerScope: PointerScope
                if (label != 0) {
                    if (label != 1) {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    pointerScope = scope as PointerScope
                    ResultChecks.throwOnFailure(current)
                } else {
                    ResultChecks.throwOnFailure(current)
                    pointerScope = scope as PointerScope
                    scope = pointerScope
                    state = 1
                    current = pointerScope.awaitEvent(EventPass.Initial, this)
                    if (current === coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                do {
                    val event = current as PointerEvent
                    (target as PressedState).update(!EventChecks.matches(event))
                    scope = pointerScope
                    state = 1
                    current = pointerScope.awaitEvent(EventPass.Initial, this)
                } while (current !== coroutineSuspended)
                return coroutineSuspended
            }
        }
    }
}
