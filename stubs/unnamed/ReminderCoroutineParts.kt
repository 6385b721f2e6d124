// Stand-ins for the library internals that ReminderCoroutine's library bodies name (kind 0 the text
// input session, 1 the input state collector, 2 caret bring-into-view, 3 Recomposer's
// recompositionRunner, 5 lifecycle repeatOnLifecycle, 6 SeekableTransitionState.animateTo, 7
// snapshotFlow, 8 selection tap gestures, 9 the draggable drag loop). Only the members those
// bodies call. What the app never runs is an interface or abstract class; the rest does the small
// real work over kotlinx.coroutines.
@file:Suppress("UNCHECKED_CAST")

package unnamed

import android.view.View
import kotlin.Result
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/** A captured function of one of the merged bodies. */
interface FunctionType

object Jobs {
    @JvmStatic
    fun jobOf(context: CoroutineContext): Job = context[Job] ?: throw IllegalStateException("Current context doesn't contain Job in it: $context")
}

object Numbers {
    /**
     * NaN gives 0 here, as Math.round does, unlike Kotlin's roundToLong, which throws
     * IllegalArgumentException for NaN.
     */
    @JvmStatic
    fun roundToLong(value: Double): Long = Math.round(value)
}

object RuntimeErrors {
    @JvmStatic
    fun report(message: String): Nothing = throw IllegalStateException(message)
}

object ContinuationSupport {
    @JvmStatic
    fun intercepted(continuation: Continuation<Any?>): Continuation<Any?> = continuation.intercepted()
}

/** KotlinNothingValueException. */
class NothingValueException : RuntimeException()

/** A block run in a coroutine scope: kind 23 takes the next change from a channel. */
class SuspendBlock(private val source: Any?, private val extra: Any?, completion: Continuation<Any?>?, private val kind: Int) : suspend (CoroutineScope) -> Any? {
    constructor(source: Any?, completion: Continuation<Any?>?, kind: Int) : this(source, null, completion, kind)

    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind) {
        23 -> (source as Channel<Any?>).receive()
        else -> throw IllegalArgumentException("SuspendBlock kind $kind")
    }
}

object Launcher {
    /** CoroutineScope.launch with the context and start left at their defaults (mask 3). */
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, block: suspend (CoroutineScope) -> Any?, mask: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext) { block(this) }
}

/** A mutex as compiled code locks it: lock with a continuation, unlock with an owner. */
interface Lock {
    fun unlock(owner: Any?)
}

class LockImpl : Lock {
    private val mutex = Mutex()

    fun lock(continuation: Continuation<Any?>): Any? = callSuspending(continuation) { mutex.lock() }

    override fun unlock(owner: Any?) = mutex.unlock(owner)

    suspend fun <T> withLock(block: suspend () -> T): T = mutex.withLock { block() }
}

/**
 * CancellableContinuation as suspendCancellableCoroutine uses it: getResult suspends unless it was
 * resumed first, and the parent job's cancellation resumes it with the failure.
 */
class CancellableCont(private val mode: Int, private val delegate: Continuation<Any?>) : Continuation<Any?> {
    private val state = AtomicReference<Any?>(UNDECIDED)

    override val context: CoroutineContext get() = delegate.context

    fun initCancellability() {
        // This handler runs only once the job has completed, and it resumes with the job's raw
        // cause. kotlinx.coroutines attaches with onCancelling = true, so it fires as soon as
        // cancellation starts, and it resumes with the job's CancellationException.
        context[Job]?.invokeOnCompletion { cause -> if (cause != null) resumeWith(Result.failure(cause)) }
    }

    override fun resumeWith(result: Result<Any?>) {
        // The delegate is resumed directly, and mode is never read, whereas kotlinx.coroutines
        // uses the mode to choose how the resume is dispatched. A second resume is ignored here,
        // while kotlinx.coroutines throws IllegalStateException when a continuation that was not
        // cancelled is resumed twice.
        if (state.compareAndSet(UNDECIDED, result)) return
        if (state.compareAndSet(SUSPENDED, RESUMED)) delegate.resumeWith(result)
    }

    fun getResult(): Any? {
        if (state.compareAndSet(UNDECIDED, SUSPENDED)) return COROUTINE_SUSPENDED
        return (state.get() as Result<Any?>).getOrThrow()
    }

    private companion object {
        val UNDECIDED = Any()
        val SUSPENDED = Any()
        val RESUMED = Any()
    }
}

// Kind 0: the text input session.

abstract class TextInputHost {
    abstract val view: View

    abstract fun startInputSession(session: InputSession, continuation: Continuation<Any?>): Any?
}

interface InputConfig

class InputCallback(@JvmField val config: InputConfig)

class InputHelper(@JvmField val view: View)

class InputSession(@JvmField val view: View, @JvmField val callback: InputCallback, @JvmField val helper: InputHelper)

fun interface SessionCallback {
    fun accept(session: InputSession)
}

/** Compose feature flags; off here. */
object Flags {
    @JvmField
    var enabled = false
}

// Kind 1: the input state collector.

/** Compose's ImeOptions. */
interface ImeSettings

interface InputHandler {
    suspend fun update(state: FieldState, service: InputService, options: ImeSettings, value: Any?)
}

/** snapshotFlow's flow: it emits what its read gives (no snapshot changes are observed here). */
class SnapshotFlowSource(private val read: () -> Any?) {
    /**
     * collect ends after this single emission, whereas Compose's snapshotFlow keeps emitting and
     * never completes on its own.
     */
    fun collect(collector: FlowCollector<Any?>, continuation: Continuation<Any?>): Any? = callSuspending(continuation) { collector.emit(read()) }
}

/** Each value of the input state goes to the session's handler. */
class InputUpdateCollector(
    private val state: FieldState,
    private val service: InputService,
    private val options: ImeSettings,
    private val handler: InputHandler,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = handler.update(state, service, options, value)
}

// Kind 2: the caret brought into view.

/** The text field's delegate as the empty-text caret height needs it. */
class TextDelegate(@JvmField val style: Any?, @JvmField val density: Any?, @JvmField val fontResolver: DefaultTextMeasurer)

fun interface DefaultTextMeasurer {
    /** The size of one line of default text, width in the high and height in the low 32 bits. */
    fun measure(style: Any?, density: Any?): Long
}

object TextMeasure {
    @JvmStatic
    fun computeSize(style: Any?, density: Any?, fontResolver: DefaultTextMeasurer): Long = fontResolver.measure(style, density)
}

class TextContent(@JvmField val value: String)

class TextLayoutInput(@JvmField val text: TextContent)

abstract class CaretLayout {
    abstract val input: TextLayoutInput

    abstract fun boundingBox(offset: Int): Bounds
}

class LayoutResultHolder(@JvmField var value: CaretLayout)

/** Compose's OffsetMapping, original to transformed offsets. */
fun interface OffsetTranslator {
    fun toTransformed(offset: Int): Int
}

/** Compose's BringIntoViewRequester. */
interface TaskListRunner {
    fun bringIntoView(bounds: Bounds, continuation: Continuation<Any?>): Any?
}

// Kind 3: Recomposer's recompositionRunner.

enum class RunnerState { ShutDown, ShuttingDown, Inactive, InactivePendingWork, Idle, PendingWork }

abstract class CompositionRunner {
    abstract val stateLock: Any

    abstract val closeCause: Throwable?

    abstract val state: MutableStateFlow<Any?>

    abstract var runnerJob: Job?

    abstract val info: RunnerInfo

    abstract fun nextContinuation(): Any?

    abstract fun knownCompositions(): List<Any?>

    companion object {
        /** The runners running now, as a linked set. */
        @JvmField
        val runningRunners = MutableStateFlow<Any?>(LinkedSet(Sentinel.END, Sentinel.END, LinkMap()))
    }
}

class RunnerInfo {
    companion object {
        /** Takes the runner out of the running set, joining its neighbours. */
        @JvmStatic
        fun unregister(info: RunnerInfo) {
            while (true) {
                val current = CompositionRunner.runningRunners.value as LinkedSet
                val links = current.links.get(info) as Links? ?: return
                var map = current.links.remove(info)
                val before = links.previous
                val after = links.next
                if (before !== Sentinel.END) map = map.put(before, Links((map.get(before) as Links).previous, after))
                if (after !== Sentinel.END) map = map.put(after, Links(before, (map.get(after) as Links).next))
                val updated = LinkedSet(if (current.first === info) after else current.first, if (current.last === info) before else current.last, map)
                if (CompositionRunner.runningRunners.compareAndSet(current, updated)) return
            }
        }
    }
}

object Sentinel {
    @JvmField
    val END = Any()
}

class Links(@JvmField val previous: Any?, @JvmField val next: Any?)

/** A persistent map: put and remove give a new map. */
class LinkMap(private val entries: Map<Any?, Any?> = emptyMap()) {
    fun containsKey(key: Any?) = entries.containsKey(key)

    fun get(key: Any?): Any? = entries[key]

    fun put(key: Any?, value: Any?) = LinkMap(entries + (key to value))

    fun remove(key: Any?) = LinkMap(entries - key)
}

class LinkedSet(@JvmField val first: Any?, @JvmField val last: Any?, @JvmField val links: LinkMap) {
    fun isEmpty() = first === Sentinel.END
}

/** A snapshot apply observer that belongs to a runner. */
class ApplyObserver(private val kind: Int, private val owner: Any?)

object SnapshotGlobals {
    @JvmField
    val lock = Any()

    @JvmField
    var applyObservers: List<Any?> = emptyList()

    @JvmField
    var globalSnapshot: Any? = null

    /** No snapshot system runs here, so the global snapshot has nothing to advance. */
    @JvmStatic
    fun advanceGlobal(snapshot: Any?) {}
}

/** The registration of an apply observer; dispose takes it out. */
class ObserverHandle(private val observer: ApplyObserver) {
    fun dispose() {
        synchronized(SnapshotGlobals.lock) { SnapshotGlobals.applyObservers = SnapshotGlobals.applyObservers - observer }
    }
}

class SlotTable(@JvmField val slots: Array<Any?>)

class CompositionHandle(@JvmField val slotTable: SlotTable)

interface CompositionOwner {
    fun invalidate(entry: ScopeEntry, instance: Any?)
}

class ScopeEntry(@JvmField val composition: CompositionOwner?)

interface RecomposeBlock {
    suspend fun run(scope: CoroutineScope, clock: FrameClock)
}

/** The recomposer's body run with the parent frame clock. */
class RecomposeLambda(private val block: RecomposeBlock, private val clock: FrameClock, completion: Continuation<Any?>?, private val kind: Int) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = block.run(scope, clock)
}

// Kind 5: repeatOnLifecycle.

enum class LifecycleStage { DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED }

fun interface LifecycleListener {
    fun onEvent(event: LifecycleEvent)
}

interface LifecycleHandle {
    val currentStage: LifecycleStage

    fun addObserver(observer: LifecycleListener)

    fun removeObserver(observer: LifecycleListener)
}

fun interface RepeatBlock {
    suspend fun run(scope: CoroutineScope)
}

/** Runs the block from each start event, under the mutex, until the stop event; destroy ends the wait. */
class RepeatObserver(
    private val start: LifecycleEvent,
    private val jobRef: Ref.ObjectRef<Any?>,
    private val scope: CoroutineScope,
    private val stop: LifecycleEvent,
    private val waiting: CancellableCont,
    private val mutex: LockImpl,
    private val block: RepeatBlock,
) : LifecycleListener {
    override fun onEvent(event: LifecycleEvent) {
        if (event == start) {
            jobRef.element = scope.launch { mutex.withLock { block.run(this) } }
            return
        }
        if (event == stop) {
            (jobRef.element as Job?)?.cancel()
            jobRef.element = null
        }
        if (event == LifecycleEvent.ON_DESTROY) waiting.resumeWith(Result.success(Unit))
    }
}

// Kind 6: SeekableTransitionState.animateTo.

class Vector1(@JvmField var value: Float) {
    fun set(value: Float, index: Int) {
        // Sets the value for any index, while Compose's AnimationVector1D sets it only for index 0
        // and ignores other indexes.
        this.value = value
    }
}

interface SeekSpec {
    fun velocityAt(playTimeNanos: Long, start: Vector1, end: Vector1, startVelocity: Vector1): Vector1
}

class SeekAnimation {
    @JvmField var spec: SeekSpec? = null
    @JvmField var isComplete = false
    @JvmField var value = 0f
    @JvmField val start = Vector1(0f)
    @JvmField var initialVelocity: Vector1? = null
    @JvmField var playTimeNanos = 0L
    @JvmField var durationNanos = 0L
    @JvmField var remainingDurationNanos = 0L
}

interface TransitionHost {
    fun updateTarget(target: Any?)

    fun setPlayTimeNanos(nanos: Long)

    fun finish()
}

interface FloatValue {
    fun floatValue(): Float
}

abstract class SeekTransition {
    abstract val currentState: MutableState

    abstract val targetState: MutableState

    abstract val fraction: FloatValue

    abstract val mutex: LockImpl

    abstract val lockedTarget: Any?

    abstract val lastFrameNanos: Long

    abstract val frameCallback: (Long) -> Any?

    abstract val totalDurationNanos: Long

    abstract var seekAnimation: SeekAnimation?

    abstract fun setFraction(fraction: Float)

    abstract fun updateInitialState(state: Any?)

    abstract fun runFrames(continuation: Continuation<Any?>): Any?

    abstract fun resetAnimation()

    abstract suspend fun waitForComposition()

    abstract suspend fun runAnimations()

    abstract suspend fun waitForAnimations()

    companion object {
        @JvmField val START_VECTOR = Vector1(0f)
        @JvmField val END_VECTOR = Vector1(1f)

        @JvmStatic
        fun resetAnimation(transition: SeekTransition) = transition.resetAnimation()

        @JvmStatic
        fun waitForComposition(transition: SeekTransition, continuation: Continuation<Any?>): Any? = callSuspending(continuation) { transition.waitForComposition() }

        @JvmStatic
        fun runAnimations(transition: SeekTransition, continuation: Continuation<Any?>): Any? = callSuspending(continuation) { transition.runAnimations() }

        @JvmStatic
        fun waitForAnimations(transition: SeekTransition, continuation: Continuation<Any?>): Any? = callSuspending(continuation) { transition.waitForAnimations() }
    }
}

// Kind 7: snapshotFlow.

fun interface ValueProducer {
    fun produce(): Any?
}

/** The channel a snapshotFlow waits on for changes. */
class SignalChannel(@JvmField val channel: Channel<Any?>) {
    fun awaitSignal(continuation: Continuation<Any?>): Any? = callSuspending(continuation) { channel.receive() }
}

/**
 * create never reads mask or onUndelivered, so a given overflow policy or undelivered-element
 * handler is dropped rather than passed to Channel.
 */
object ChannelFactory {
    /** Channel(capacity) with the overflow and undelivered handler left at their defaults (mask 6). */
    @JvmStatic
    fun create(capacity: Int, mask: Int, onUndelivered: Any?) = SignalChannel(Channel(capacity))
}

interface Observer {
    fun detach(channel: SignalChannel)

    fun dispose()
}

/** The observer a snapshotFlow reader attaches to its channel. */
class ObserverImpl : Observer {
    private var attached: SignalChannel? = null

    fun attach(channel: SignalChannel) {
        attached = channel
    }

    override fun detach(channel: SignalChannel) {
        if (attached === channel) attached = null
    }

    override fun dispose() {
        attached = null
    }
}

/** Reads a producer's value with its observer attached to the channel (no snapshot reads are tracked here). */
class SnapshotSource(private val kind: Int, private val readOnly: Boolean) {
    @JvmField
    var observer: Any? = null

    fun read(channel: SignalChannel, source: ValueProducer): Any? {
        (observer as ObserverImpl?)?.attach(channel)
        return source.produce()
    }
}

// Kind 8: selection tap gestures.

interface SelectionHandler

interface TapCallbacks

class GestureBlock(
    @JvmField val scope: CoroutineScope,
    @JvmField val handler: SelectionHandler,
    @JvmField val callbacks: TapCallbacks,
    @JvmField val state: GestureState,
    completion: Continuation<Any?>?,
)

interface GestureScope {
    suspend fun awaitGestures(block: GestureBlock)
}

object GestureDetection {
    @JvmStatic
    fun detect(scope: GestureScope, block: GestureBlock, continuation: Continuation<Any?>): Any? = callSuspending(continuation) { scope.awaitGestures(block) }
}

// Kind 9: the drag loop.

/** A drag change: the offset as packed floats (x high, y low 32 bits), its time, whether it ends the drag. */
class DragChange(@JvmField val offset: Long, @JvmField val uptime: Long, @JvmField val isFinal: Boolean) {
    /** The later change with both offsets added. */
    fun merge(later: DragChange): DragChange {
        val x = Float.fromBits((offset shr 32).toInt()) + Float.fromBits((later.offset shr 32).toInt())
        val y = Float.fromBits((offset and 0xffffffffL).toInt()) + Float.fromBits((later.offset and 0xffffffffL).toInt())
        return DragChange((x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL), later.uptime, later.isFinal)
    }
}

/** One axis of a velocity tracker: the points it was given. */
class AxisTracker {
    @JvmField
    val points = ArrayList<Pair<Long, Float>>()

    fun addDataPoint(value: Float, uptime: Long) {
        // Every point is kept and no velocity is computed, while Compose's VelocityTracker1D keeps
        // only a ring buffer of the latest 20 samples.
        points.add(uptime to value)
    }
}

abstract class ScrollLogic {
    abstract fun reverseIfNeeded(delta: Float): Float

    abstract fun toFloat(offset: Long): Float

    abstract fun toOffset(delta: Float): Long

    abstract fun reverseOffsetIfNeeded(offset: Long): Long

    abstract fun applyDelta(delta: Float)
}

interface ScrollReceiver {
    fun scrollBy(source: Int, offset: Long): Long
}

class DragScrollState(@JvmField val logic: ScrollLogic, @JvmField val changes: Channel<Any?>) {
    @JvmField
    val trackers = Pair(AxisTracker(), AxisTracker())

    companion object {
        @JvmStatic
        fun pollChange(changes: Channel<Any?>): DragChange? = changes.tryReceive().getOrNull() as DragChange?
    }
}

/** What StepSuspendLambda runs one step of. */
interface SuspendWorker {
    suspend fun step()
}
