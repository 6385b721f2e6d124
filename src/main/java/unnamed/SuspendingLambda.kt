/*
 * Packs many unrelated suspend bodies into one two-argument suspend lambda. stateIndex picks the
 * body, and label records the resume point inside it, so each body is a small state machine over
 * COROUTINE_SUSPENDED. A caller goes through invoke, which casts the argument for the chosen body,
 * asks create for a fresh instance bound to the completion, and runs that instance's invokeSuspend
 * with Unit. The three param fields hold captured values, the invocation argument and values that
 * must survive a suspension, so their meaning differs per index. Resuming an instance at a label
 * its body never sets throws an IllegalStateException.
 */
package unnamed

import java.util.LinkedHashMap
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineScope as Scope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import unnamed.Alternative as Selection
import unnamed.EmptyContexts as EmptyContext
import unnamed.InteractionEmitter as Closer
import unnamed.ScopedRunner as ScopeRunner
import unnamed.StateChecks as Checks
import unnamed.TransformBlock as ScopedBlock

/**
 * Suspend lambda shared by several call sites. [stateIndex] picks the body that runs,
 * and [label] records where a suspended body resumes.
 */
class SuspendingLambda : LambdaStateBase, BiSuspendFunction {

    /**
     * Resume point inside the selected body. A body sets it just before a call that may suspend,
     * so that when the call later resumes this continuation, invokeSuspend goes straight to the
     * code after it. Zero means the body has not started. Any value the body never assigns reaches
     * the branch that throws the 'resume before invoke' error.
     */
    @JvmField
    var label: Int = 0

    /**
     * Selects which body invoke, create and invokeSuspend handle. It is fixed at construction, and
     * create copies it into each new instance. An index without its own branch in create comes out
     * as 29, which invokeSuspend handles in its final else branch.
     */
    @JvmField
    val stateIndex: Int

    /**
     * Captured value fixed at construction. It is usually the object a body acts on, such as the
     * block to call, the flow to collect or the store. create passes it unchanged to every copy.
     */
    @JvmField
    val param2Ref: Any?

    @JvmField
    var param1Ref: Any? = null

    /**
     * Usually receives the invocation argument in create. Several bodies also reuse it to keep a
     * value across a suspension: index 9 keeps the emitted DataState, 16 the channel, 17 the
     * holder, 18 the mutable copy and 27 the scope. Indices 6 and 28 park the pending Throwable
     * here, to rethrow after cleanup.
     */
    @JvmField
    var param0Ref: Any? = null

    /**
     * Builds the index 10 body. The store goes into param0Ref, the action into param1Ref and the
     * data into param2Ref, which is where create and the index 10 branch read them.
     */
    constructor(store: StoreImpl?, hint: ReadHint?, action: BiSuspendFunction?, data: DataState?, completion: Continuation<Any?>?) : super(2, completion) {
        stateIndex = 10
        param0Ref = store
        param1Ref = action
        param2Ref = data
    }

    /**
     * Builds the index 11 body, with the store in param1Ref and the update action in param2Ref.
     * param0Ref stays null until create stores the invocation argument there, and the index 11
     * branch reads that argument as a scope.
     */
    constructor(store: StoreImpl?, action: BiSuspendFunction?, hint: ReadHint?, completion: Continuation<Any?>?) : super(2, completion) {
        stateIndex = 11
        param1Ref = store
        param2Ref = action
    }

    /**
     * Used for bodies that capture a single value. The value lands in param2Ref, and the other two
     * slots stay null until create or the body fills them.
     */
    constructor(captured: Any?, completion: Continuation<Any?>?, index: Int) : super(2, completion) {
        stateIndex = index
        param2Ref = captured
    }

    /**
     * Puts two captured values in param1Ref and param2Ref, leaving param0Ref free for the
     * invocation argument that create stores there for most indices. For example, index 13 builds
     * SuspendingLambda(state, block, null, 12), so the state sits in param1Ref and the block in
     * param2Ref, matching what the index 12 branch reads.
     */
    constructor(first: Any?, second: Any?, completion: Continuation<Any?>?, index: Int) : super(2, completion) {
        stateIndex = index
        param1Ref = first
        param2Ref = second
    }

    /**
     * Fills all three slots. create uses this constructor to copy the bodies that ignore the
     * invocation argument: 0, 1, 7, 13, 15, 26 and the fallback 29.
     */
    constructor(receiver: Any?, first: Any?, second: Any?, completion: Continuation<Any?>?, index: Int) : super(2, completion) {
        stateIndex = index
        param0Ref = receiver
        param1Ref = first
        param2Ref = second
    }

    /**
     * Entry point for callers of the two-argument suspend function. The casts give the argument
     * type each body expects: a gesture event for 3, a pair for 4, a send scope for 5, 14 and 25,
     * and so on. Every index without its own case is cast to a coroutine scope, even when create
     * then discards the value. The instance invoke is called on never runs a body itself; only a
     * copy made by create does, started with Unit as its first result.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        val unit = Unit
        return when (stateIndex) {
            3 -> (create(completion as Continuation<Any?>?, value as GestureEvent?) as SuspendingLambda).invokeSuspend(unit)
            4 -> (create(completion as Continuation<Any?>?, value as Pair<Any?, Any?>?) as SuspendingLambda).invokeSuspend(unit)
            5, 14, 25 -> (create(completion as Continuation<Any?>?, value as SendScope?) as SuspendingLambda).invokeSuspend(unit)
            9 -> (create(completion as Continuation<Any?>?, value as FlowCollector<Any?>?) as SuspendingLambda).invokeSuspend(unit)
            12, 23 -> (create(completion as Continuation<Any?>?, value as ActionScope?) as SuspendingLambda).invokeSuspend(unit)
            18 -> (create(completion as Continuation<Any?>?, value as PreferenceSet?) as SuspendingLambda).invokeSuspend(unit)
            22 -> (create(completion as Continuation<Any?>?, value as NestedScope?) as SuspendingLambda).invokeSuspend(unit)
            else -> (create(completion as Continuation<Any?>?, value as Scope?) as SuspendingLambda).invokeSuspend(unit)
        }
    }

    /**
     * Copies the captured fields into a new instance with the same index and the given completion,
     * so each invocation has its own label and slots. Where a body needs the invocation argument,
     * value goes into param0Ref, or into param1Ref for 9 and 18. For 0, 1, 6, 7, 10, 13, 15, 16,
     * 17, 26, 28 and the fallback, value is dropped. Example: an instance with index 40 would be
     * copied as index 29.
     */
    override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        val captured = this.param2Ref
        return when (this.stateIndex) {
            0 -> SuspendingLambda(this.param0Ref, this.param1Ref, captured, completion, 0)
            1 -> SuspendingLambda(this.param0Ref, this.param1Ref, captured, completion, 1)
            2 -> SuspendingLambda(this.param1Ref, captured, completion, 2).also { it.param0Ref = value }
            3 -> SuspendingLambda(this.param1Ref, captured, completion, 3).also { it.param0Ref = value }
            4 -> SuspendingLambda(this.param1Ref, captured, completion, 4).also { it.param0Ref = value }
            5 -> SuspendingLambda(this.param1Ref, captured, completion, 5).also { it.param0Ref = value }
            6 -> SuspendingLambda(this.param1Ref, captured, completion, 6)
            7 -> SuspendingLambda(this.param0Ref, this.param1Ref, captured, completion, 7)
            8 -> SuspendingLambda(this.param1Ref, captured, completion, 8).also { it.param0Ref = value }
            9 -> SuspendingLambda(captured, completion, 9).also { it.param1Ref = value }
            // Goes through the typed constructor, which puts the store back into param0Ref, the
            // action into param1Ref and the data into param2Ref, so the copy keeps the same layout
            // the index 10 branch reads.
            10 -> SuspendingLambda(this.param0Ref as StoreImpl?, null, this.param1Ref as BiSuspendFunction?, captured as DataState?, completion)
            11 -> SuspendingLambda(this.param1Ref as StoreImpl?, captured as BiSuspendFunction?, null, completion).also { it.param0Ref = value }
            12 -> SuspendingLambda(this.param1Ref, captured, completion, 12).also { it.param0Ref = value }
            13 -> SuspendingLambda(this.param0Ref, this.param1Ref, captured, completion, 13)
            14 -> SuspendingLambda(this.param1Ref, captured, completion, 14).also { it.param0Ref = value }
            15 -> SuspendingLambda(this.param0Ref, this.param1Ref, captured, completion, 15)
            16 -> SuspendingLambda(captured, completion, 16)
            17 -> SuspendingLambda(this.param1Ref, captured, completion, 17)
            18 -> SuspendingLambda(captured, completion, 18).also { it.param1Ref = value }
            19 -> SuspendingLambda(this.param1Ref, captured, completion, 19).also { it.param0Ref = value }
            20 -> SuspendingLambda(this.param1Ref, captured, completion, 20).also { it.param0Ref = value }
            21 -> SuspendingLambda(this.param1Ref, captured, completion, 21).also { it.param0Ref = value }
            22 -> SuspendingLambda(this.param1Ref, captured, completion, 22).also { it.param0Ref = value }
            23 -> SuspendingLambda(this.param1Ref, captured, completion, 23).also { it.param0Ref = value }
            24 -> SuspendingLambda(this.param1Ref, captured, completion, 24).also { it.param0Ref = value }
            25 -> SuspendingLambda(this.param1Ref, captured, completion, 25).also { it.param0Ref = value }
            26 -> SuspendingLambda(this.param0Ref, this.param1Ref, captured, completion, 26)
            27 -> SuspendingLambda(this.param1Ref, captured, completion, 27).also { it.param0Ref = value }
            28 -> SuspendingLambda(this.param1Ref, captured, completion, 28)
            else -> SuspendingLambda(this.param0Ref, this.param1Ref, captured, completion, 29)
        }
    }

    /**
     * Runs the body picked by stateIndex from the point recorded in label. Most branches follow
     * one pattern. On the first call they check result for a failure, set label to the next resume
     * point, make the call and return COROUTINE_SUSPENDED if it suspended. On resume, the matching
     * label branch rethrows a failure carried in result and continues after the call. Returning
     * any other value completes the lambda with it.
     */
    override fun invokeSuspend(result: Any?): Any? {
        when (stateIndex) {
            // Closes the event through the emitter, and only after close has finished disposes the
            // handle in param2Ref, when there is one. If close fails, the failure propagates and
            // nothing is disposed.
            0 -> {
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineHelpers.throwOnFailure(result)
                } else {
                    CoroutineHelpers.throwOnFailure(result)
                    val closer = param0Ref as Closer
                    val event = param1Ref as InteractionEvent
                    // label is set before the call, so that if close suspends, the later resume
                    // enters the branch that only checks the result and then disposes.
                    label = 1
                    if (closer.close(event, this) == suspended) {
                        return suspended
                    }
                }
                (param2Ref as Disposable?)?.dispose()
                return Unit
            }
            // Runs the captured block with the captured argument, then cancels the scope in
            // param2Ref with a ScopeClosed cause. The cancel happens only after the block
            // completes normally, either directly or on a resume at label 1.
            1 -> {
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineHelpers.throwOnFailure(result)
                } else {
                    CoroutineHelpers.throwOnFailure(result)
                    val block = param0Ref as BiSuspendFunction
                    val argument = param1Ref
                    label = 1
                    if (block.invoke(argument, this) == suspended) {
                        return suspended
                    }
                }
                CoroutineHelpers.cancelScope(param2Ref as Scope, ScopeClosed())
                return Unit
            }
            // Collects a snapshot flow built from the Producer in param1Ref. Each emission is
            // handled by SuspendHolderCall, which is given a new StepHolder, the invocation scope
            // and the captured action. The body ends when collection ends.
            2 -> {
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineHelpers.throwOnFailure(result)
                } else {
                    CoroutineHelpers.throwOnFailure(result)
                    val scope = param0Ref as Scope
                    val holder = StepHolder()
                    val flow = FlowBuilders.snapshotFlowOf(param1Ref as Producer)
                    val action = param2Ref as BiSuspendFunction
                    val collector = SuspendHolderCall(holder, scope, action, 0)
                    label = 1
                    if (flow.collect(collector, this) == suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Calls the owner's three-argument handler, passing the owner's handlerScope first and
            // the gesture event received by invoke second.
            3 -> {
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineHelpers.throwOnFailure(result)
                } else {
                    CoroutineHelpers.throwOnFailure(result)
                    val event = param0Ref as GestureEvent
                    val handler = param1Ref as TriSuspendFunction
                    val handlerScope = (param2Ref as GestureOwner).handlerScope
                    label = 1
                    if (handler.invoke(handlerScope, event, this) == suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Works like index 3, but the invocation argument is a pair. Its first half is the
            // gesture event, and its second half is passed through as an extra value to the
            // four-argument handler.
            4 -> {
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineHelpers.throwOnFailure(result)
                } else {
                    CoroutineHelpers.throwOnFailure(result)
                    val pair = param0Ref as Pair<Any?, Any?>
                    val event = pair.first as GestureEvent
                    val extra = pair.second
                    val handler = param1Ref as QuadSuspendFunction
                    val handlerScope = (param2Ref as GestureOwner).handlerScope
                    label = 1
                    if (handler.invoke(handlerScope, event, extra, this) == suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Mirrors the SourceState into a MutableValue. The flow reads the source through
            // StateReader(1, source), and SuspendHolderCall is handed the send scope, the source
            // and the target.
            5 -> {
                val source = param1Ref as SourceState
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineHelpers.throwOnFailure(result)
                } else {
                    CoroutineHelpers.throwOnFailure(result)
                    val producer = param0Ref as SendScope
                    val flow = FlowBuilders.snapshotFlowOf(StateReader(1, source))
                    val target = param2Ref as MutableValue
                    val collector = SuspendHolderCall(producer, source, target, 1)
                    label = 1
                    if (flow.collect(collector, this) == suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Marks busyState, runs target.mutate at PreventUserInput priority, and then runs a
            // ReleaseBlock under busyState whenever the target reports needsRelease. The release
            // runs on success and on failure alike, which gives try/finally behaviour across
            // suspensions. Label 1 resumes after mutate, label 2 after the release on success, and
            // label 3 after the release on failure.
            6 -> {
                val busyState = param1Ref as MutableFlowState
                val target = param2Ref as MutationTarget
                val suspended = COROUTINE_SUSPENDED
                var failure: Throwable? = null
                when (label) {
                    0 -> {
                        CoroutineHelpers.throwOnFailure(result)
                        // A throw from updateState or mutate is caught here so that the release
                        // below still runs before the error is rethrown.
                        try {
                            busyState.updateState(null, true)
                            label = 1
                            if (target.mutate(MutationPriority.PreventUserInput, this) == suspended) {
                                return suspended
                            }
                        } catch (e: Throwable) {
                            failure = e
                        }
                    }
                    1 -> {
                        try {
                            CoroutineHelpers.throwOnFailure(result)
                        } catch (e: Throwable) {
                            failure = e
                        }
                    }
                    2 -> {
                        CoroutineHelpers.throwOnFailure(result)
                        return Unit
                    }
                    // The failure parked in param0Ref is rethrown now that the release has
                    // finished. If the release itself failed, throwOnFailure throws that failure
                    // instead.
                    3 -> {
                        val pending = param0Ref as Throwable
                        CoroutineHelpers.throwOnFailure(result)
                        throw pending
                    }
                    else -> {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Example: mutate throws X and needsRelease is true. X is parked in param0Ref,
                // label becomes 3 and the release runs. If the release suspends, the later resume
                // reaches the label 3 branch and throws X. If needsRelease is false, X is thrown
                // at once.
                if (failure != null) {
                    if (target.needsRelease()) {
                        val release = ReleaseBlock(target, null)
                        param0Ref = failure
                        label = 3
                        if (CoroutineHelpers.runUnder(busyState, release, this) == suspended) {
                            return suspended
                        }
                    }
                    throw failure
                }
                if (target.needsRelease()) {
                    val release = ReleaseBlock(target, null)
                    label = 2
                    if (CoroutineHelpers.runUnder(busyState, release, this) == suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Brings an area of the node into view. A BoundsProvider computes the target bounds
            // from the node, its layout coordinates and the bounds source. If there are no bounds,
            // or the responder reports them fully visible, the body completes without waiting.
            // Otherwise it queues a BringRequest and waits on that request's cancellable
            // continuation.
            7 -> {
                val unit = Unit
                val node = param0Ref as RevealNode
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineHelpers.throwOnFailure(result)
                } else {
                    CoroutineHelpers.throwOnFailure(result)
                    val responder = node.responder
                    val coords = param1Ref as LayoutCoords
                    val boundsSource = param2Ref as BoundsSource
                    val provider = BoundsProvider(node, coords, boundsSource)
                    label = 1
                    // label is set to 1 before the wait is set up, so a resume after suspending on
                    // the continuation enters the branch that only checks the result.
                    val bounds = provider.invoke() as Bounds?
                    val outcome: Any?
                    if (bounds != null && !ScrollResponder.isFullyVisible(responder, bounds, 0L, 0L, 3)) {
                        // Queue the request by its bounds and wait until it has been brought into view.
                        val continuation = CancellableCont(1, ContinuationUtils.intercepted(this))
                        continuation.initCancellability()
                        val request = BringRequest(provider, continuation)
                        val queue = responder.requestQueue
                        val requests = queue.requests
                        // The bounds are read a second time once the continuation exists. If they
                        // are now null, the continuation is resumed with Unit at once and nothing
                        // is queued.
                        val current = provider.invoke() as Bounds?
                        if (current == null) {
                            continuation.resumeWithResult(unit)
                        } else {
                            // The handler is registered before insertion, so cancelling the
                            // waiting caller runs a handler built from the queue and this request.
                            continuation.onCancellation(QueueRemovalHandler(10, queue, request))
                            // Scans the existing requests from the last index down to 0. Example
                            // with existing bounds [A, B], where the new bounds lie inside B: at
                            // index 1 the intersection equals the new bounds, so the request is
                            // added at index 2 and the scan stops. If no existing bounds contain
                            // the new ones, the request ends up at index 0.
                            val range = CoroutineHelpers.until(0, requests.size)
                            val first = range.first
                            var index = range.last
                            run insert@{
                                if (first <= index) {
                                    while (true) {
                                        // An existing request whose bounds provider now returns
                                        // null is passed over without comparison.
                                        val existing = (requests.content[index] as BringRequest).bounds.invoke() as Bounds?
                                        if (existing != null) {
                                            val overlap = current.intersect(existing)
                                            if (overlap == current) {
                                                requests.add(index + 1, request)
                                                return@insert
                                            }
                                            if (overlap != existing) {
                                                val interruption = CancellationException("bringIntoView call interrupted by a newer, non-overlapping call")
                                                var i = requests.size - 1
                                                if (i <= index) {
                                                    while (true) {
                                                        (requests.content[index] as BringRequest).continuation.cancelWith(interruption)
                                                        if (i == index) {
                                                            break
                                                        }
                                                        i++
                                                    }
                                                }
                                            }
                                        }
                                        if (index == first) {
                                            break
                                        }
                                        index--
                                    }
                                }
                                requests.add(0, request)
                            }
                            // The animation is started only when the responder is not already
                            // animating.
                            if (!responder.animating) {
                                responder.startAnimation(0L)
                            }
                        }
                        // awaitResult returns either COROUTINE_SUSPENDED or an immediate value.
                        // Any immediate value is turned into Unit, so only the suspension marker
                        // is passed up.
                        val awaited = continuation.awaitResult()
                        outcome = if (awaited != suspended) unit else awaited
                    } else {
                        outcome = unit
                    }
                    if (outcome == suspended) {
                        return suspended
                    }
                }
                return unit
            }
            // Turns a channel-backed flow spec into emissions. A producer coroutine runs the
            // ProduceBlock into a channel built from the spec, and emitAllFrom forwards everything
            // it sends to the sink. The producer is started ATOMIC, in a context that merges the
            // scope's context with the spec's.
            8 -> {
                val unit = Unit
                val scope = param0Ref as Scope?
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineHelpers.throwOnFailure(result)
                } else {
                    CoroutineHelpers.throwOnFailure(result)
                    val sink = param1Ref as FlowCollector<Any?>
                    val spec = param2Ref as ChannelFlowSpec
                    val context = spec.context
                    val capacity = spec.capacity
                    // A capacity of -3 is passed to createChannel as -2. Any other capacity, say
                    // 64, is passed unchanged.
                    val bufferSize = if (capacity == -3) -2 else capacity
                    val overflow = spec.overflow
                    val start = CoroutineStart.ATOMIC
                    val block = ProduceBlock(spec, null, 0)
                    val channel = ChannelOps.createChannel(bufferSize, 4, overflow)
                    // The invocation scope must be non-null. A null scope throws a
                    // NullPointerException here, before any producer starts.
                    val combined = FlowBuilders.newContext(scope!!.context(), context, true)
                    val defaultDispatcher = DispatcherDefaults.DEFAULT
                    // When the merged context is not the default dispatcher and has no
                    // interceptor, the default dispatcher is added to it. Otherwise the merged
                    // context is used as is.
                    val producerContext = if (combined !== defaultDispatcher && combined.get(InterceptorKeys.KEY) == null) combined.plus(defaultDispatcher) else combined
                    val producer = ProducerJob(producerContext, channel)
                    producer.start(start, producer, block)
                    // The scope is no longer needed once the producer has started, so the slot is
                    // cleared before the possible suspension.
                    param0Ref = null
                    label = 1
                    val emitted = FlowEmitters.emitAllFrom(sink, producer, true, this)
                    if ((if (emitted != suspended) unit else emitted) == suspended) {
                        return suspended
                    }
                }
                return unit
            }
            // Emits the store's current data to the sink, then its later updates. Labels 1 and 2
            // surround reading the state. Label 3 resumes after the first emit, with the DataState
            // kept in param0Ref. Label 4 resumes after collecting the updates.
            9 -> {
                val unit = Unit
                val store = param2Ref as StoreImpl
                val sink = param1Ref as FlowCollector<Any?>?
                val suspended = COROUTINE_SUSPENDED
                val state: StoreState
                when (label) {
                    0, 1, 2 -> {
                        val readResult: Any?
                        if (label == 2) {
                            CoroutineHelpers.throwOnFailure(result)
                            readResult = result
                        } else {
                            if (label == 1) {
                                CoroutineHelpers.throwOnFailure(result)
                            } else {
                                CoroutineHelpers.throwOnFailure(result)
                                Checks.verify(store.inMemory.value)
                                param1Ref = sink
                                label = 1
                            }
                            param1Ref = sink
                            label = 2
                            val read = StoreImpl.readState(store, this)
                            if (read == suspended) {
                                return suspended
                            }
                            readResult = read
                        }
                        // The read state decides what happens next. A DataState has its value
                        // emitted, a ReadFailure rethrows its stored error, and a FinalState ends
                        // the body with Unit. An UninitializedState or a StaleState raises an
                        // IllegalStateException, and any other type goes to noWhenBranchMatched.
                        val current = readResult as StoreState
                        if (current !is DataState) {
                            if (current !is UninitializedState) {
                                if (current is ReadFailure) {
                                    throw current.error
                                }
                                if (current is FinalState) {
                                    return unit
                                }
                                if (current is StaleState) {
                                    error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                                    return null
                                }
                                Diagnostics.noWhenBranchMatched()
                                return null
                            }
                            error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                            return null
                        }
                        val data = current.value
                        param1Ref = sink
                        // The DataState is kept in param0Ref so that, after a suspended emit, the
                        // label 3 branch can still hand it to the update check below.
                        param0Ref = current
                        label = 3
                        if (sink!!.emit(data, this) == suspended) {
                            return suspended
                        }
                        state = current
                    }
                    3 -> {
                        state = param0Ref as DataState
                        CoroutineHelpers.throwOnFailure(result)
                    }
                    4 -> {
                        CoroutineHelpers.throwOnFailure(result)
                        return unit
                    }
                    else -> {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Follow later updates of the cached state after the first value.
                val stateFlow = store.cache.stateFlow
                // The operators wrap one another in order. The state flow gets an initial step,
                // then a filter, then an update check built from the state just emitted, then a
                // ValueBox mapping, and finally a completion step tied to the store. The sink
                // collects the outermost one.
                val initial = InitStep(1, null, store)
                val withInitial = FlowOperator(12, initial, stateFlow)
                val filterStep = FilterStep(2, 0, null)
                val filtered = FlowOperator(14, withInitial, filterStep)
                val updateCheck = UpdateCheckStep(state, null, 2)
                val checked = FlowOperator(13, filtered, updateCheck)
                val mapped = ValueBox(7, checked)
                val completionStep = CompletionStep(store, null)
                val updates = FlowOperator(11, mapped, completionStep)
                // Both slots are cleared before the final collect, so the suspended body holds
                // neither the sink nor the old state. The label 4 branch only checks the result
                // and returns Unit.
                param1Ref = null
                param0Ref = null
                label = 4
                // A FailedCollector sink is never collected; its stored error is thrown instead.
                if (sink is FailedCollector) {
                    throw sink.error
                }
                val collected = updates.collect(sink, this)
                if ((if (collected != suspended) unit else collected) == suspended) {
                    return suspended
                }
                return unit
            }
            // Runs ScopedBlock(action, data, null, 4) through withinScope, with this as the
            // continuation, and returns whatever withinScope returns, COROUTINE_SUSPENDED
            // included. A later resume at label 1 checks the result for a failure and returns it
            // as the value.
            10 -> {
                var outcome: Any? = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label == 1) {
                        CoroutineHelpers.throwOnFailure(result)
                        outcome = result
                    } else {
                        error("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    CoroutineHelpers.throwOnFailure(result)
                    val action = param1Ref as BiSuspendFunction
                    val data = param2Ref as DataState
                    val block = ScopedBlock(action, data, null, 4)
                    label = 1
                    val scoped = FlowBuilders.withinScope(this, block)
                    if (scoped != outcome) {
                        outcome = scoped
                    }
                }
                return outcome
            }
            // Queues an update with the store's write actor and waits for its result. The message
            // carries the transform, a new deferred, the current cached state and the caller's
            // context. A cached DataState is first replaced by a StaleState with the same version,
            // so a DataState with version 5 is sent as StaleState(5).
            11 -> {
                val store = param1Ref as StoreImpl
                val scope = param0Ref as Scope?
                val suspended = COROUTINE_SUSPENDED
                var outcome: Any? = null
                if (label != 0) {
                    if (label == 1) {
                        CoroutineHelpers.throwOnFailure(result)
                        outcome = result
                    } else {
                        error("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    CoroutineHelpers.throwOnFailure(result)
                    val deferred = Deferreds.newDeferred()
                    val transform = param2Ref as BiSuspendFunction
                    var current = store.cache.currentState()
                    if (current is DataState) {
                        val version = current.version
                        current = StaleState(version)
                    }
                    // The invocation scope must be non-null. A null scope throws a
                    // NullPointerException before anything is sent.
                    val context = scope!!.context()
                    val message = UpdateMessage(transform, deferred, current, context, null)
                    val actor = store.writeActor
                    val sent = (actor.channel as QueueChannel).trySend(message)
                    // A closed channel rethrows its close cause, or a ClosedSendChannelException when it
                    // closed without one.
                    if (sent is ClosedResult) {
                        val cause = sent.cause
                        throw cause ?: ClosedSendChannelException("Channel was closed normally")
                    }
                    // A FailedResult, which is neither a success nor a closed result, raises
                    // 'Check failed.'. Any other result counts as sent.
                    if (sent !is FailedResult) {
                        // Start the consumer when this is the first pending message.
                        if (((actor.counter as ValueBox).payload as AtomicInteger).getAndIncrement() == 0) {
                            Launchers.launch(actor.scope as CoroutineScope, null, ConsumerBlock(actor, null, 1), 3)
                        }
                        param0Ref = null
                        label = 1
                        // awaitResult returns either the deferred's value, which then becomes the
                        // body's result, or COROUTINE_SUSPENDED. In the second case, the resume at
                        // label 1 returns the value.
                        outcome = deferred.awaitResult(this)
                        if (outcome == suspended) {
                            outcome = suspended
                        }
                    } else {
                        error("Check failed.")
                    }
                }
                return outcome
            }
            // Runs the block in param2Ref with the ActionScope and keeps inProgress true only
            // while the block runs. The flag is set to false both when the block returns and when
            // it throws, and a throw is then rethrown. The flag holder is read before branching,
            // so the first call and the resume use the same one.
            12 -> {
                val inProgress = (param1Ref as MutexedState).inProgress
                val suspended = COROUTINE_SUSPENDED
                var failure: Throwable? = null
                if (label != 0) {
                    if (label != 1) {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        CoroutineHelpers.throwOnFailure(result)
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    CoroutineHelpers.throwOnFailure(result)
                    val actionScope = param0Ref as ActionScope
                    inProgress.setValue(true)
                    try {
                        val block = param2Ref as BiSuspendFunction
                        label = 1
                        if (block.invoke(actionScope, this) == suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                if (failure != null) {
                    inProgress.setValue(false)
                    throw failure
                }
                inProgress.setValue(false)
                return Unit
            }
            // Builds an index 12 body around the MutexedState and the block, then runs it inside
            // CoroutineHelpers.scoped through a MutateBlock given the priority, the state's mutex
            // and its scope. The inner body supplies the inProgress handling.
            13 -> {
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineHelpers.throwOnFailure(result)
                } else {
                    CoroutineHelpers.throwOnFailure(result)
                    val state = param0Ref as MutexedState
                    val mutex = state.mutex
                    val stateScope = state.scope
                    val priority = param1Ref as MutationPriority
                    val block = param2Ref as BiSuspendFunction
                    val inner = SuspendingLambda(state, block, null, 12)
                    label = 1
                    if (CoroutineHelpers.scoped(MutateBlock(priority, mutex, inner, stateScope, null), this) == suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Forwards the upstream flow into the send scope through an index 20 body, with the
            // lifecycle holder in param1Ref and a ForwardBlock in param2Ref. If the holder is
            // already DESTROYED, the body finishes with Unit without collecting anything.
            14 -> {
                val unit = Unit
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineHelpers.throwOnFailure(result)
                } else {
                    CoroutineHelpers.throwOnFailure(result)
                    val producer = param0Ref as SendScope
                    val lifecycle = param1Ref as LifecycleHolder
                    val upstream = param2Ref as Flow<Any?>
                    val forward = ForwardBlock(upstream, producer, null, 0)
                    label = 1
                    val outcome: Any? = if (lifecycle.state == LifecyclePhase.DESTROYED) {
                        unit
                    } else {
                        val scoped = CoroutineHelpers.scoped(SuspendingLambda(lifecycle, forward, null, 20), this)
                        if (scoped != suspended) unit else scoped
                    }
                    if (outcome == suspended) {
                        return suspended
                    }
                }
                return unit
            }
            // Same as index 0, except that it closes an InteractionChange instead of an
            // InteractionEvent before disposing the handle in param2Ref.
            15 -> {
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineHelpers.throwOnFailure(result)
                } else {
                    CoroutineHelpers.throwOnFailure(result)
                    val closer = param0Ref as Closer
                    val event = param1Ref as InteractionChange
                    label = 1
                    if (closer.close(event, this) == suspended) {
                        return suspended
                    }
                }
                (param2Ref as Disposable?)?.dispose()
                return Unit
            }
            // Consumes the QueueChannel in param2Ref item by item. The channel and its cursor are
            // saved in param0Ref and param1Ref before every hasNext, because the label 1 branch
            // reads them back from there to continue the loop.
            16 -> {
                val suspended = COROUTINE_SUSPENDED
                val channel: ReceiveSide
                lateinit var cursor: ChannelCursor
                var hasNext: Any? = null
                var failure: Throwable? = null
                if (label != 0) {
                    if (label != 1) {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    cursor = param1Ref as ChannelCursor
                    channel = param0Ref as ReceiveSide
                    try {
                        CoroutineHelpers.throwOnFailure(result)
                        hasNext = result
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    CoroutineHelpers.throwOnFailure(result)
                    val source = param2Ref as QueueChannel
                    channel = source
                    try {
                        cursor = ChannelCursor(source)
                        param0Ref = channel
                        param1Ref = cursor
                        label = 1
                        hasNext = cursor.hasNext(this)
                        if (hasNext == suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                if (failure == null) {
                    // Each received signal sends pending snapshot apply notifications.
                    while (true) {
                        try {
                            if (!(hasNext as Boolean)) {
                                break
                            }
                            cursor.next()
                            ApplyFlags.pending.set(false)
                            // The modified set is read under the snapshot lock. A null set counts
                            // as no changes, so no notification is sent.
                            val hasChanges = synchronized(SnapshotGlobals.lock) {
                                val modified = SnapshotGlobals.global.modified
                                modified != null && modified.isNotEmpty()
                            }
                            if (hasChanges) {
                                SnapshotGlobals.notifyApply()
                            }
                            param0Ref = channel
                            param1Ref = cursor
                            label = 1
                            hasNext = cursor.hasNext(this)
                            if (hasNext == suspended) {
                                return suspended
                            }
                        } catch (e: Throwable) {
                            failure = e
                            break
                        }
                    }
                    // When hasNext returns false, the channel is cancelled with no cause and the
                    // body completes with Unit.
                    if (failure == null) {
                        channel.cancel(null)
                        return Unit
                    }
                }
                // On any failure, the channel is cancelled before the error is rethrown. A
                // CancellationException is used as the cause directly. Any other error, say an
                // IllegalStateException, is wrapped in a new CancellationException with that error
                // as its cause, and the original error is what gets thrown.
                val error: Throwable = failure!!
                var cause = error as? CancellationException
                if (cause == null) {
                    cause = CancellationException("Channel was consumed, consumer had failed")
                    cause.initCause(error)
                }
                channel.cancel(cause)
                throw error
            }
            // Awaits the supplier and stores its value in the StepHolder taken from param1Ref. The
            // holder is copied into param0Ref before suspending, because the label 1 branch reads
            // it from there.
            17 -> {
                val suspended = COROUTINE_SUSPENDED
                val holder: StepHolder
                val value: Any?
                if (label != 0) {
                    if (label != 1) {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    holder = param0Ref as StepHolder
                    CoroutineHelpers.throwOnFailure(result)
                    value = result
                } else {
                    CoroutineHelpers.throwOnFailure(result)
                    holder = param1Ref as StepHolder
                    val supplier = param2Ref as SuspendSupplier
                    param0Ref = holder
                    label = 1
                    value = supplier.get(this)
                    if (value == suspended) {
                        return suspended
                    }
                }
                holder.value = value
                return Unit
            }
            // Applies the transform to a mutable copy of the preferences. The map is copied into a
            // new LinkedHashMap and wrapped as a PreferenceSet with false as the second argument,
            // and the transform is invoked on that copy. The result is the copy, never the
            // original. The copy is kept in param0Ref across a suspension and returned by the
            // label 1 branch.
            18 -> {
                val preferences = param1Ref as PreferenceSet?
                val suspended = COROUTINE_SUSPENDED
                var outcome: Any? = null
                if (label != 0) {
                    if (label == 1) {
                        outcome = param0Ref as PreferenceSet
                        CoroutineHelpers.throwOnFailure(result)
                    } else {
                        error("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    CoroutineHelpers.throwOnFailure(result)
                    // The invocation argument must be non-null; a null set throws a
                    // NullPointerException here.
                    val map = preferences!!.asMap()
                    val copy = LinkedHashMap(map)
                    val mutable = PreferenceSet(copy, false)
                    val transform = param2Ref as BiSuspendFunction
                    param1Ref = null
                    param0Ref = mutable
                    label = 1
                    outcome = if (transform.invoke(mutable, this) == suspended) {
                        suspended
                    } else {
                        mutable
                    }
                }
                return outcome
            }
            // Hands the scope and the RunArgs to runner.run, with this as the continuation, and
            // returns COROUTINE_SUSPENDED. The body completes with Unit when it is resumed at
            // label 1.
            19 -> {
                val suspended = COROUTINE_SUSPENDED
                var outcome: Any? = null
                if (label != 0) {
                    if (label == 1) {
                        CoroutineHelpers.throwOnFailure(result)
                        outcome = Unit
                    } else {
                        error("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    CoroutineHelpers.throwOnFailure(result)
                    val scope = param0Ref as Scope
                    val runner = param1Ref as ScopeRunner
                    val args = param2Ref as RunArgs
                    label = 1
                    runner.run(scope, args, this)
                    outcome = suspended
                }
                return outcome
            }
            // Switches to the immediate variant of the main dispatcher and runs there a
            // LifecycleBlock built from the lifecycle holder, the scope and the ForwardBlock.
            // Index 14 creates bodies laid out this way.
            20 -> {
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineHelpers.throwOnFailure(result)
                } else {
                    CoroutineHelpers.throwOnFailure(result)
                    val scope = param0Ref as Scope
                    val dispatcher = MainDispatchers.MAIN.immediate
                    val lifecycle = param1Ref as LifecycleHolder
                    val forward = param2Ref as ForwardBlock
                    val block = LifecycleBlock(lifecycle, scope, forward, null, 5)
                    label = 1
                    if (Launchers.switchContext(dispatcher, block, this) == suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Runs the block in the scope and completes the DeferredImpl from param1Ref with the
            // block's outcome. The job is moved into param0Ref before the call because the resume
            // branch reads it from there. A thrown exception becomes a FailureResult, and any
            // outcome carrying an exception completes the job with CompletedWithError(error,
            // false) instead of the value.
            21 -> {
                val suspended = COROUTINE_SUSPENDED
                val job: JobBase
                var outcome: Any? = null
                var failure: Throwable? = null
                if (label != 0) {
                    if (label != 1) {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    job = param0Ref as DeferredImpl
                    try {
                        CoroutineHelpers.throwOnFailure(result)
                        outcome = result
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    CoroutineHelpers.throwOnFailure(result)
                    val scope = param0Ref as Scope
                    job = param1Ref as DeferredImpl
                    val block = param2Ref as BiSuspendFunction
                    try {
                        param0Ref = job
                        label = 1
                        outcome = block.invoke(scope, this)
                        if (outcome == suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                if (failure != null) {
                    outcome = FailureResult(failure)
                }
                val error = ResultUtils.exceptionOrNull(outcome)
                if (error == null) {
                    job.completeWith(outcome)
                } else {
                    job.completeWith(CompletedWithError(error, false))
                }
                return Unit
            }
            // Collects the flow in param1Ref with a PairCollector that holds the NestedScope and
            // the ScrollController. The body ends when collection ends.
            22 -> {
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineHelpers.throwOnFailure(result)
                } else {
                    CoroutineHelpers.throwOnFailure(result)
                    val nested = param0Ref as NestedScope
                    val source = param1Ref as Flow<Any?>
                    val controller = param2Ref as ScrollController
                    val collector = PairCollector(11, nested, controller)
                    label = 1
                    if (source.collect(collector, this) == suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Stores the ActionScope as the controller's outer scope before invoking the block on
            // the controller's inner scope, so the outer scope is already set while the block
            // runs.
            23 -> {
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineHelpers.throwOnFailure(result)
                } else {
                    CoroutineHelpers.throwOnFailure(result)
                    val actionScope = param0Ref as ActionScope
                    val controller = param1Ref as ScrollController
                    controller.outerScope = actionScope
                    val block = param2Ref as BiSuspendFunction
                    val inner = controller.innerScope
                    label = 1
                    if (block.invoke(inner, this) == suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Collects a snapshot flow that reads the ObservedState, passing each value to a
            // ScopedCollector that holds the change handler and the invocation scope.
            24 -> {
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineHelpers.throwOnFailure(result)
                } else {
                    CoroutineHelpers.throwOnFailure(result)
                    val scope = param0Ref as Scope
                    val observed = param1Ref as ObservedState
                    val flow = FlowBuilders.snapshotFlowOf(SnapshotReader(observed, 2))
                    val handler = param2Ref as ChangeHandler
                    val collector = ScopedCollector(4, handler, scope)
                    label = 1
                    if (flow.collect(collector, this) == suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Forwards the upstream flow into the send scope. If the context equals the empty
            // context, it collects directly with a SendingCollector (label 1). Otherwise it
            // switches to that context and forwards there through a ForwardBlock (label 2). Both
            // labels only check the result and finish with Unit.
            25 -> {
                val upstream = param2Ref as Flow<Any?>
                val context = param1Ref as CoroutineContext
                val suspended = COROUTINE_SUSPENDED
                if (label == 0) {
                    CoroutineHelpers.throwOnFailure(result)
                    val producer = param0Ref as SendScope
                    if (ChannelOps.areEqual(context, EmptyContext.INSTANCE)) {
                        val collector = SendingCollector(producer, 1)
                        label = 1
                        if (upstream.collect(collector, this) == suspended) {
                            return suspended
                        }
                    } else {
                        val forward = ForwardBlock(upstream, producer, null, 1)
                        label = 2
                        if (Launchers.switchContext(context, forward, this) == suspended) {
                            return suspended
                        }
                    }
                } else {
                    if (label != 1 && label != 2) {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineHelpers.throwOnFailure(result)
                }
                return Unit
            }
            // Builds a fresh PressHandlerLambda from the handler's scope, state and interactions,
            // with this as its completion, and sets its press scope and packed position. It then
            // runs the copy's invokeSuspend directly. If that suspends, the suspension is passed
            // up, and the copy later resumes this body at label 1.
            26 -> {
                val unit = Unit
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineHelpers.throwOnFailure(result)
                } else {
                    CoroutineHelpers.throwOnFailure(result)
                    val handler = param0Ref as PressHandlerLambda
                    val pressScope = param1Ref as PressScope
                    val position = (param2Ref as PointerPosition).packed
                    label = 1
                    val scope = handler.scope
                    val state = handler.state
                    val interactions = handler.interactions
                    val copy = PressHandlerLambda(scope, state, interactions, this)
                    copy.pressScope = pressScope
                    copy.position = position
                    if (copy.invokeSuspend(unit) == suspended) {
                        return suspended
                    }
                }
                return unit
            }
            // Waits for the Job in param1Ref to finish, then runs the block with the scope. The
            // scope is saved in param0Ref before join so that the label 1 branch can read it, and
            // the slot is cleared before the block runs. The label 2 branch only checks the
            // result.
            27 -> {
                val suspended = COROUTINE_SUSPENDED
                val scope: Scope
                if (label != 0) {
                    if (label != 1) {
                        if (label == 2) {
                            CoroutineHelpers.throwOnFailure(result)
                            return Unit
                        }
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    scope = param0Ref as Scope
                    CoroutineHelpers.throwOnFailure(result)
                } else {
                    CoroutineHelpers.throwOnFailure(result)
                    scope = param0Ref as Scope
                    val job = param1Ref as Job
                    param0Ref = scope
                    label = 1
                    if (job.join(this) == suspended) {
                        return suspended
                    }
                }
                val block = param2Ref as BiSuspendFunction
                param0Ref = null
                label = 2
                if (block.invoke(scope, this) == suspended) {
                    return suspended
                }
                return Unit
            }
            // Runs onStart, then the session body, then onEnd. onEnd is called even when onStart
            // or the body throws, which gives try/finally behaviour across suspensions, and a null
            // onStart or onEnd is skipped. Label 1 follows onStart, label 2 the body, label 3
            // onEnd on success, and label 4 onEnd on failure, with the error parked in param0Ref.
            28 -> {
                val unit = Unit
                val host = param1Ref as SessionHost
                val suspended = COROUTINE_SUSPENDED
                var failure: Throwable? = null
                var completed = false
                when (label) {
                    0 -> {
                        CoroutineHelpers.throwOnFailure(result)
                        try {
                            val onStart = host.onStart
                            if (onStart != null) {
                                label = 1
                                if (onStart.invoke(this) == suspended) {
                                    return suspended
                                }
                            }
                        } catch (e: Throwable) {
                            failure = e
                        }
                    }
                    1 -> {
                        try {
                            CoroutineHelpers.throwOnFailure(result)
                        } catch (e: Throwable) {
                            failure = e
                        }
                    }
                    2 -> {
                        try {
                            CoroutineHelpers.throwOnFailure(result)
                            completed = true
                        } catch (e: Throwable) {
                            failure = e
                        }
                    }
                    3 -> {
                        CoroutineHelpers.throwOnFailure(result)
                        return unit
                    }
                    // The parked error is rethrown once onEnd has finished. If onEnd itself
                    // failed, throwOnFailure throws that failure first.
                    4 -> {
                        val pending = param0Ref as Throwable
                        CoroutineHelpers.throwOnFailure(result)
                        throw pending
                    }
                    else -> {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Example: resumed at label 1 with a normal result, failure is null and completed
                // is false, so the body starts. Resumed at label 2 with a normal result, completed
                // is true and the body is not run again.
                if (failure == null && !completed) {
                    try {
                        val body = param2Ref as SessionBody
                        label = 2
                        if (body.run(host, this) == suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                if (failure != null) {
                    val onEnd = host.onEnd
                    if (onEnd != null) {
                        param0Ref = failure
                        label = 4
                        if (onEnd.invoke(this) == suspended) {
                            return suspended
                        }
                    }
                    throw failure
                }
                val onEnd = host.onEnd
                if (onEnd != null) {
                    label = 3
                    if (onEnd.invoke(this) == suspended) {
                        return suspended
                    }
                }
                return unit
            }
            else -> {
                // Fallback body for index 29 and any other index that reaches invokeSuspend. If a
                // selection is present and its kind is not "rest", the repository applies a
                // "replace" action to its id, using the provider's clock snapshot. The UI state is
                // then updated. A null selection, or one of kind "rest", goes straight to the
                // update.
                val viewModel = param1Ref as TaskStore
                val selection = param0Ref as Selection?
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineHelpers.throwOnFailure(result)
                } else {
                    CoroutineHelpers.throwOnFailure(result)
                    if (selection != null && selection.kind != "rest") {
                        val repository = viewModel.repository
                        val account = viewModel.dayProvider() as ClockSnapshot
                        val id = selection.id
                        label = 1
                        if (repository.applyAction(account, id, "replace", this) == suspended) {
                            return suspended
                        }
                    }
                }
                // Compare-and-set retry loop. The state is read, copied with the selection from
                // param2Ref, and written only if it has not changed in between. A lost race reads
                // the new state and tries again.
                val uiState = viewModel.uiState
                val next = param2Ref as Selection?
                while (true) {
                    val value = uiState.getValue()
                    if (uiState.compareAndSet(value, DayUiState.copyWith(value as DayUiState, null, null, null, null, next, false, null, null, 207))) {
                        break
                    }
                }
                return Unit
            }
        }
    }
}
