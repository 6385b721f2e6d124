// Stand-ins for the library names SuspendingLambda's library bodies call: kotlinx.coroutines (scopes,
// channels, flows, deferreds, dispatchers), Compose foundation (interaction sources, draggable and
// scrollable state, bring-into-view, pointer presses, nested scrolling), Compose runtime (snapshot
// flows, the global snapshot manager), lifecycle (repeatOnLifecycle) and DataStore core (the data
// flow, updateData's actor, Preferences.edit). Real API where kotlinx has it; otherwise only the
// members the bodies call. What the app never runs is an interface or abstract class; the rest does
// the small real work over kotlinx.coroutines.
@file:Suppress("UNCHECKED_CAST")

package unnamed

import kotlin.Result
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ChannelIterator
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

// ---- The lambda itself and the shapes it is called in ----

/** The suspend-lambda base the merged class extends. */
typealias LambdaStateBase = SuspendLambda

/** A suspend function of one argument, as compiled code calls it: the argument, then the continuation. */
typealias BiSuspendFunction = (Any?, Any?) -> Any?

typealias TriSuspendFunction = (Any?, Any?, Any?) -> Any?

typealias QuadSuspendFunction = (Any?, Any?, Any?, Any?) -> Any?

/** A parameter the DataStore bodies' constructors take and do not keep. */
class ReadHint

typealias ContinuationUtils = ContinuationSupport

fun Diagnostics.noWhenBranchMatched(): Nothing = throw NoWhenBranchMatchedException()

fun CoroutineHelpers.throwOnFailure(result: Any?) = ResultChecks.throwOnFailure(result)

fun CoroutineHelpers.until(start: Int, end: Int): IntRange = start until end

fun CoroutineHelpers.cancelScope(scope: CoroutineScope, cause: CancellationException) = scope.cancel(cause)

/** coroutineScope(block): the block is a suspend function of the scope (a class or a merged lambda). */
fun CoroutineHelpers.scoped(block: Any, continuation: Continuation<Any?>): Any? =
    callSuspending(continuation) { coroutineScope { callRaw(block, this) } }

/** withContext(context, block). */
fun CoroutineHelpers.runUnder(context: CoroutineContext, block: Any, continuation: Continuation<Any?>): Any? =
    callSuspending(continuation) { withContext(context) { callRaw(block, this) } }

/** Calls a suspend function of one argument the way compiled code does, with the caller's continuation. */
internal suspend fun callRaw(block: Any, argument: Any?): Any? =
    suspendCoroutineUninterceptedOrReturn { (block as (Any?, Any?) -> Any?).invoke(argument, it) }

/** A check that fails with IllegalStateException (Kotlin's check). */
object StateChecks {
    @JvmStatic
    fun verify(value: Boolean) = check(value)
}

/** EmptyCoroutineContext, for callers that compare against it. */
object EmptyContexts {
    @JvmField
    val INSTANCE: CoroutineContext = EmptyCoroutineContext
}

fun Job.join(continuation: Continuation<Any?>): Any? = callSuspending(continuation) { join() }

fun FlowCollector<Any?>.emit(value: Any?, continuation: Continuation<Any?>): Any? = callSuspending(continuation) { emit(value) }

/** Flow.collect as compiled code calls it; a null collector fails as it would there. */
fun Flow<Any?>.collect(collector: FlowCollector<Any?>?, continuation: Continuation<Any?>): Any? = callSuspending(continuation) { collect(collector!!) }

/** MutableStateFlow.value read as a getter, as compiled code reads it. */
fun <T> MutableStateFlow<T>.getValue(): T = value

typealias Launchers = Launcher

/** withContext(context, block). */
fun Launcher.switchContext(context: CoroutineContext, block: Any, continuation: Continuation<Any?>): Any? =
    callSuspending(continuation) { withContext(context) { callRaw(block, this) } }

object DispatcherDefaults {
    @JvmField
    val DEFAULT: CoroutineDispatcher = Dispatchers.Default
}

object MainDispatchers {
    @JvmStatic
    val MAIN: MainCoroutineDispatcher get() = Dispatchers.Main
}

object InterceptorKeys {
    @JvmField
    val KEY: ContinuationInterceptor.Key = ContinuationInterceptor
}

// ---- Bodies 0 and 15: an interaction emitted, then a handle disposed ----

/** MutableInteractionSource.emit, as the bodies call it. */
interface InteractionEmitter {
    fun close(interaction: Any?, continuation: Continuation<Any?>): Any?
}

typealias InteractionEvent = Interaction

typealias InteractionChange = Interaction

// ---- Body 1: a block, then its scope cancelled ----

class ScopeClosed : CancellationException("The scope's block is done")

// ---- Bodies 2, 5, 17 and 24: snapshot flows collected ----

object FlowBuilders {
    /** snapshotFlow over a suspending read: it emits what the read gives (no snapshot changes are observed here). */
    @JvmStatic
    fun snapshotFlowOf(read: Producer): Flow<Any?> = flow { emit(suspendCoroutineUninterceptedOrReturn<Any?> { read.produce(it) }) }

    /** snapshotFlow: it emits what its read gives (no snapshot changes are observed here). */
    @JvmStatic
    fun snapshotFlowOf(read: () -> Any?): Flow<Any?> = flow { emit(read()) }

    /** The context a new coroutine of the scope gets. */
    @JvmStatic
    fun newContext(scopeContext: CoroutineContext, context: CoroutineContext, newCoroutine: Boolean): CoroutineContext = scopeContext + context

    /** coroutineScope(block). */
    @JvmStatic
    fun withinScope(continuation: Continuation<Any?>, block: Any): Any? = callSuspending(continuation) { coroutineScope { callRaw(block, this) } }
}

/** Where a collected value is kept. */
class StepHolder {
    @JvmField
    var value: Any? = null
}

fun interface SuspendSupplier {
    fun get(continuation: Continuation<Any?>): Any?
}

typealias SourceState = State

class StateReader(private val kind: Int, private val source: SourceState) : () -> Any? {
    override fun invoke(): Any? = source.getValue()
}

class SnapshotReader(private val state: ObservedState, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = state.getValue()
}

/** A sink of values: a producer's channel or a produced state. */
interface SendScope {
    suspend fun send(value: Any?)
}

/**
 * The snapshot flows' collectors. Kind 0 keeps each value in the holder and hands it to the action
 * in the scope; kind 1 writes each value to the target state.
 */
class SuspendHolderCall(private val first: Any?, private val second: Any?, private val action: Any?, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (kind == 0) {
            (first as StepHolder).value = value
            callRaw(action!!, value)
        } else {
            (action as MutableValue).setValue(value)
        }
    }
}

interface ChangeHandler {
    suspend fun onChange(scope: CoroutineScope, value: Any?)
}

class ScopedCollector(private val kind: Int, private val handler: ChangeHandler, private val scope: CoroutineScope) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = handler.onChange(scope, value)
}

class SendingCollector(private val producer: SendScope, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = producer.send(value)
}

// ---- Bodies 3 and 4: a drag's start and stop handed to their handlers ----

/** A gesture's position as its handler gets it. */
interface GestureEvent

abstract class GestureOwner {
    abstract val handlerScope: CoroutineScope
}

// ---- Body 6: a mutation that keeps the busy flag, then a release ----

/** The busy flag a mutation sets (a state flow's updateState), and the context its release runs in. */
abstract class MutableFlowState : CoroutineContext.Element {
    abstract fun updateState(expected: Any?, value: Any?): Boolean
}

interface MutationTarget {
    fun mutate(priority: DragScope, continuation: Continuation<Any?>): Any?

    fun needsRelease(): Boolean

    fun release(continuation: Continuation<Any?>): Any?
}

class ReleaseBlock(private val target: MutationTarget, private val completion: Any?) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = suspendCoroutineUninterceptedOrReturn { target.release(it) }
}

// ---- Body 7: bring-into-view requests queued by their bounds ----

abstract class RevealNode {
    abstract val responder: ScrollResponder
}

/** Where a child lies in the node: its bounds in the node's coordinates. */
fun interface LayoutCoords {
    fun translate(bounds: Bounds): Bounds
}

fun interface BoundsSource {
    fun bounds(): Bounds?
}

/** The bounds a request asks to show, in the node's coordinates; null once the child is gone. */
class BoundsProvider(private val node: RevealNode, private val coords: LayoutCoords, private val source: BoundsSource) : () -> Any? {
    override fun invoke(): Any? = source.bounds()?.let { coords.translate(it) }
}

abstract class ScrollResponder {
    @JvmField
    val requestQueue = RequestQueue()

    @JvmField
    var animating = false

    abstract fun startAnimation(delay: Long)

    abstract fun isFullyVisible(bounds: Bounds): Boolean

    companion object {
        /** Whether the bounds are fully in view (the container size left at its default, mask 3). */
        @JvmStatic
        fun isFullyVisible(responder: ScrollResponder, bounds: Bounds, start: Long, end: Long, mask: Int): Boolean = responder.isFullyVisible(bounds)
    }
}

class RequestQueue {
    @JvmField
    val requests = RequestVector()
}

class RequestVector {
    private val items = ArrayList<Any?>()

    val size: Int get() = items.size

    val content: Array<Any?> get() = items.toTypedArray()

    fun add(index: Int, item: Any?) = items.add(index, item)

    fun remove(item: Any?) = items.remove(item)
}

class BringRequest(@JvmField val bounds: () -> Any?, @JvmField val continuation: CancellableCont)

/** Takes a request out of the queue when its wait is cancelled. */
class QueueRemovalHandler(private val kind: Int, private val queue: RequestQueue, private val request: BringRequest) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        queue.requests.remove(request)
    }
}

fun CancellableCont.resumeWithResult(value: Any?) = resumeWith(Result.success(value))

fun CancellableCont.cancelWith(cause: Throwable) = resumeWith(Result.failure(cause))

fun CancellableCont.awaitResult(): Any? = getResult()

fun CancellableCont.onCancellation(handler: (Throwable?) -> Unit) {
    context[Job]?.invokeOnCompletion { cause -> if (cause != null) handler(cause) }
}

/** Rect.intersect: the part both rectangles cover. */
fun Bounds.intersect(other: Bounds): Bounds =
    Bounds(maxOf(left, other.left), maxOf(top, other.top), minOf(right, other.right), minOf(bottom, other.bottom))

// ---- Body 8: a channel flow collected ----

abstract class ChannelFlowSpec {
    abstract val context: CoroutineContext

    abstract val capacity: Int

    abstract val overflow: BufferOverflow

    abstract suspend fun collectTo(scope: ProducerScope<Any?>)
}

/** The producer's block: the flow sends its values to the producer. */
class ProduceBlock(private val spec: ChannelFlowSpec, private val completion: Any?, private val kind: Int) : suspend (Any?) -> Any? {
    override suspend fun invoke(scope: Any?): Any? = spec.collectTo(scope as ProducerScope<Any?>)
}

object ChannelOps {
    /** Channel(capacity, onBufferOverflow) with no undelivered-element handler (mask 4). */
    @JvmStatic
    fun createChannel(capacity: Int, mask: Int, overflow: BufferOverflow): Channel<Any?> = Channel(capacity, overflow)

    @JvmStatic
    fun areEqual(first: Any?, second: Any?): Boolean = first == second
}

/** produce's coroutine: its block sends to the channel, which closes when the block ends. */
class ProducerJob(context: CoroutineContext, private val queue: Channel<Any?>) : ProducerScope<Any?>, SendChannel<Any?> by queue {
    override val coroutineContext: CoroutineContext = context + Job(context[Job])

    override val channel: SendChannel<Any?> get() = this

    val received: ReceiveChannel<Any?> get() = queue

    fun start(start: CoroutineStart, receiver: Any?, block: suspend (Any?) -> Any?) {
        CoroutineScope(coroutineContext).launch(start = start) {
            try {
                block(receiver)
                queue.close()
            } catch (failure: Throwable) {
                queue.close(failure)
                throw failure
            }
        }
    }
}

/**
 * emitAllFrom ignores consume and always calls kotlinx's emitAll, which cancels the producer's
 * channel when it ends. kotlinx's own internal form leaves the channel open when consume is false.
 */
object FlowEmitters {
    /** emitAll(channel): every value the producer sends, consuming its channel. */
    @JvmStatic
    fun emitAllFrom(sink: FlowCollector<Any?>, producer: ProducerJob, consume: Boolean, continuation: Continuation<Any?>): Any? =
        callSuspending(continuation) { sink.emitAll(producer.received) }
}

// ---- Bodies 9, 10 and 11: DataStore's data flow, transform and updateData ----

typealias UninitializedState = InitialState

typealias ReadFailure = FailedState

typealias FinalState = ClosedState

typealias StaleState = PendingState

/** DataStoreInMemoryCache: the current state and its flow. */
abstract class StateCache {
    abstract val stateFlow: Flow<Any?>

    abstract fun currentState(): StoreState
}

/** SimpleActor: its scope, message channel and count of pending messages, and what it does with a message. */
class WriteActor(
    @JvmField val scope: CoroutineScope,
    @JvmField val channel: QueueChannel,
    @JvmField val counter: ValueBox,
    private val consume: suspend (Any?) -> Unit,
) {
    suspend fun consumeMessage(message: Any?) = consume(message)
}

fun StoreImpl.Companion.readState(store: StoreImpl, continuation: Continuation<Any?>): Any? =
    callSuspending(continuation) { store.readCurrentState(false) }

/** onStart: a collector more. */
class InitStep(private val kind: Int, private val completion: Any?, private val store: StoreImpl) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) = store.incrementCollector()
}

/** takeWhile: the states up to the final one. */
class FilterStep(private val kind: Int, private val unused: Int, private val completion: Any?) : suspend (Any?) -> Boolean {
    override suspend fun invoke(state: Any?): Boolean = state !is ClosedState
}

/** dropWhile: the data states not newer than the one already emitted. */
class UpdateCheckStep(private val emitted: DataState, private val completion: Any?, private val kind: Int) : suspend (Any?) -> Boolean {
    override suspend fun invoke(state: Any?): Boolean = state is DataState && state.version <= emitted.version
}

/** onCompletion: a collector less. */
class CompletionStep(private val store: StoreImpl, private val completion: Any?) : suspend (FlowCollector<Any?>, Throwable?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, cause: Throwable?) = store.decrementCollector()
}

/** The flow operators of the data flow: 11 onCompletion, 12 onStart, 13 dropWhile, 14 takeWhile. */
class FlowOperator(private val kind: Int, private val first: Any?, private val second: Any?) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        val flow = when (kind) {
            11 -> (first as Flow<Any?>).onCompletion { cause -> (second as CompletionStep).invoke(this, cause) }
            12 -> (second as Flow<Any?>).onStart { (first as InitStep).invoke(this) }
            13 -> (first as Flow<Any?>).dropWhile { (second as UpdateCheckStep).invoke(it) }
            14 -> (first as Flow<Any?>).takeWhile { (second as FilterStep).invoke(it) }
            else -> throw IllegalArgumentException("no flow operator $kind")
        }
        flow.collect(collector)
    }
}

/** A value box: the actor's pending-message counter, or (kind 7) the data flow's map to each state's value. */
class ValueBox(private val kind: Int, @JvmField val payload: Any?) : Flow<Any?> {
    /**
     * Any state other than DataState fails here with ClassCastException. DataStore's data flow
     * instead rethrows a FailedState's error at this step.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) = (payload as Flow<Any?>).collect { collector.emit((it as DataState).value) }
}

/** The collector an onCompletion hands on after a failure: any value rethrows the failure. */
class FailedCollector(@JvmField val error: Throwable) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = throw error
}

/** A transform run on the data: the action gets the current value. */
class TransformBlock(private val action: Any?, private val data: DataState, private val completion: Any?, private val kind: Int) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = callRaw(action!!, data.value)
}

object Deferreds {
    @JvmStatic
    fun newDeferred(): CompletableDeferred<Any?> = CompletableDeferred()
}

fun Deferred<Any?>.awaitResult(continuation: Continuation<Any?>): Any? = callSuspending(continuation) { await() }

/** updateData's message: the transform, its answer, the state it was sent at and the caller's context. */
class UpdateMessage(
    @JvmField val transform: Any?,
    @JvmField val ack: CompletableDeferred<Any?>,
    @JvmField val lastState: StoreState,
    @JvmField val callerContext: CoroutineContext,
    private val unused: Any?,
)

interface ReceiveSide {
    fun cancel(cause: CancellationException?)
}

/** A channel as the actor and its consumers use it; trySend answers with ClosedResult, FailedResult or Unit. */
class QueueChannel(private val channel: Channel<Any?>) : ReceiveSide {
    fun trySend(value: Any?): Any? {
        val result = channel.trySend(value)
        return when {
            result.isClosed -> ClosedResult(result.exceptionOrNull())
            result.isFailure -> FailedResult
            else -> Unit
        }
    }

    suspend fun receive(): Any? = channel.receive()

    fun iterator(): ChannelIterator<Any?> = channel.iterator()

    override fun cancel(cause: CancellationException?) = channel.cancel(cause)
}

class ClosedResult(@JvmField val cause: Throwable?)

object FailedResult

/** The actor's consumer: it takes messages until none is pending. */
class ConsumerBlock(private val actor: WriteActor, private val completion: Any?, private val kind: Int) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        // Unlike DataStore's SimpleActor, this loop checks neither that the count is positive nor
        // that the scope is still active before it takes each message.
        do {
            actor.consumeMessage(actor.channel.receive())
        } while ((actor.counter.payload as AtomicInteger).decrementAndGet() != 0)
        return Unit
    }
}

// ---- Body 16: the global snapshot manager's apply loop ----

class ChannelCursor(source: QueueChannel) {
    private val iterator = source.iterator()

    fun hasNext(continuation: Continuation<Any?>): Any? = callSuspending(continuation) { iterator.hasNext() }

    fun next(): Any? = iterator.next()
}

object ApplyFlags {
    /** Whether an apply notification is already scheduled. */
    @JvmField
    val pending = AtomicBoolean(false)
}

/** The global snapshot's state objects changed since the last apply; none change here. */
class GlobalSnapshotState {
    @JvmField
    var modified: MutableSet<Any?>? = null
}

private val globalSnapshotState = GlobalSnapshotState()

val SnapshotGlobals.global: GlobalSnapshotState get() = globalSnapshotState

/** Snapshot.sendApplyNotifications: the global snapshot advances and its changes are let go. */
fun SnapshotGlobals.notifyApply() {
    synchronized(lock) {
        advanceGlobal(globalSnapshot)
        globalSnapshotState.modified = null
    }
}

// ---- Body 18: Preferences.edit on a copy ----

/** Preferences as a map of keys to values; frozen once handed back. */
class PreferenceSet(private val values: MutableMap<Any?, Any?>, @JvmField var frozen: Boolean) {
    /**
     * The live map is handed out. DataStore's Preferences.asMap gives an unmodifiable map, so here
     * a Java caller or a cast can change the set even once it is frozen.
     */
    fun asMap(): Map<Any?, Any?> = values
}

// ---- Body 19: a runner run in a scope ----

interface ScopedRunner {
    fun run(scope: CoroutineScope, args: RunArgs, continuation: Continuation<Any?>): Any?
}

interface RunArgs

// ---- Bodies 14 and 20: a flow forwarded while a lifecycle is started ----

typealias LifecycleHolder = LifecycleHandle

typealias LifecyclePhase = LifecycleStage

val LifecycleHandle.state: LifecycleStage get() = currentStage

/** Forwards each value of the flow to the producer. */
class ForwardBlock(private val upstream: Flow<Any?>, private val producer: SendScope, private val completion: Any?, private val kind: Int) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        upstream.collect { producer.send(it) }
        return Unit
    }
}

/** repeatOnLifecycle(STARTED)'s wait: the block runs from each start to the next stop, until the lifecycle is destroyed. */
class LifecycleBlock(
    private val lifecycle: LifecycleHandle,
    private val scope: CoroutineScope,
    private val block: ForwardBlock,
    private val completion: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(inner: CoroutineScope): Any? {
        var job: Job? = null
        var observer: LifecycleListener? = null
        // Unlike repeatOnLifecycle, this does not return at once for a lifecycle that is already
        // destroyed, and it does not switch to Dispatchers.Main.immediate before it adds its
        // observer.
        try {
            suspendCancellableCoroutine<Unit> { waiting ->
                observer = LifecycleListener { event ->
                    when (event) {
                        // repeatOnLifecycle launches the block as a child of its own
                        // coroutineScope and under a mutex, so one run ends before the next
                        // starts. Here the block is launched in the held scope with no mutex.
                        LifecycleEvent.ON_START -> job = scope.launch { block.invoke(this) }
                        LifecycleEvent.ON_STOP -> {
                            job?.cancel()
                            job = null
                        }
                        LifecycleEvent.ON_DESTROY -> waiting.resumeWith(Result.success(Unit))
                        else -> {}
                    }
                }
                lifecycle.addObserver(observer!!)
            }
        } finally {
            job?.cancel()
            observer?.let { lifecycle.removeObserver(it) }
        }
        return Unit
    }
}

// ---- Body 21: an async block's outcome completes its deferred ----

interface JobBase {
    fun completeWith(value: Any?)
}

class DeferredImpl(@JvmField val deferred: CompletableDeferred<Any?>) : JobBase {
    override fun completeWith(value: Any?) {
        if (value is CompletedWithError) deferred.completeExceptionally(value.cause) else deferred.complete(value)
    }
}

/** A failed outcome. */
class FailureResult(@JvmField val exception: Throwable)

/** CompletedExceptionally: a job's failed end. */
class CompletedWithError(@JvmField val cause: Throwable, @JvmField val handled: Boolean)

object ResultUtils {
    @JvmStatic
    fun exceptionOrNull(outcome: Any?): Throwable? = (outcome as? FailureResult)?.exception
}

// ---- Bodies 12, 13, 22 and 23: scrolling and dragging under a mutex ----

/** DefaultScrollableState (DraggableState here): its mutex, its scroll scope and its in-progress flag. */
typealias MutexedState = DraggableState

val DraggableState.mutex: FlingState get() = flingState

val DraggableState.scope: AnchorState get() = anchorState

val DraggableState.inProgress: ParcelableSnapshotMutableState get() = draggingState

/** MutatePriority. */
typealias MutationPriority = DragScope

/** ScrollScope, as a DraggableState hands it to its block. */
typealias ActionScope = AnchorState

/** MutatorMutex.mutateWith(receiver, priority, block): one mutation at a time, the block run on the receiver. */
class MutateBlock(private val priority: DragScope, private val mutex: FlingState, private val block: Any, private val receiver: Any?, private val completion: Any?) :
    suspend (CoroutineScope) -> Any? {
    /**
     * priority is ignored. MutatorMutex cancels a running mutation of equal or lower priority, or
     * fails the new caller if the running one is higher, while here the new block just waits for
     * the lock.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? = mutex.mutex.withLock { callRaw(block, receiver) }
}

abstract class NestedScope {
    abstract suspend fun onValue(controller: NestedScroller, value: Any?)
}

class PairCollector(private val kind: Int, private val nested: NestedScope, private val controller: NestedScroller) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = nested.onValue(controller, value)
}

// ---- Body 26: a press handled again with this continuation ----

interface PressScope

class PointerPosition(@JvmField val packed: Long)

interface PressState {
    fun handlePress(scope: CoroutineScope, pressScope: PressScope, position: Long, interactions: Any?, continuation: Continuation<Any?>): Any?
}

/** The clickable's press handler: it hands the press at its position to the state. */
class PressHandlerLambda(@JvmField val scope: CoroutineScope, @JvmField val state: PressState, @JvmField val interactions: Any?, completion: Continuation<Any?>?) :
    SuspendLambda(2, completion) {
    @JvmField
    var pressScope: PressScope? = null

    @JvmField
    var position = 0L

    private var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        if (label == 0) {
            ResultChecks.throwOnFailure(result)
            label = 1
            val outcome = state.handlePress(scope, pressScope!!, position, interactions, this)
            if (outcome === COROUTINE_SUSPENDED) return outcome
        } else {
            ResultChecks.throwOnFailure(result)
        }
        return Unit
    }
}

// ---- Body 28: a session's start, body and end ----

abstract class SessionHost {
    abstract val onStart: ((Any?) -> Any?)?

    abstract val onEnd: ((Any?) -> Any?)?
}

interface SessionBody {
    fun run(host: SessionHost, continuation: Continuation<Any?>): Any?
}
