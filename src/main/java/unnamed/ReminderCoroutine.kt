/*
 * Provides two classes of multi-body suspend lambdas that keep their locals in fields so they can
 * resume after suspending. DailyRefreshCoroutine either refreshes the owner's sync manager, or
 * saves a clock snapshot and then edits the stored settings. ReminderCoroutine's ten bodies cover
 * an input session, input updates, bringing a cursor into view, starting a composition runner,
 * handling reminder broadcasts, repeating work with lifecycle events, a seek transition,
 * collecting changed values, gesture detection, and drag scrolling. In ReminderCoroutine, the
 * fields value, intermediate, target, payload and scope first carry the captured arguments that
 * create copies across. The bodies then reuse them to save locals before each suspension and read
 * them back after the label check on resume.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package unnamed

import android.content.BroadcastReceiver
import android.content.Intent
import android.util.Log
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import java.time.LocalDate
import java.time.ZonedDateTime
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Two bodies share this class, chosen by kind: 0 refreshes the sync manager, and 1 saves a clock
 * snapshot and then edits the stored preferences.
 */
class DailyRefreshCoroutine(val owner: ActionRepository, completion: Continuation<Any?>, val kind: Int) : unnamed.SuspendLambda(2, completion), Applier {
    /**
     * Resume label. 0 is the first entry, 1 follows the first suspending call and 2 follows the
     * preference edit in kind 1.
     */
    var state = 0

    /**
     * Runs a fresh copy made by create, so each invocation starts at label 0.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
            val scope = value as CoroutineScope2?
            val continuation = completion as Continuation<Any?>
            return (create(continuation, scope) as DailyRefreshCoroutine).invokeSuspend(Unit)
    }

    /**
     * Any kind other than 0 becomes 1. value is ignored, and only owner and kind are carried over.
     */
    override fun create(completion: Continuation<Any?>, value: Any?): Continuation<Any?> = when (kind) {
            0 -> DailyRefreshCoroutine(owner, completion, 0)
            else -> DailyRefreshCoroutine(owner, completion, 1)
    }

    /**
     * outcome starts as Unit and becomes COROUTINE_SUSPENDED when a nested call suspends.
     */
    override fun invokeSuspend(result: Any?): Any? {

            var outcome: Any? = Unit

            val suspended = COROUTINE_SUSPENDED


            // Kind 0 ends after a single refresh of the owner's sync manager.
            if(kind == 0){

                val step = state

                if (step != 0) {

                    if (step == 1) {

                        ResultChecks.throwOnFailure(result)

                    } else {

                        error("call to 'resume' before 'invoke' with coroutine")

                        outcome = null
                    }

                } else {

                    ResultChecks.throwOnFailure(result)

                    val sync = owner.syncManager

                    state = 1

                    if(SyncManager.refresh(sync, this) === suspended) outcome = suspended

                }

                return outcome

            }else {

                // Kind 1 goes through two suspending steps, first the save and then the preference
                // edit.
                val step = state

                if (step != 0) {

                    // Label 1 resumes after the save and goes on to the edit. Label 2 resumes
                    // after the edit and ends the body.
                    if (step != 1) {

                        if (step == 2) {

                            ResultChecks.throwOnFailure(result)

                            return outcome
                        }

                        error("call to 'resume' before 'invoke' with coroutine")

                        return null
                    }

                    ResultChecks.throwOnFailure(result)

                } else {

                        ResultChecks.throwOnFailure(result)



                        val dataSource = owner.repository

                        val now = ZonedDateTime.now()

                        val today: LocalDate = now.toLocalDate()

                        // Fields are the epoch millis, the ISO date, the minute of day, the zone
                        // ID and the start of the next day in that zone. For example, 14:35 gives
                        // 14 * 60 + 35 = 875.
                        val record = ClockSnapshot(
                            now.toInstant().toEpochMilli(),
                            today.toString(),
                            now.hour * 60 + now.minute,
                            now.zone.id,
                            today.plusDays(1L).atStartOfDay(now.zone).toInstant().toEpochMilli()

                        )

                        state = 1

                        // If save returns without suspending, the code falls through to the edit
                        // in the same pass, just as a resume at label 1 does.
                        if(dataSource.save(record, this) === suspended) return suspended

                }


                val settings = owner.settings

                state = 2

                // A direct return from edit ends the body with Unit. Otherwise the body finishes
                // when edit resumes it at label 2.
                if(PreferenceCalls.edit(settings.store as DataStore<Preferences>, FiredMarksEdit(2, 2, null), this) !== suspended) return outcome

                outcome = suspended

                return outcome


            }

        }


}

/** Several suspend lambda bodies sharing one class; [kind] selects the body that runs. */
class ReminderCoroutine(
    @JvmField var value: Any?,
    @JvmField var intermediate: Any?,
    @JvmField var target: Any?,
    @JvmField var payload: Any?,
    @JvmField val scope: Any?,
    completion: Continuation<Any?>?,
    @JvmField val kind: Int
) : kotlin.coroutines.jvm.internal.SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Resume label of the running body. Before setting it, each body stores the locals it will
     * need into the fields above. After the label check on resume, it reads them back.
     */
    @JvmField
    var label: Int = 0

    /**
     * Kind 6 puts the target value in value, the transition in payload and the host in scope.
     */
    constructor(transition: SeekTransition, value: Any?, host: TransitionHost, completion: Continuation<Any?>?) :
        this(value, null, null, transition, host, completion, 6)

    /**
     * Used by kinds 0 and 8. value starts as null and is filled afterwards by create.
     */
    constructor(intermediate: Any?, target: FunctionType?, payload: Any?, scope: Any?, completion: Continuation<Any?>?, kind: Int) :
        this(null, intermediate, target, payload, scope, completion, kind)

    /**
     * Used by kinds 3, 4, 5 and 9, with value and intermediate starting as null. Kinds 3 and 9
     * have value set afterwards by create.
     */
    constructor(target: Any?, payload: Any?, scope: Any?, completion: Continuation<Any?>?, kind: Int) :
        this(null, null, target, payload, scope, completion, kind)

    /**
     * Kind 7 keeps the producer in scope. create puts the collector passed to invoke into payload.
     */
    constructor(source: ValueProducer, completion: Continuation<Any?>?) :
        this(null, null, null, null, source, completion, 7)

    /**
     * Moves the seek transition to the target held in value. It restarts the transition if the
     * target differs from the current state, then reads lockedTarget under the mutex. If
     * lockedTarget differs, it waits a frame and then for composition. If the target state still
     * differs, it prepares a seek animation and runs the animations. Finally it makes the target
     * the initial state, resets the fraction, tells the host to finish and waits for the
     * animations.
     */
    private fun runSeekAnimation(`$result`: Result<Any?>): Any? {
        val host = scope as TransitionHost
        val targetValue = value
        val transition = payload as SeekTransition
        // The nested run blocks act as jump targets. Leaving untilFramed goes on to the
        // composition wait, leaving untilComposed goes to the target-state check, and leaving
        // untilSettled goes to the final steps. Labels 2, 3 and 4 resume at these three points.
        run untilSettled@{
            run untilComposed@{
                run untilFramed@{
                    val lockedTransition: SeekTransition
                    val lock: Lock
                    if (label != 0) {
                        if (label != 1) {
                            if (label != 2) {
                                if (label != 3) {
                                    if (label != 4) {
                                        if (label == 5) {
                                            `$result`.throwOnFailure()
                                            return Unit
                                        }
                                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                                    }
                                    `$result`.throwOnFailure()
                                    return@untilSettled
                                }
                                `$result`.throwOnFailure()
                                return@untilComposed
                            }
                            `$result`.throwOnFailure()
                            return@untilFramed
                        }
                        // Label 1 resumes with the mutex held, so the transition and the lock are
                        // read back from target and intermediate.
                        lockedTransition = target as SeekTransition
                        lock = intermediate as LockImpl
                        `$result`.throwOnFailure()
                    } else {
                        `$result`.throwOnFailure()
                        val current = transition.currentState.value
                        // On a new target, the transition restarts at fraction 0. The old current
                        // state becomes its initial state, and the target becomes its current
                        // state.
                        if (targetValue!! != current) {
                            SeekTransition.resetAnimation(transition)
                            transition.setFraction(0.0F)
                            host.updateTarget(targetValue)
                            host.setPlayTimeNanos(0L)
                            transition.updateInitialState(current)
                            transition.currentState.value = targetValue
                        }
                        val mutex = transition.mutex
                        intermediate = mutex
                        target = transition
                        label = 1
                        // The mutex and the transition are saved first, so a resume at label 1 can
                        // read lockedTarget and unlock.
                        if (mutex.lock(this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        lock = mutex
                        lockedTransition = transition
                    }
                    // The lock is held only while lockedTarget is read, and it is released even if
                    // that read throws.
                    val lockedValue = try {
                        lockedTransition.lockedTarget
                    } finally {
                        lock.unlock(null)
                    }
                    // If lockedTarget already equals the target, both the frame wait and the
                    // composition wait are skipped.
                    if (targetValue!! == lockedValue) {
                        return@untilComposed
                    }
                    // Cleared because none of the later labels reads them.
                    intermediate = null
                    target = null
                    label = 2
                    val frameOutcome: Any?
                    if (transition.lastFrameNanos == Long.MIN_VALUE) {
                        val callback = transition.frameCallback
                        val outcome = RuntimeSupport.frameClockOf(context).withFrame(this, callback)
                        frameOutcome = if (outcome !== COROUTINE_SUSPENDED) Unit else outcome
                    } else {
                        val outcome = transition.runFrames(this)
                        frameOutcome = if (outcome !== COROUTINE_SUSPENDED) Unit else outcome
                    }
                    if (frameOutcome === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // Reached directly after the frame step or through a resume at label 2.
                label = 3
                if (SeekTransition.waitForComposition(transition, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            // Reached after the composition wait, through a resume at label 3, or when
            // lockedTarget already matched.
            val targetState = transition.targetState
            val fraction = transition.fraction
            // If the transition's target state already equals the target, the body returns without
            // running animations or the final steps.
            if (targetState.value == targetValue) {
                return Unit
            }
            // A seek animation is prepared only while the fraction is below 1 and there is either
            // no animation or one with a spec.
            if (fraction.floatValue() < 1.0F) {
                val existing = transition.seekAnimation
                if (existing == null || existing.spec != null) {
                    val spec = existing?.spec
                    var velocity = SeekTransition.START_VECTOR
                    if (spec != null) {
                        val playTime = existing!!.playTimeNanos
                        val start = existing.start
                        val initialVelocity = existing.initialVelocity
                        val startVelocity = initialVelocity ?: velocity
                        // The start velocity is taken from the old spec at its current play time,
                        // starting from initialVelocity when it is set and from START_VECTOR
                        // otherwise.
                        velocity = spec.velocityAt(playTime, start, SeekTransition.END_VECTOR, startVelocity) as Vector1
                    } else if (existing != null && existing.playTimeNanos != 0L) {
                        val duration = existing.durationNanos
                        // The velocity is one over the duration in seconds. A duration of
                        // 500,000,000 ns is 0.5 s and gives 2.0. Long.MIN_VALUE means
                        // totalDurationNanos is used, and zero or less keeps START_VECTOR.
                        val seconds = (if (duration == Long.MIN_VALUE) transition.totalDurationNanos else duration) / 1E09F
                        if (!(seconds <= 0.0F)) {
                            velocity = Vector1(1.0F / seconds)
                        }
                    }
                    // An existing animation is reused but restarted: no spec, not complete, play
                    // time 0, starting at the current fraction.
                    val animation = existing ?: SeekAnimation()
                    val start = animation.start
                    animation.spec = null
                    animation.isComplete = false
                    animation.value = fraction.floatValue()
                    start.set(fraction.floatValue(), 0)
                    val totalDuration = transition.totalDurationNanos
                    animation.durationNanos = totalDuration
                    animation.playTimeNanos = 0L
                    animation.initialVelocity = velocity
                    // The remaining time is the unplayed share of the total. For example, fraction
                    // 0.25 with a total of 400,000,000 ns gives round(0.75 * 400,000,000) =
                    // 300,000,000 ns.
                    animation.remainingDurationNanos = Numbers.roundToLong((1.0 - fraction.floatValue()) * totalDuration)
                    transition.seekAnimation = animation
                }
            }
            // Cleared before suspending, since label 4 resumes straight into the final steps and
            // reads neither field.
            intermediate = null
            target = null
            label = 4
            if (SeekTransition.runAnimations(transition, this) === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        // Reached after the animations run or through a resume at label 4.
        transition.updateInitialState(targetValue)
        transition.setFraction(0.0F)
        host.finish()
        label = 5
        // Label 5 resumes only to check the result and return Unit.
        if (SeekTransition.waitForAnimations(transition, this) !== COROUTINE_SUSPENDED) {
            return Unit
        }
        return COROUTINE_SUSPENDED
    }

    /**
     * Emits the producer's current value, then waits for a signal on the channel, reads the value
     * again and emits it only if it differs from the last one emitted. The loop leaves only by
     * suspending or by throwing. On a throw, the reader's observer is detached from the channel
     * and disposed, and the failure is rethrown.
     */
    private fun collectChanges(`$result`: Result<Any?>): Any? {
        val source = scope as ValueProducer
        lateinit var channel: SignalChannel
        lateinit var reader: SnapshotSource
        var failure: Throwable? = null
        run failed@{
            var last: Any? = null
            lateinit var collector: Collector
            run awaitNext@{
                // Label 1 resumes after the first emit and label 3 after a later emit, and both go
                // on to wait for a signal. Label 2 resumes after a signal and goes to the read in
                // the loop.
                if (label != 0) {
                    if (label != 1) {
                        // A failed resume is routed through the failure path, so the observer is
                        // still cleaned up.
                        if (label == 2) {
                            last = value
                            channel = target as SignalChannel
                            reader = intermediate as SnapshotSource
                            collector = payload as Collector
                            try {
                                `$result`.throwOnFailure()
                                return@awaitNext
                            } catch (e: Throwable) {
                                failure = e
                                return@failed
                            }
                        }
                        if (label != 3) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                    }
                    // For label 3, value held the value just emitted, so last becomes that value.
                    last = value
                    channel = target as SignalChannel
                    reader = intermediate as SnapshotSource
                    collector = payload as Collector
                    try {
                        `$result`.throwOnFailure()
                    } catch (e: Throwable) {
                        failure = e
                        return@failed
                    }
                } else {
                    `$result`.throwOnFailure()
                    collector = payload as Collector
                    // Each collection gets a new reader with its own observer and a new channel,
                    // which are cleaned up only on the failure path below.
                    reader = SnapshotSource(6, false)
                    reader.observer = ObserverImpl()
                    channel = ChannelFactory.create(1, 6, null)
                    try {
                        // The first value is emitted without any comparison, so the collector
                        // receives the starting value.
                        last = reader.read(channel, source)
                        payload = collector
                        intermediate = reader
                        target = channel
                        value = last
                        label = 1
                        if (collector.emit(last, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } catch (e: Throwable) {
                        failure = e
                        return@failed
                    }
                }
                try {
                    payload = collector
                    intermediate = reader
                    target = channel
                    value = last
                    label = 2
                    if (channel.awaitSignal(this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                } catch (e: Throwable) {
                    failure = e
                    return@failed
                }
            }
            try {
                do {
                    val next = reader.read(channel, source)
                    // Values equal to the last one emitted are skipped. For example, if the start
                    // value is 3 and later reads give 3 and then 4, the collector gets 3 and then
                    // 4.
                    if (next != last) {
                        payload = collector
                        intermediate = reader
                        target = channel
                        value = next
                        label = 3
                        if (collector.emit(next, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        // last changes only after emit returns. After a suspension, the label 3
                        // path restores it from value instead.
                        last = next
                    }
                    payload = collector
                    intermediate = reader
                    target = channel
                    value = last
                    label = 2
                } while (channel.awaitSignal(this) !== COROUTINE_SUSPENDED)
                return COROUTINE_SUSPENDED
            } catch (e: Throwable) {
                failure = e
            }
        }
        // This cleanup runs only after a failure. The normal path never gets here.
        val observer = reader.observer as Observer?
        observer?.detach(channel)
        val current = reader.observer as Observer?
        if (current == null) {
            Checks.illegalState("Called dispose on a manager that has been disposed of")
        }
        current!!.dispose()
        reader.observer = null
        throw failure!!
    }

    /**
     * Kinds 0 and 7 report COROUTINE_SUSPENDED whatever the body returned. Kind 0 returns that or
     * throws, and kind 7's loop leaves only by suspending or throwing.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val lambda = create(p1, p2 as Continuation<*>) as ReminderCoroutine
        when (kind) {
            0, 7 -> {
                lambda.invokeSuspend(Result.success(Unit))
                return COROUTINE_SUSPENDED
            }
            else -> return lambda.invokeSuspend(Result.success(Unit))
        }
    }

    /**
     * value is the argument given to invoke. Kinds 0, 3, 8 and 9 store it in value, kind 7 stores
     * it in payload, and the other kinds ignore it and copy their captured fields.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        val created: ReminderCoroutine
        when (kind) {
            0 -> {
                created = ReminderCoroutine(intermediate, target as FunctionType?, payload, scope, continuation, 0)
                created.value = value
            }
            1 -> created = ReminderCoroutine(this.value, intermediate, target, payload, scope, continuation, 1)
            2 -> created = ReminderCoroutine(this.value, intermediate, target, payload, scope, continuation, 2)
            3 -> {
                created = ReminderCoroutine(target, payload, scope, continuation, 3)
                created.value = value
            }
            4 -> created = ReminderCoroutine(target, payload, scope, continuation, 4)
            5 -> created = ReminderCoroutine(target, payload, scope, continuation, 5)
            6 -> created = ReminderCoroutine(payload as SeekTransition, this.value, scope as TransitionHost, continuation)
            7 -> {
                created = ReminderCoroutine(scope as ValueProducer, continuation)
                created.payload = value
            }
            8 -> {
                created = ReminderCoroutine(intermediate, target as FunctionType?, payload, scope, continuation, 8)
                created.value = value
            }
            else -> {
                created = ReminderCoroutine(target, payload, scope, continuation, 9)
                created.value = value
            }
        }
        return created as Continuation<Unit>
    }

    public override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        when (kind) {
            // Opens an input session on the host's view, publishes it through holder.session and
            // the optional callback, and then hands it to startInputSession.
            0 -> {
                val holder = payload as SessionHolder
                val host = intermediate as TextInputHost
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // A resume at label 1 never returns normally. holder.session is cleared and
                    // the exception is rethrown, whether the resume carried a failure or not.
                    try {
                        `$result`.throwOnFailure()
                        throw NothingValueException()
                    } catch (e: Throwable) {
                        holder.session = null
                        throw e
                    }
                }
                `$result`.throwOnFailure()
                val coroutineScope = value as CoroutineScope
                val helper = InputHelper(host.view)
                val config = scope as InputConfig
                val session = InputSession(host.view, InputCallback(config), helper)
                // The extra block, which gets the holder and the input helper, is launched in the
                // given scope only while Flags.enabled is set.
                if (Flags.enabled) {
                    Launcher.launch(coroutineScope, null, SuspendBlock(holder, helper, null, 2), 3)
                }
                // The callback is optional. When present, it sees the session before
                // holder.session is set.
                val callback = target as SessionCallback?
                callback?.accept(session)
                holder.session = session
                try {
                    label = 1
                    // The result of this call is not checked, and the body reports suspension
                    // right after starting the session.
                    host.startInputSession(session, this)
                    return COROUTINE_SUSPENDED
                } catch (e: Throwable) {
                    holder.session = null
                    throw e
                }
            }
            // Collects a flow built from the state holder into InputUpdateCollector. state is
            // released when collection ends, when it throws, and when a resume carries a failure.
            1 -> {
                val state = value as FieldState
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    try {
                        `$result`.throwOnFailure()
                    } catch (e: Throwable) {
                        RuntimeSupport.release(state)
                        throw e
                    }
                } else {
                    `$result`.throwOnFailure()
                    try {
                        val holder = intermediate as MutableState
                        // The flow is read from the MutableState through StateLambda, and the
                        // collector gets the field state, the service, the options and the
                        // handler.
                        val flow = Flows.fromState(StateLambda(holder, 2))
                        val service = target as InputService
                        val options = payload as ImeSettings
                        val handler = scope as InputHandler
                        val collector = InputUpdateCollector(state, service, options, handler, 1)
                        label = 1
                        if (flow.collect(collector, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } catch (e: Throwable) {
                        RuntimeSupport.release(state)
                        throw e
                    }
                }
                // Reached when collect returns at once or after a successful resume at label 1.
                RuntimeSupport.release(state)
                return Unit
            }
            // Brings the box around the selection end into view with the revealer.
            2 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    `$result`.throwOnFailure()
                } else {
                    `$result`.throwOnFailure()
                    val revealer = value as TaskListRunner
                    val fieldValue = intermediate as FieldValue
                    val delegate = (target as FieldState).delegate
                    val layout = (payload as LayoutResultHolder).value
                    val offsetMap = scope as OffsetTranslator
                    label = 1
                    // The end of the selection is mapped through offsetMap into the transformed
                    // text before the box is looked up.
                    var offset = offsetMap.toTransformed(TextRanges.end(fieldValue.selection))
                    val bounds: Bounds
                    // Inside the text, the box at the offset is used. At the end of non-empty
                    // text, the box of the character before it is used. For example, offset 5 in
                    // "hello" uses offset 4. Empty text gives a box 1 wide and one line high at
                    // the origin.
                    if (offset < layout.input.text.value.length) {
                        bounds = layout.boundingBox(offset)
                    } else if (offset != 0) {
                        offset--
                        bounds = layout.boundingBox(offset)
                    } else {
                        // The low 32 bits of the packed size hold the line height.
                        val height = (TextMeasure.computeSize(delegate.style, delegate.density, delegate.fontResolver) and 0xffffffffL).toInt().toFloat()
                        bounds = Bounds(0.0F, 0.0F, 1.0F, height)
                    }
                    val outcome = revealer.bringIntoView(bounds, this)
                    if ((if (outcome !== COROUTINE_SUSPENDED) Unit else outcome) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            // Starts the composition runner with this job. It registers an apply observer, adds
            // the runner's info to the shared set, invalidates scopes and runs the recompose
            // block. Then, however that ends, it undoes the registration.
            3 -> {
                val job: Job
                val observerHandle: ObserverHandle
                var failure: Throwable? = null
                if (label == 0) {
                    `$result`.throwOnFailure()
                    job = Jobs.jobOf((value as CoroutineScope).coroutineContext)
                    val runner = target as CompositionRunner
                    // Under stateLock, the start is refused if a close cause is recorded, if the
                    // state is at or below ShuttingDown, or if a job is already running. Otherwise
                    // this job becomes runnerJob.
                    synchronized(runner.stateLock) {
                        val cause = runner.closeCause
                        if (cause != null) {
                            throw cause
                        }
                        if ((runner.state.value as RunnerState) <= RunnerState.ShuttingDown) {
                            throw IllegalStateException("Recomposer shut down")
                        }
                        if (runner.runnerJob != null) {
                            throw IllegalStateException("Recomposer already running")
                        }
                        runner.runnerJob = job
                        if (runner.nextContinuation() != null) {
                            RuntimeErrors.report("called outside of runRecomposeAndApplyChanges")
                        }
                    }
                    // The observer is added to the global list under the snapshot lock after
                    // advancing the global snapshot. The handle made from it removes it again in
                    // the cleanup.
                    val applyObserver = ApplyObserver(20, runner)
                    SnapshotGlobals.advanceGlobal(SnapshotGlobals.globalSnapshot)
                    synchronized(SnapshotGlobals.lock) {
                        SnapshotGlobals.applyObservers = Lists.plus(SnapshotGlobals.applyObservers, applyObserver)
                    }
                    observerHandle = ObserverHandle(applyObserver)
                    val info = runner.info
                    // Append this runner to the shared linked set until the swap succeeds.
                    do {
                        val running = CompositionRunner.runningRunners
                        val current = running.value as LinkedSet
                        val end = Sentinel.END
                        val links = current.links
                        val updated: LinkedSet
                        // If the info is already present, the set is unchanged. An empty set takes
                        // the info as both first and last. Otherwise the old last entry's next
                        // link points to the info, and the info links back to that entry.
                        if (links.containsKey(info)) {
                            updated = current
                        } else if (current.isEmpty()) {
                            updated = LinkedSet(info, info, links.put(info, Links(end, end)))
                        } else {
                            val last = current.last
                            val lastLinks = links.get(last)!!
                            val previous = (lastLinks as Links).previous
                            updated = LinkedSet(current.first, info, links.put(last, Links(previous, info)).put(info, Links(last, end)))
                        }
                    } while (current !== updated && !running.compareAndSet(current, updated))
                    var outcome: Any? = null
                    try {
                        val compositions = synchronized(runner.stateLock) {
                            runner.knownCompositions()
                        }
                        val size = compositions.size
                        // Every scope entry in the slots of every known composition is invalidated
                        // before the recompose block starts.
                        for (i in 0 until size) {
                            for (slot in (compositions.get(i) as CompositionHandle).slotTable.slots) {
                                val entry = if (slot is ScopeEntry) slot else null
                                if (entry != null) {
                                    val owner = entry.composition
                                    owner?.invalidate(entry, null)
                                }
                            }
                        }
                        val block = RecomposeLambda(payload as RecomposeBlock, scope as FrameClock, null, 19)
                        value = job
                        intermediate = observerHandle
                        label = 1
                        // A failure while starting is caught so that the cleanup below still runs
                        // before it is rethrown.
                        outcome = CoroutineHelpers.runSuspending(block, this)
                    } catch (e: Throwable) {
                        failure = e
                    }
                    if (failure == null && outcome === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                } else {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    observerHandle = intermediate as ObserverHandle
                    job = value as Job
                    try {
                        `$result`.throwOnFailure()
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                // The cleanup runs after success, after a failure while starting and after a
                // failed resume: it disposes the observer, clears runnerJob and unregisters the
                // info, and only then is a failure rethrown.
                observerHandle.dispose()
                val runner = target as CompositionRunner
                synchronized(runner.stateLock) {
                    // runnerJob is cleared only if it is still this job, so a job recorded by a
                    // different run is left in place.
                    if (runner.runnerJob === job) {
                        runner.runnerJob = null
                    }
                    if (runner.nextContinuation() != null) {
                        RuntimeErrors.report("called outside of runRecomposeAndApplyChanges")
                    }
                }
                RunnerInfo.unregister(runner.info)
                if (failure != null) {
                    throw failure
                }
                return Unit
            }
            // Handles a reminder broadcast. The intent's action chooses between handling a fired
            // reminder, rescheduling everything, or completing a reminder. The pending result is
            // finished once the body ends, whether the work completed or failed.
            4 -> {
                var scheduler = payload as ReminderScheduler
                val pendingResult = scope as BroadcastReceiver.PendingResult
                val intent = target as Intent
                // Valid labels are 0 to 4: 1 follows onReminder, 2 follows scheduleNext, 3 follows
                // completeReminder and 4 follows rescheduleAll.
                if (label < 0 || label > 4) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                try {
                    try {
                        var reminderKind: String? = null
                        if (label == 0) {
                            `$result`.throwOnFailure()
                            // An action not listed here does nothing, and the body finishes at
                            // once.
                            when (intent.action) {
                                "app.normal.action.REMINDER" -> {
                                    val extraKind = intent.getStringExtra("kind")
                                    // Without the kind extra, neither onReminder nor scheduleNext
                                    // runs.
                                    if (extraKind != null) {
                                        val time = ZonedDateTime.now()
                                        val date = time.toLocalDate()
                                        val epochMillis = time.toInstant().toEpochMilli()
                                        val dateText = date.toString()
                                        // The minute of day counts from local midnight. For
                                        // example, 07:05 gives 7 * 60 + 5 = 425.
                                        val hourMinutes = time.hour * 60
                                        val minuteOfDay = time.minute + hourMinutes
                                        val zoneId = time.zone.id
                                        val nextMidnightMillis = date.plusDays(1L).atStartOfDay(time.zone).toInstant().toEpochMilli()
                                        val snapshot = ClockSnapshot(epochMillis, dateText, minuteOfDay, zoneId, nextMidnightMillis)
                                        value = scheduler
                                        intermediate = extraKind
                                        label = 1
                                        // The scheduler and the kind are saved first, so a resume
                                        // at label 1 can still schedule the next reminder.
                                        if (scheduler.onReminder(this, snapshot, extraKind) === COROUTINE_SUSPENDED) {
                                            return COROUTINE_SUSPENDED
                                        }
                                        // Set only when onReminder returned without suspending, so
                                        // the next reminder is scheduled in this same pass.
                                        reminderKind = extraKind
                                    }
                                }
                                "android.intent.action.TIMEZONE_CHANGED",
                                "android.intent.action.TIME_SET",
                                "android.intent.action.BOOT_COMPLETED",
                                "android.intent.action.MY_PACKAGE_REPLACED" -> {
                                    val time = ZonedDateTime.now()
                                    val date = time.toLocalDate()
                                    val epochMillis = time.toInstant().toEpochMilli()
                                    val dateText = date.toString()
                                    val hourMinutes = time.hour * 60
                                    val minuteOfDay = time.minute + hourMinutes
                                    val zoneId = time.zone.id
                                    val nextMidnightMillis = date.plusDays(1L).atStartOfDay(time.zone).toInstant().toEpochMilli()
                                    val snapshot = ClockSnapshot(epochMillis, dateText, minuteOfDay, zoneId, nextMidnightMillis)
                                    label = 4
                                    if (scheduler.rescheduleAll(snapshot, this) === COROUTINE_SUSPENDED) {
                                        return COROUTINE_SUSPENDED
                                    }
                                }
                                "app.normal.action.REMINDER_DONE" -> {
                                    // Without the recKey extra, nothing is completed and the body
                                    // ends.
                                    val recKey = intent.getStringExtra("recKey")
                                    if (recKey != null) {
                                        val notificationId = intent.getIntExtra("notification", 0)
                                        value = null
                                        label = 3
                                        if (ReminderScheduler.completeReminder(scheduler, recKey, notificationId, this) === COROUTINE_SUSPENDED) {
                                            return COROUTINE_SUSPENDED
                                        }
                                    }
                                }
                            }
                        } else if (label == 1) {
                            // Label 1 restores the kind and the scheduler and then continues to
                            // scheduleNext.
                            reminderKind = intermediate as String
                            scheduler = value as ReminderScheduler
                            `$result`.throwOnFailure()
                        } else {
                            // Labels 2, 3 and 4 only check the result. reminderKind stays null, so
                            // nothing more is scheduled.
                            `$result`.throwOnFailure()
                        }
                        // The next reminder is planned from the current time for the same kind.
                        if (reminderKind != null) {
                            value = null
                            intermediate = null
                            label = 2
                            val time = ZonedDateTime.now()
                            if (scheduler.scheduleNext(reminderKind, time, this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                    } catch (e: Exception) {
                        // An Exception from any step is logged by its class name only, and the
                        // broadcast still finishes normally. Throwables that are not Exceptions go
                        // to the outer handler.
                        Log.w("NORMAL", "reminder failed: " + e.javaClass.simpleName)
                    }
                } catch (e: Throwable) {
                    // The pending result is finished before the throwable is rethrown. A
                    // suspension returns before this point, so the broadcast stays pending while
                    // the work is suspended.
                    pendingResult.finish()
                    throw e
                }
                // The normal end for every action, after any resume.
                pendingResult.finish()
                return Unit
            }
            // Unless the lifecycle is already destroyed, registers an observer that receives the
            // start and stop events, the job ref, the scope, the cancellable continuation, a mutex
            // and the block. It then waits until that continuation is resumed. Afterwards, or on
            // failure, any job left in jobRef is cancelled and the observer removed.
            5 -> {
                val lifecycle = target as LifecycleHandle
                val jobRef: Ref.ObjectRef<Any?>
                val observerRef: Ref.ObjectRef<Any?>
                var failure: Throwable? = null
                if (label == 0) {
                    `$result`.throwOnFailure()
                    // A destroyed lifecycle ends the body at once, without adding an observer.
                    if (lifecycle.currentStage == LifecycleStage.DESTROYED) {
                        return Unit
                    }
                    jobRef = Ref.ObjectRef<Any?>()
                    observerRef = Ref.ObjectRef<Any?>()
                    var outcome: Any? = null
                    try {
                        val coroutineScope = payload as CoroutineScope
                        val block = scope as RepeatBlock
                        value = jobRef
                        intermediate = observerRef
                        label = 1
                        // The wait uses this coroutine's intercepted continuation made
                        // cancellable, so cancelling the coroutine also ends the wait.
                        val cancellable = CancellableCont(1, ContinuationSupport.intercepted(this))
                        cancellable.initCancellability()
                        val startEvent = LifecycleEvent.ON_START
                        val stopEvent = LifecycleEvent.ON_STOP
                        val mutex = LockImpl()
                        // The observer is stored in observerRef before it is added, so the cleanup
                        // can remove it even if the wait fails.
                        val observer = RepeatObserver(startEvent, jobRef, coroutineScope, stopEvent, cancellable, mutex, block)
                        observerRef.element = observer
                        lifecycle.addObserver(observer)
                        // getResult gives COROUTINE_SUSPENDED while nothing has resumed the
                        // cancellable continuation yet.
                        outcome = cancellable.getResult()
                    } catch (e: Throwable) {
                        failure = e
                    }
                    if (failure == null && outcome === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                } else {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    observerRef = intermediate as Ref.ObjectRef<Any?>
                    jobRef = value as Ref.ObjectRef<Any?>
                    try {
                        `$result`.throwOnFailure()
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                // The job left in jobRef is cancelled only when one is set.
                val job = jobRef.element as Job?
                job?.cancel(null)
                val observer = observerRef.element as LifecycleListener?
                if (observer != null) {
                    lifecycle.removeObserver(observer)
                }
                if (failure != null) {
                    throw failure
                }
                return Unit
            }
            6 -> return runSeekAnimation(`$result`)
            7 -> return collectChanges(`$result`)
            // Runs gesture detection in the gesture scope with a block built from the coroutine
            // scope, the handler, the tap callbacks and the state.
            8 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    `$result`.throwOnFailure()
                } else {
                    `$result`.throwOnFailure()
                    val coroutineScope = value as CoroutineScope
                    val gestureScope = intermediate as GestureScope
                    val handler = target as SelectionHandler
                    val callbacks = payload as TapCallbacks
                    val state = scope as GestureState
                    val block = GestureBlock(coroutineScope, handler, callbacks, state, null)
                    label = 1
                    if (GestureDetection.detect(gestureScope, block, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            else -> {
                // Scrolls by the latest drag change, then keeps receiving changes until one is
                // final. Each received change is fed to the per-axis trackers, any change already
                // waiting is merged in, and the receiver scrolls by the result.
                val logic = payload as ScrollLogic
                val latest = scope as Ref.ObjectRef<Any?>
                val dragState = target as DragScrollState
                var resumed: Any?
                var holder: Ref.ObjectRef<Any?>
                val receiver: ScrollReceiver
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    holder = intermediate as Ref.ObjectRef<Any?>
                    receiver = value as ScrollReceiver
                    `$result`.throwOnFailure()
                    resumed = `$result`.getOrNull()
                } else {
                    `$result`.throwOnFailure()
                    receiver = value as ScrollReceiver
                    // The first change is scrolled but not added to the trackers. Only changes
                    // received afterwards are tracked.
                    val delta = logic.reverseIfNeeded(logic.toFloat((latest.element as DragChange).offset))
                    val scrollLogic = dragState.logic
                    scrollLogic.applyDelta(scrollLogic.toFloat(receiver.scrollBy(1, scrollLogic.reverseOffsetIfNeeded(scrollLogic.toOffset(delta)))))
                    if ((latest.element as DragChange).isFinal) {
                        return Unit
                    }
                    val changes = dragState.changes
                    value = receiver
                    intermediate = latest
                    label = 1
                    // The next change comes back in resumed, and the loop stores it into latest.
                    resumed = CoroutineHelpers.runSuspending(SuspendBlock(changes, null, 23), this)
                    if (resumed === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    // holder and latest are the same ref, so writing holder.element replaces the
                    // latest change.
                    holder = latest
                }
                while (true) {
                    holder.element = resumed
                    val change = latest.element as DragChange
                    val trackers = dragState.trackers
                    val uptime = change.uptime
                    val offset = change.offset
                    // The packed offset keeps x in the high 32 bits and y in the low 32 bits.
                    (trackers.first as AxisTracker).addDataPoint(Float.fromBits((offset shr 32).toInt()), uptime)
                    (trackers.second as AxisTracker).addDataPoint(Float.fromBits((offset and 0xffffffffL).toInt()), uptime)
                    // A change that is already waiting is merged into the latest one, so one
                    // scroll covers both. Each of them is tracked at its own uptime.
                    val pending = DragScrollState.pollChange(dragState.changes)
                    if (pending != null) {
                        val pendingTrackers = dragState.trackers
                        val pendingUptime = pending.uptime
                        val pendingOffset = pending.offset
                        (pendingTrackers.first as AxisTracker).addDataPoint(Float.fromBits((pendingOffset shr 32).toInt()), pendingUptime)
                        (pendingTrackers.second as AxisTracker).addDataPoint(Float.fromBits((pendingOffset and 0xffffffffL).toInt()), pendingUptime)
                        latest.element = (latest.element as DragChange).merge(pending)
                    }
                    val nextDelta = logic.reverseIfNeeded(logic.toFloat((latest.element as DragChange).offset))
                    val nextLogic = dragState.logic
                    nextLogic.applyDelta(nextLogic.toFloat(receiver.scrollBy(1, nextLogic.reverseOffsetIfNeeded(nextLogic.toOffset(nextDelta)))))
                    // The loop ends when the latest change, possibly merged, is final. Otherwise
                    // it suspends for the next change.
                    if ((latest.element as DragChange).isFinal) {
                        return Unit
                    }
                    val nextChanges = dragState.changes
                    value = receiver
                    intermediate = latest
                    label = 1
                    resumed = CoroutineHelpers.runSuspending(SuspendBlock(nextChanges, null, 23), this)
                    if (resumed === COROUTINE_SUSPENDED) {
                        break
                    }
                    holder = latest
                }
                return COROUTINE_SUSPENDED
            }
        }
    }
}
