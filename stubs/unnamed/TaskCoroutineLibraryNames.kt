// Stand-ins for the renamed library pieces the library bodies of TaskCoroutine use (its app bodies are
// 0 and 5 to 9): the flow-merge state of a channel flow (ChannelMergeState, ProducerJobRef, RemainingCountRef); the material3 snackbar's data and
// result (SnackbarMessage, NotCompletedState = the continuation's NotCompleted state, SnackbarResult) and the platform
// accessibility manager (ComposeAccessibilityManager, AndroidAccessibilityManager); Job.joinWith, SuspendCall, Awaitable =
// one-call suspend targets; the Recomposer (currentState = its state flow), ViewCompositionContext.get = View.compositionContext.
package unnamed

import android.view.View
import android.view.accessibility.AccessibilityManager
import app.normal.android.R
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first

/** The producer's job. */
class ProducerJobRef(@JvmField val job: Any?)

/** The count of values still to pass. */
class RemainingCountRef(@JvmField val count: Any?)

/** A merge's state: the producer, the collector, the channel and the count of values still to pass. */
class ChannelMergeState(@JvmField val producer: Any?, @JvmField val collector: Any?, @JvmField val channel: Any?, @JvmField val remaining: Any?)

/** The continuation a shown snackbar resumes with its result: state() is its state, resume() resumes it. */
class SnackbarResultSlot {
    private var result: Any? = null

    fun state(): Any? = result ?: NotCompleted

    fun resume(value: Any?) {
        // A second resume is silently ignored here, and resuming with null leaves state() at
        // NotCompleted. A kotlinx.coroutines CancellableContinuation instead throws
        // IllegalStateException when it is resumed twice.
        if (result == null) result = value
    }

    object NotCompleted : NotCompletedState
}

interface NotCompletedState

class SnackbarVisuals(@JvmField val message: String, @JvmField val actionLabel: String?)

/** A snackbar's data: its visuals and the result it waits for. */
class SnackbarMessage(@JvmField val visuals: SnackbarVisuals, @JvmField val result: SnackbarResultSlot)

enum class SnackbarResult { Dismissed, ActionPerformed }

interface ComposeAccessibilityManager

class AndroidAccessibilityManager(@JvmField val accessibilityManager: AccessibilityManager) : ComposeAccessibilityManager


/** Job.join with the caller's continuation. */
fun Job.joinWith(continuation: Continuation<Any?>): Any? = callSuspending(continuation) { join() }

interface SuspendCall {
    fun invoke(continuation: Continuation<Any?>): Any?
}

abstract class Awaitable {
    abstract suspend fun await()

    companion object {
        @JvmStatic
        fun await(target: Awaitable, continuation: Continuation<Any?>): Any? = callSuspending(continuation) { target.await() }
    }
}

enum class RecomposerState { ShutDown, ShuttingDown, Inactive, InactivePendingWork, Idle, PendingWork }


object RecomposerStates {
    @JvmField
    val isShutDown: (Any?) -> Boolean = { it == RecomposerState.ShutDown }
}

object ViewCompositionContext {
    @JvmStatic
    fun get(view: View): Any? = view.getTag(R.id.androidx_compose_ui_view_composition_context)
}

object FlowFirst {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun first(flow: Any, predicate: Any, continuation: Continuation<Any?>): Any? =
        callSuspending(continuation) { (flow as Flow<Any?>).first { (predicate as (Any?) -> Boolean)(it) } }
}
