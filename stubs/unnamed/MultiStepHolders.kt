// Stand-ins for the renamed library classes that MultiStepCoroutine's library bodies reach (Compose
// animation, lazy lists, pointer input, Room's closed-database guard, flows). Each holds only the
// members those bodies call; the suspending ones take the caller's continuation.
package unnamed

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged

/** An action run once its pause is over. */
class DelayedAction(private val action: () -> Unit) {
    companion object {
        @JvmStatic
        fun perform(target: DelayedAction?) {
            target?.action?.invoke()
        }
    }
}

/** Holds the scope its gesture work runs in. */
class GestureScopeHolder(@JvmField val scope: CoroutineScope)

class PointerInputOwner(@JvmField val scopeHolder: GestureScopeHolder)

class LaunchedBlockOwner(@JvmField val scopeHolder: GestureScopeHolder)

/** A scope-launched block holding one shared reference. */
class OwnerRecordingLambda(private val kind: Int, private val reference: Ref.ObjectRef<Any?>, private val owner: LaunchedBlockOwner) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        reference.element = owner
    }
}

/** A value whose settling completes a wait. */
open class Settling {
    val settled = CompletableDeferred<Unit>()

    fun settle() = settled.complete(Unit)

    fun await(continuation: Continuation<Any?>): Any? = callSuspending(continuation) { settled.await() }
}

class SliderSettling : Settling()

object SliderAwaits {
    @JvmStatic
    fun awaitSettled(state: SliderSettling, unused: Any?, continuation: Continuation<Any?>): Any? = state.await(continuation)
}

class SettlingState : Settling() {
    fun awaitSettled(continuation: Continuation<Any?>): Any? = await(continuation)
}

class SettlingOwner : Settling() {
    fun awaitSettled(continuation: Continuation<Any?>): Any? = await(continuation)
}

class SettlingAction : Settling() {
    fun awaitSettled(continuation: Continuation<Any?>): Any? = await(continuation)
}

class SettlingTarget : Settling() {
    companion object {
        @JvmStatic
        fun awaitSettled(owner: SettlingTarget, continuation: Continuation<Any?>): Any? = owner.await(continuation)
    }
}

/** Room's closed-database guard: closedFlagHolder.flag.closed is the closed flag, openWork.run the work to run while open. */
class ClosedDatabaseGuard(@JvmField val closedFlagHolder: ClosedFlagHolder, @JvmField val openWork: OpenWork)

class ClosedFlagHolder(@JvmField val flag: ClosedFlag)

class ClosedFlag(@JvmField val closed: Any = AtomicBoolean(false))

class OpenWork(private val work: suspend () -> Any?) {
    fun run(continuation: Continuation<Any?>): Any? = callSuspending(continuation, work)
}

/** A lazy list's scroll position: the first visible index and its offset, each a readable int. */
class IntValue(private var value: Int) {
    fun intValue(): Int = value

    fun set(newValue: Int) {
        value = newValue
    }
}

class ListPosition {
    @JvmField val index = IntValue(0)
    @JvmField val scrollOffset = IntValue(0)
    @JvmField var lastKnownFirstItemKey: Any? = null

    fun requestPosition(index: Int, offset: Int) {
        this.index.set(index)
        scrollOffset.set(offset)
    }
}

/** Items measured for the previous position, dropped when the position jumps. */
class PrefetchCache {
    @JvmField var pendingPrefetch: Any? = null
    val measured = ArrayList<Any?>()

    fun clear() = measured.clear()
}

class Remeasurement(private val request: () -> Unit) {
    fun forceRemeasure() = request()
}

class ListScrollState {
    @JvmField val position = ListPosition()
    @JvmField val prefetchCache = PrefetchCache()
    @JvmField var remeasurement: Remeasurement? = null
}

/** The scroll scope a list scroll runs in. */
interface ListScrollScope

/** A lazy list's measure result, with the density it was measured at. */
class LazyListMeasureResult(@JvmField val density: Float)

/** A lazy list's scroll scope over its state (kind 0). */
class LazyListAnimateScrollScope(private val kind: Int, private val scrollScope: ListScrollScope, @JvmField val state: LazyListState)

/** An animated float: its value and the target it runs to. */
class AnimatedFloat(var value: Float)

class SpringSpec(val dampingRatio: Float, val stiffness: Float, val visibilityThreshold: Float)

object Springs {
    @JvmStatic
    fun spring(dampingRatio: Float, stiffness: Float, visibilityThreshold: Float, mask: Int) = SpringSpec(dampingRatio, stiffness, visibilityThreshold)
}

object FloatAnimations {
    /** Runs the value to its target; with no frames to animate over, it arrives at once. */
    @JvmStatic
    fun animateTo(motion: AnimatedFloat, target: Float, spec: SpringSpec?, sequential: Boolean, listener: Any?, continuation: Continuation<Any?>, mask: Int): Any? {
        // The value is set to the target at once and Unit comes back without suspending. The spec
        // and listener are ignored. In Compose, Animatable.animateTo steps the value over frames
        // and suspends until the animation ends.
        motion.value = target
        return Unit
    }
}

class AnimatedFloatHolder(@JvmField val animated: Any)

/** A frame-driven job: the pending change (applyChange applies it) and the job to wait for. */
class FrameDrivenJob {
    @JvmField var pendingChange: Any? = null
    @JvmField var awaitedJob: Job? = null
}

class PendingChange(private val apply: () -> Unit) {
    fun applyChange() = apply()
}

/** Marker byte-tagged lambdas and the frame callback that runs one. */
class FrameMarker(private val kind: Int, private val tag: Byte)

class MarkerFrameCallback(private val marker: FrameMarker, private val kind: Int) : (Long) -> Any? {
    override fun invoke(frameTimeNanos: Long): Any? = Unit
}

/** A channel reader's owner (its channel) and the block that drains it (kind 23). */
class ChannelReaderOwner(@JvmField val channel: kotlinx.coroutines.channels.ReceiveChannel<Any?>)

class ChannelReceiveBlock(private val channel: Any?, private val unused: Any?, private val kind: Int) : suspend (CoroutineScope) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Any? = (channel as kotlinx.coroutines.channels.ReceiveChannel<Any?>).receive()
}

class HeldValue(val value: Any?)

class HeldValueReader(private val state: HeldValue, private val unused: Any?, private val kind: Int) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = state.value
}

/** Something that produces one value by suspending. */
fun interface Producer {
    fun produce(continuation: Continuation<Any?>): Any?
}

/** Flow.distinctUntilChanged with a comparison; collectInto collects it. */
class DistinctUntilChangedFlow(private val upstream: Flow<Any?>, private val areEquivalent: (Any?, Any?) -> Boolean) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) = upstream.distinctUntilChanged(areEquivalent).collect(collector)

    fun collectInto(collector: FlowCollector<Any?>, continuation: Continuation<Any?>): Any? = callSuspending(continuation) { collect(collector) }
}

/** Byte-tagged comparisons; kind 24 compares keyed settings by their key. */
class Equivalence(private val kind: Int, private val tag: Byte) : (Any?, Any?) -> Boolean {
    override fun invoke(old: Any?, new: Any?): Boolean = when (kind) {
        24 -> (old as KeyedSettings).key == (new as KeyedSettings).key
        else -> old == new
    }
}
