package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

// Stand-ins for Compose ui's pointer-input pieces as LocationPollContinuation names them.

/** PointerEventPass. */
enum class EventPass { Initial, Main, Final }

/** One pointer's change: its id, position, whether it is pressed now and was before, and whether it was consumed. */
class PointerChange(
    @JvmField val id: Long,
    @JvmField val position: Long,
    @JvmField val pressed: Boolean,
    @JvmField val previousPressed: Boolean,
) {
    @JvmField
    var consumed = false

    fun consume() {
        consumed = true
    }
}

/** A pointer event: the changes of every pointer. */
class PointerEvent(@JvmField val changes: List<Any?>)

/** AwaitPointerEventScope: awaitEvent gives the next event on a pass. */
interface PointerScope {
    fun awaitEvent(pass: EventPass, continuation: Continuation<Any?>): Any?
}

private suspend fun PointerScope.nextEvent(pass: EventPass): PointerEvent =
    suspendCoroutineUninterceptedOrReturn { awaitEvent(pass, it) } as PointerEvent

/** Waits for every pointer to go down (unconsumed) and gives the first one's change. */
private suspend fun PointerScope.firstDown(): PointerChange {
    while (true) {
        val changes = nextEvent(EventPass.Main).changes.map { it as PointerChange }
        if (changes.all { it.pressed && !it.previousPressed && !it.consumed }) return changes[0]
    }
}

/** Waits for every pointer to go up and gives the first one's change, or null if a change was consumed first. */
private suspend fun PointerScope.up(pass: EventPass): PointerChange? {
    while (true) {
        val changes = nextEvent(pass).changes.map { it as PointerChange }
        // Unlike Compose's waitForUpOrCancellation, an up that was already consumed still counts
        // here, a pointer leaving the bounds does not cancel, and no second Final-pass event is
        // read to check for consumption.
        if (changes.all { !it.pressed && it.previousPressed }) return changes[0]
        if (changes.any { it.consumed }) return null
    }
}

object GestureUtils {
    /** awaitFirstDown with its defaults (mask). */
    @JvmStatic
    fun awaitFirstDown(scope: PointerScope, continuation: Continuation<Any?>, mask: Int): Any? =
        (suspend { scope.firstDown() }).startCoroutineUninterceptedOrReturn(continuation)

    /** waitForUpOrCancellation on a pass. */
    @JvmStatic
    fun waitForUp(scope: PointerScope, pass: EventPass, continuation: Continuation<Any?>): Any? =
        (suspend { scope.up(pass) }).startCoroutineUninterceptedOrReturn(continuation)
}

object EventChecks {
    /** Whether every pointer of the event is up. */
    @JvmStatic
    fun matches(event: PointerEvent): Boolean = event.changes.all { !(it as PointerChange).pressed }
}

/** The pointer a drag follows and where it was last. */
class DragState {
    @JvmField
    var trackedId = -1L

    @JvmField
    var lastPosition = 0L
}

/** A position handed to a press callback. */
class OffsetValue(@JvmField val packedValue: Long)

/** The pressed state a press tracker updates. */
fun interface PressedState {
    fun update(pressed: Boolean)
}
