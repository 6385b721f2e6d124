/*
 * Runs nineteen small suspend bodies from one continuation class, with kind choosing the body and
 * receiver holding the one object that body works on. invoke never runs this instance: it asks
 * create for a fresh copy with the same receiver and kind, plus the index for kind 5, and starts
 * that copy through invokeSuspend. Most bodies move through labels kept in state. Label 0 is the
 * first entry, a label of 1 (or 2 for kind 14) is set just before a suspending call so that a
 * resume goes straight to the result check, and any other label raises the resume-before-invoke
 * error. A body that returns COROUTINE_SUSPENDED finishes later, when the nested call resumes this
 * same instance.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import app.normal.NormalApplication
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.internal.Ref

// One suspend lambda class shared by several bodies; [kind] selects the body that runs.
class MultiStepCoroutine: SuspendLambda, Applier {

    /**
     * Selects the body in create and invokeSuspend. Values above 17 fall through to the else
     * branches, and create turns any such value into 18.
     */
    val kind: Int

    /**
     * The object the chosen body works on, cast to a kind-specific type at each use. A receiver of
     * the wrong type fails with a ClassCastException at that cast, not when it is stored.
     */
    val receiver: Any?

    var state = 0

    /**
     * Builds the kind 5 body. The list index is kept in state, and that body reads it as data, not
     * as a resume label.
     */
    constructor(listState: ListScrollState?, index: Int, completion: Continuation<Any?>) : super(2, completion) {

        kind = 5
        receiver = listState
        // Kind 5 finishes in one pass and never suspends, so using state for the index does not
        // clash with resume labels.
        state = index

    }

    /**
     * Constructor for every kind except 5. state starts at 0, so the body begins at its first
     * step.
     */
    constructor(target: Any?, completion: Continuation<Any?>, kind: Int) : super(2, completion) {

        this.kind = kind

        receiver = target
    }

    /**
     * Works on a fresh copy from create, so the same lambda object can be invoked again without
     * sharing labels with an earlier run.
     */
    override fun invoke(value: Any?, completion: Any?): Any? = when(kind) {

        5 -> {

            // The scope is passed to create, but create ignores it, so the body uses only receiver
            // and the index.
            val scope = value as ListScrollScope?

            (create(completion as Continuation<Any?>, scope) as MultiStepCoroutine).invokeSuspend(Unit)

            // Kind 5 finishes in one pass, so invoke reports Unit and drops the body's return
            // value.
            Unit

        }

        7 -> {

            val scope = value as CoroutineScope2?

            (create(completion as Continuation<Any?>, scope) as MultiStepCoroutine).invokeSuspend(Unit)

            // For kind 7 the body's own return value is dropped. That body leaves its loop only by
            // suspending or throwing.
            COROUTINE_SUSPENDED

        }

        else -> {

            // Every other kind hands back what the body returned: a value, Unit, null, or
            // COROUTINE_SUSPENDED.
            val scope = value as CoroutineScope2?

            (create(completion as Continuation<Any?>, scope) as MultiStepCoroutine).invokeSuspend(Unit)

        }

        }

    /**
     * Copies receiver and kind into a new instance whose label starts at 0. completion becomes the
     * continuation resumed when that copy ends, and value is not used.
     */
    override fun create(completion: Continuation<Any?>, value: Any?): Continuation<Any?> = when (kind) {

        0 ->  MultiStepCoroutine(receiver as DelayedAction?, completion, 0)
        1 -> MultiStepCoroutine(receiver as PointerInputOwner?, completion, 1)
        2 ->  MultiStepCoroutine(receiver as SliderSettling?, completion, 2)
        3 ->  MultiStepCoroutine(receiver as SettlingState?, completion, 3)
        4 ->  MultiStepCoroutine(receiver as ClosedDatabaseGuard?, completion, 4)
        // Kind 5 passes its index on through state, because the new instance reads it as data.
        5 ->  MultiStepCoroutine(receiver as ListScrollState?, state, completion)
        6 -> MultiStepCoroutine(receiver as AnimatedFloatHolder?, completion, 6)
        7 ->  MultiStepCoroutine(receiver as FrameDrivenJob?, completion, 7)
        8 ->  MultiStepCoroutine(receiver as AnimatableHolder?, completion, 8)
        9 ->  MultiStepCoroutine(receiver as Animatable?, completion, 9)
        10 ->  MultiStepCoroutine(receiver as ChannelReaderOwner?, completion, 10)
        11 ->  MultiStepCoroutine(receiver as NormalApplication?, completion, 11)
        12 ->  MultiStepCoroutine(receiver as Producer?, completion, 12)
        13 -> MultiStepCoroutine(receiver as SettlingTarget?, completion, 13)
        14 ->  MultiStepCoroutine(receiver as SuspendTarget?, completion, 14)
        15 ->  MultiStepCoroutine(receiver as HeldValue?, completion, 15)
        16 ->  MultiStepCoroutine(receiver as SettlingOwner?, completion, 16)
        17 ->  MultiStepCoroutine(receiver as LaunchedBlockOwner?, completion, 17)
        else ->  MultiStepCoroutine(receiver as SettlingAction?, completion, 18)


    }

    /**
     * outcome starts as Unit. It becomes COROUTINE_SUSPENDED when a nested call suspends and null
     * after a bad label. result is what a resume delivered, and it is checked with throwOnFailure
     * before the body goes on.
     */
    override fun invokeSuspend(result: Any?): Any? {

        var outcome: Any? = Unit

        val suspended = COROUTINE_SUSPENDED

        val target = receiver

        when (kind) {

            0 -> {

                // Waits 300 ms and then calls perform on the action. The cast allows null, and the
                // null case is handled below.
                val action = target as DelayedAction?

                val step = state

                // Label 1 is the resume after the delay and leads straight on to perform.
                if (step != 0) {
                    if (step != 1) {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    // With a null action the body finishes without waiting and without calling
                    // DelayedAction.perform.
                    if (action == null) {
                        return outcome
                    }
                    // The label must be 1 before the wait so that the resume goes on to call
                    // DelayedAction.perform.
                    state = 1
                    // If delay returns without suspending, the code falls through and calls
                    // perform in the same pass.
                    if (CoroutineHelpers.delay(300L, this) === suspended) {
                        return suspended
                    }
                }

                // Reached both after an immediate return from delay and after a resume at label 1.
                DelayedAction.perform(action)

                return outcome

            }

            1 -> {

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
                    val first = Ref.ObjectRef<Any?>()
                    val second = Ref.ObjectRef<Any?>()
                    val third = Ref.ObjectRef<Any?>()
                    // The three refs start empty and go only to ScopeLaunchLambda, together with
                    // the owner, so the launched block can share values among its runs.
                    val owner = target as PointerInputOwner
                    val scope = owner.scopeHolder.scope
                    val block = ScopeLaunchLambda(first, second, third, owner, 3)
                    state = 1
                    ScopedLaunch.launchUntilCancelled(scope, block, this)
                    // The result of launchUntilCancelled is not checked; the body always reports suspension and
                    // finishes when resumed at label 1.
                    outcome = suspended
                }

                return outcome

            }

            2 -> {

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
                    // Waits for the slider to settle, passing null as the second argument. If
                    // awaitSettled returns at once, outcome stays Unit and the body ends in this
                    // pass.
                    val sliderState = target as SliderSettling
                    state = 1
                    if (SliderAwaits.awaitSettled(sliderState, null, this) === suspended) {
                        outcome = suspended
                    }
                }

                return outcome

            }

            3 -> {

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
                    // The same wait-then-finish shape as kind 2, calling awaitSettled on the
                    // SettlingState itself.
                    val settling = target as SettlingState
                    state = 1
                    if (settling.awaitSettled(this) === suspended) {
                        outcome = suspended
                    }
                }

                return outcome

            }

            4 -> {

                val step = state

                if (step != 0) {
                    if (step == 1) {
                        ResultChecks.throwOnFailure(result)
                        return outcome
                    }
                    error("call to 'resume' before 'invoke' with coroutine")
                } else {
                    ResultChecks.throwOnFailure(result)
                    // The closed flag is read once, before openWork runs. A resume at label 1 only
                    // checks the result and does not look at the flag again.
                    val guard = target as ClosedDatabaseGuard
                    state = 1
                    // guard.openWork.run is called only while the flag reads false. Otherwise the body
                    // reports "Database is closed" and returns null.
                    if (!(guard.closedFlagHolder.flag.closed as AtomicBoolean).get()) {
                        // The work receives this continuation, so if it suspends, its later resume
                        // comes back here at label 1.
                        val value = guard.openWork.run(this)
                        // The value returned by openWork is dropped. The body ends with Unit
                        // unless openWork suspended.
                        if ((if (value !== suspended) outcome else value) === suspended) {
                            outcome = suspended
                        }
                        return outcome
                    }
                    error("Database is closed")
                }

                return null

            }

            5 -> {

                ResultChecks.throwOnFailure(result)

                // Moves the list to index with a scroll offset of 0, all in one pass.
                val listState = target as ListScrollState

                val index = state

                val position = listState.position

                // The prefetch cache is cleared only when the list is not already at index with
                // offset 0. For example, with the list at index 3, offset 0 and a target of 3, the
                // cache is kept; at index 3, offset 12 it is cleared.
                if(position.index.intValue() != index || position.scrollOffset.intValue() != 0){

                    val cache = listState.prefetchCache

                    cache.clear()

                    cache.pendingPrefetch = null

                }

                // The position is requested even when the list already sits there, so the last
                // known first-item key is always dropped.
                position.requestPosition(index, 0)

                position.lastKnownFirstItemKey = null

                // If remeasurement is null, no remeasure is forced and the new position waits for
                // the next measure pass.
                listState.remeasurement?.forceRemeasure()

                return outcome

            }

            6 -> {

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
                    // Springs the held float back to 0.0 with the spring built from the constants
                    // below.
                    val motion = (target as AnimatedFloatHolder).animated as AnimatedFloat
                    val spec = Springs.spring(0.0f, 400.0f, 0.5f, 1)
                    state = 1
                    if (FloatAnimations.animateTo(motion, 0.0f, spec, true, null, this, 8) === suspended) {
                        outcome = suspended
                    }
                }

                return outcome

            }

            7 -> {

                // Alternates between applying a pending change on a frame and waiting for
                // awaitedJob, and keeps doing so until a nested call suspends.
                val frameJob = target as FrameDrivenJob

                val step = state

                // Label 1 resumes after waiting on the job, and label 2 after the step on the
                // pending change. Both go on into the loop below.
                run resume@{

                    if (step != 0) {

                        if (step == 1) {
                            ResultChecks.throwOnFailure(result)
                            return@resume
                        }

                        if (step != 2) {
                            error("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }

                        // After label 2 resumes, the pending change's applyChange() runs before the job is
                        // checked again.
                        ResultChecks.throwOnFailure(result)

                        val pendingChange = frameJob.pendingChange

                        if (pendingChange != null) {
                            (pendingChange as PendingChange).applyChange()
                        }

                    } else {
                        ResultChecks.throwOnFailure(result)
                    }

                    // Before the loop starts, the body waits for awaitedJob to finish, if one is
                    // set.
                    val job = frameJob.awaitedJob

                    if (job != null) {

                        state = 1

                        if (job.joinWith(this) === suspended) return suspended
                    }

                }

                // Each pass applies a pending change one frame later and then joins awaitedJob. A
                // break happens only when a nested call suspends, which is why the body returns
                // COROUTINE_SUSPENDED after the loop.
                while (true) {

                    if(frameJob.pendingChange != null) {

                        // A new marker and callback are built for each frame wait.
                        val marker = FrameMarker(22, 0.toByte())

                        state = 2

                        // Label 2 is set first, so a resume after the frame applies the change at
                        // the top of the body instead of here.
                        if (RuntimeSupport.frameClockOf(context).withFrame(this, MarkerFrameCallback(marker, 1)) === suspended) {
                            break
                        }

                        // The pending change is read again after the frame call, so the change
                        // applied is the one current at that point.
                        val pendingChange = frameJob.pendingChange

                        if (pendingChange != null) {
                            (pendingChange as PendingChange).applyChange()
                        }

                    }

                    // Label 1 is set before the join, so a resume goes back through the label 1
                    // path and enters the loop again.
                    val job = frameJob.awaitedJob

                    if (job != null) {

                        state = 1

                        if (job.joinWith(this) === suspended) {
                            break
                        }
                    }

                }

                return suspended

            }

            8 -> {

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
                    // Kinds 8 and 9 run the same call that animates to 0.0. Kind 8 takes the
                    // Animatable from a holder, and kind 9 uses receiver directly.
                    val motion = (target as AnimatableHolder).animatable
                    state = 1
                    if (Animatable.animateTo(motion, 0.0f, null, null, this, 14) === suspended) {
                        outcome = suspended
                    }
                }

                return outcome

            }

            9 -> {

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
                    val motion = target as Animatable
                    state = 1
                    if (Animatable.animateTo(motion, 0.0f, null, null, this, 14) === suspended) {
                        outcome = suspended
                    }
                }

                return outcome

            }

            10 -> {

                val step = state

                var value: Any?

                if (step != 0) {
                    if (step == 1) {
                        ResultChecks.throwOnFailure(result)
                        // Unlike most kinds, the value delivered on resume is returned as the
                        // body's result.
                        value = result
                    } else {
                        error("call to 'resume' before 'invoke' with coroutine")
                        value = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    // Receives from the holder's channel through ChannelReceiveBlock and returns
                    // whatever that block produced.
                    val channel = (target as ChannelReaderOwner).channel
                    state = 1
                    value = CoroutineHelpers.runSuspending(ChannelReceiveBlock(channel, null, 23), this)
                    if (value === suspended) {
                        value = suspended
                    }
                }

                // The result is either the received value or COROUTINE_SUSPENDED, in which case
                // the value arrives through a later resume at label 1.
                return value

            }

            11 -> {

                val application = target as NormalApplication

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
                    // Changes to the settings pass through DistinctUntilChangedFlow with the Equivalence comparator before SettingsCollector
                    // collects them for the application.
                    val source = (application.container.value as ActionRepository).settings.changes as MappedFlow
                    val flow = MappedFlow(source, 0)
                    val comparator = Equivalence(24, 0.toByte())
                    val distinct = DistinctUntilChangedFlow(flow, comparator)
                    val collector = SettingsCollector(5, application)
                    state = 1
                    if (distinct.collectInto(collector, this) === suspended) {
                        outcome = suspended
                    }
                }

                return outcome

            }

            12 -> {

                val step = state

                var value: Any?

                if (step != 0) {
                    if (step == 1) {
                        ResultChecks.throwOnFailure(result)
                        value = result
                    } else {
                        error("call to 'resume' before 'invoke' with coroutine")
                        value = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val producer = target as Producer
                    state = 1
                    // The producer's value is the body's result, whether produce returns it at
                    // once or it comes back through a resume at label 1.
                    value = producer.produce(this)
                    if (value === suspended) {
                        value = suspended
                    }
                }

                return value

            }

            13 -> {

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
                    // The same single-wait shape, using the static awaitSettled helper on
                    // SettlingTarget.
                    val owner = target as SettlingTarget
                    state = 1
                    if (SettlingTarget.awaitSettled(owner, this) === suspended) {
                        outcome = suspended
                    }
                }

                return outcome

            }

            14 -> {

                val node = target as SuspendTarget

                val step = state

                if (step != 0) {
                    if (step != 1 && step != 2) {
                        error("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    } else {
                        ResultChecks.throwOnFailure(result)
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    // The handler is called with the node as its receiver and this as the
                    // continuation.
                    val handler: PointerInputEventHandler = node.handler
                    // This kind uses label 2 for its one suspension, and a resume accepts label 1
                    // or 2 as valid.
                    state = 2
                    if (handler.invoke(node, this) === suspended) {
                        outcome = suspended
                    }
                }

                return outcome

            }

            15 -> {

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
                    val heldValue = target as HeldValue
                    state = 1
                    // The value from HeldValueReader is dropped. The body reports only Unit or
                    // suspension.
                    val value = CoroutineHelpers.runSuspending(HeldValueReader(heldValue, null, 0), this)
                    if ((if (value !== suspended) outcome else value) === suspended) {
                        outcome = suspended
                    }
                }

                return outcome

            }

            16 -> {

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
                    // The same single-wait shape, calling awaitSettled on the owner.
                    val owner = target as SettlingOwner
                    state = 1
                    if (owner.awaitSettled(this) === suspended) {
                        outcome = suspended
                    }
                }

                return outcome

            }

            17 -> {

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
                    // Like kind 1, the result of launchUntilCancelled is not checked and the body
                    // reports suspension. Here one empty ref and the owner go to
                    // OwnerRecordingLambda.
                    val reference = Ref.ObjectRef<Any?>()
                    val owner = target as LaunchedBlockOwner
                    val scope = owner.scopeHolder.scope
                    val block = OwnerRecordingLambda(5, reference, owner)
                    state = 1
                    ScopedLaunch.launchUntilCancelled(scope, block, this)
                    outcome = suspended
                }

                return outcome

            }

            else -> {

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
                    // Covers kind 18 and any kind above 17: it waits for the SettlingAction to
                    // settle.
                    val action = target as SettlingAction
                    state = 1
                    if (action.awaitSettled(this) === suspended) {
                        outcome = suspended
                    }
                }

                return outcome

            }


        }

    }

}
