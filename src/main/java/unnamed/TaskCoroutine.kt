/*
 * Thirteen suspend lambda bodies live in one class, chosen by receiverSlot. They store a reminder
 * minute in preferences, relay channel elements to a collector, time out a snackbar, animate to
 * zero, and join a job before calling a second step. Others run task-repository writes followed by
 * ui-state updates, wrap an await with a cleanup callback, forward one value to a FlowCollector,
 * or clear a view's composition-context tag after a recomposer shuts down. invoke calls create
 * with the lambda's argument, then runs invokeSuspend(Unit) on the fresh instance. Resumable
 * bodies set label before each suspending call so that a later resume skips the finished step.
 */
package unnamed

import android.os.Build
import android.view.View
import androidx.datastore.preferences.core.MutablePreferences
import app.normal.android.R
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Several suspend lambda bodies in one class: [receiverSlot] picks the body,
 * [label] holds the resume point (or the minutes value for body 0).
 */
class TaskCoroutine : SuspendLambda, (Any?, Any?) -> Any? {
    /**
     * Selects which body runs in invoke, create and invokeSuspend. It is fixed per instance, and create copies it into every
     * fresh instance.
     */
    val receiverSlot: Int
    /**
     * Second captured object, or the period string for body 0. create hands it unchanged to the
     * new instance.
     */
    val valueSlot: Any?
    var label: Int = 0
    /**
     * First captured object, or for bodies 0 and 11 the invoke argument placed here by create.
     * Bodies 1 and 11 also use it to carry a value across a suspension and then set it to null.
     */
    var arg: Any? = null

    /**
     * Body-0 constructor. Here label carries the minutes value rather than a resume point, which
     * works because body 0 has no suspending call and never reads label as a state.
     */
    constructor(minutes: Int, completion: Continuation<Any?>?, period: String?) : super(2, completion) {
        receiverSlot = 0
        valueSlot = period
        label = minutes
    }

    /**
     * Constructor for bodies that capture one object; arg stays null unless create or the body
     * sets it.
     */
    constructor(value: Any?, completion: Continuation<Any?>?, variant: Int) : super(2, completion) {
        receiverSlot = variant
        valueSlot = value
    }

    /**
     * Constructor for bodies that capture two objects: first goes to arg and value goes to
     * valueSlot.
     */
    constructor(first: Any?, value: Any?, completion: Continuation<Any?>?, variant: Int) : super(2, completion) {
        receiverSlot = variant
        arg = first
        valueSlot = value
    }

    /**
     * Body 0 always returns unit, whatever its invokeSuspend returns. The other bodies pass through invokeSuspend's
     * result, which may be the suspended marker.
     */
    override fun invoke(receiver: Any?, completion: Any?): Any? {
        val unit = Unit
        return when (receiverSlot) {
            0 -> {
                (create(completion as Continuation<Any?>?, receiver as MutablePreferences?) as TaskCoroutine).invokeSuspend(unit)
                unit
            }
            // Slot 11 and the else branch make the same call, so every body other than 0 returns
            // invokeSuspend's result directly.
            11 -> (create(completion as Continuation<Any?>?, receiver) as TaskCoroutine).invokeSuspend(unit)
            else -> (create(completion as Continuation<Any?>?, receiver) as TaskCoroutine).invokeSuspend(unit)
        }
    }

    /**
     * Slots 1 through 10 and 12 ignore value and rebuild from this instance's valueSlot and,
     * except for slot 1, its arg. Each object is cast to the type its body expects, so a wrong
     * type fails here with ClassCastException, while null passes.
     */
    override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        val captured = valueSlot
        return when (receiverSlot) {
            0 -> {
                // label is copied as the minutes value, not as a resume point.
                val coroutine = TaskCoroutine(label, completion, captured as String?)
                coroutine.arg = value
                coroutine
            }
            1 -> TaskCoroutine(captured as ChannelMergeState?, completion, 1)
            // The message stays in arg and the accessibility manager in valueSlot, matching the
            // reads in body 2.
            2 -> TaskCoroutine(arg as SnackbarMessage?, captured as ComposeAccessibilityManager?, completion, 2)
            3 -> TaskCoroutine(arg as AnimatableHolder?, captured as AnimationSpec<*>?, completion, 3)
            4 -> TaskCoroutine(arg as Job?, captured as SuspendCall?, completion, 4)
            5 -> TaskCoroutine(arg as TaskStore?, captured as TaskEntry?, completion, 5)
            6 -> TaskCoroutine(arg as TaskStore?, captured as List<*>?, completion, 6)
            7 -> TaskCoroutine(arg as TaskStore?, captured as CompletedTask?, completion, 7)
            8 -> TaskCoroutine(arg as TaskStore?, captured as Set<*>?, completion, 8)
            9 -> TaskCoroutine(arg as FollowUp?, captured as TaskStore?, completion, 9)
            10 -> TaskCoroutine(arg as Awaitable?, captured as (() -> Any?)?, completion, 10)
            11 -> {
                val coroutine = TaskCoroutine(captured as FlowCollector<Any?>?, completion, 11)
                coroutine.arg = value
                coroutine
            }
            else -> TaskCoroutine(arg as Recomposer?, captured as View?, completion, 12)
        }
    }

    override fun invokeSuspend(resumeValue: Any?): Any? {
        val suspended: Any? = COROUTINE_SUSPENDED
        val captured = valueSlot
        val unit = Unit
        return when (receiverSlot) {
            0 -> {
                val preferences = arg as MutablePreferences
                ResultChecks.throwOnFailure(resumeValue)
                val key = if ((captured as String) == "morning") ReminderKeys.morningMinutes else ReminderKeys.otherMinutes
                // minute of the day, 0..1439
                val minutes = label.coerceIn(0, 1439)
                // Example: a label of 1500 is stored as 1439, and -5 is stored as 0. Any period
                // other than exactly "morning" writes the other key.
                preferences[key] = minutes
                unit
            }
            1 -> {
                val merge = captured as ChannelMergeState
                // Label 1 means the channel receive finished, so resumeValue still has to be emitted. Label
                // 2 means the emit finished, so only the counter step is left.
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            // Label is outside 0..2, so this instance was resumed in a state body
                            // 1 never sets.
                            error("call to 'resume' before 'invoke' with coroutine")
                        }
                        ResultChecks.throwOnFailure(resumeValue)
                    } else {
                        // The collector was stashed in arg before the receive suspended, because
                        // the loop's local does not survive the return.
                        val collector = arg as (Any?, Any?) -> Any?
                        ResultChecks.throwOnFailure(resumeValue)
                        // arg is cleared once the collector is back in a local. Label moves to 2
                        // before the call, so a resume after the emit goes to the counter step.
                        arg = null
                        label = 2
                        if (collector(resumeValue, this) === suspended) return suspended
                    }
                    // The count in merge.remaining.count sets how many receive-and-emit rounds run. Reaching 0
                    // ends the body.
                    if (((merge.remaining as RemainingCountRef).count as AtomicInteger).decrementAndGet() == 0) return unit
                } else {
                    ResultChecks.throwOnFailure(resumeValue)
                    // On first entry the remaining count must be positive. A count of 0 would be
                    // decremented to -1 in the first round, and the != 0 exit test would not stop
                    // the loop there.
                    if (((merge.remaining as RemainingCountRef).count as AtomicInteger).get() <= 0) {
                        error("Check failed.")
                    }
                }
                // Each round uses ensureActive, which throws CancellationException if the producer
                // job is no longer active, then receives one element and hands it to the
                // collector. With a count of 3 the loop runs three rounds, as decrementAndGet
                // returns 2, 1 and then 0.
                do {
                    ((merge.producer as ProducerJobRef).job as Job).ensureActive()
                    val collector = merge.collector as (Any?, Any?) -> Any?
                    val channel = merge.channel as Channel<Any?>
                    // The collector is saved in arg and label set to 1 before the receive, so a
                    // resume after suspension can recover both.
                    arg = collector
                    label = 1
                    // If the receive suspends, the element arrives later as resumeValue in the
                    // label-1 path.
                    val received = Channel.await(channel, this)
                    if (received === suspended) return suspended
                    arg = null
                    label = 2
                    if (collector(received, this) === suspended) return suspended
                } while (((merge.remaining as RemainingCountRef).count as AtomicInteger).decrementAndGet() != 0)
                unit
            }
            2 -> {
                val message = arg as SnackbarMessage?
                if (label != 0) {
                    if (label != 1) {
                        error("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(resumeValue)
                } else {
                    ResultChecks.throwOnFailure(resumeValue)
                    // A null message ends the body without waiting and without touching any
                    // result.
                    if (message == null) return unit
                    val visuals = message.visuals
                    val hasAction = visuals.actionLabel != null
                    val manager = captured as ComposeAccessibilityManager?
                    val timeout: Long
                    if (manager != null) {
                        val accessibilityManager = (manager as AndroidAccessibilityManager).accessibilityManager
                        // The flags passed to the system differ only by whether the snackbar has
                        // an action label.
                        val flags = if (hasAction) 7 else 3
                        timeout = if (Build.VERSION.SDK_INT >= 29) {
                            // From API 29 the system may lengthen the 4000 ms base. An answer of
                            // Int.MAX_VALUE is widened to Long.MAX_VALUE, so the wait has no
                            // practical bound.
                            val recommended = accessibilityManager.getRecommendedTimeoutMillis(4000, flags)
                            if (recommended != Int.MAX_VALUE) recommended.toLong() else Long.MAX_VALUE
                        } else if (!hasAction || !accessibilityManager.isTouchExplorationEnabled) {
                            4000L
                        } else {
                            Long.MAX_VALUE
                        }
                    } else {
                        // Without an accessibility manager, the base 4000 ms applies.
                        timeout = 4000L
                    }
                    label = 1
                    // Label is set first, so the resume after the delay goes straight to the
                    // result check.
                    if (CoroutineHelpers.delay(timeout, this) === suspended) return suspended
                }
                // The !! cannot fail on either path: label 0 returned early on null, and label 1
                // is only set after that check.
                val result = message!!.result
                // The result is marked Dismissed only if it still reports NotCompletedState once the wait ends.
                // Otherwise it is left as it is.
                if (result.state() is NotCompletedState) {
                    result.resume(SnackbarResult.Dismissed)
                }
                unit
            }
            3 -> {
                if (label != 0) {
                    if (label != 1) {
                        error("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(resumeValue)
                } else {
                    ResultChecks.throwOnFailure(resumeValue)
                    val animatable = (arg as AnimatableHolder).animatable as Animatable
                    val spec = captured as AnimationSpec<*>?
                    label = 1
                    // Animates the holder's animatable to 0f with the captured spec, which may be
                    // null. After the animation resumes this instance, the label-1 branch returns
                    // Unit.
                    if (Animatable.animateTo(animatable, 0.0f, spec, null, this, 12) === suspended) return suspended
                }
                unit
            }
            4 -> {
                if (label != 0) {
                    if (label != 1) {
                        if (label == 2) {
                            ResultChecks.throwOnFailure(resumeValue)
                            return unit
                        }
                        error("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(resumeValue)
                } else {
                    ResultChecks.throwOnFailure(resumeValue)
                    val first = arg as Job
                    label = 1
                    // The two steps run in order, joining the job and then calling the
                    // SuspendCall. Label 1 resumes into the second step, and label 2 means both
                    // are finished.
                    if (first.joinWith(this) === suspended) return suspended
                }
                val second = captured as SuspendCall
                label = 2
                // Label 2 is set before the call, so a resume after it returns Unit at once.
                if (second.invoke(this) === suspended) return suspended
                unit
            }
            5 -> {
                if (label != 0) {
                    if (label != 1) {
                        error("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(resumeValue)
                } else {
                    ResultChecks.throwOnFailure(resumeValue)
                    val store = arg as TaskStore
                    val repository = store.repository
                    // The day comes from dayProvider when the body starts, not when the save
                    // finishes.
                    val day = store.dayProvider() as ClockSnapshot
                    val entry = captured as TaskEntry?
                    label = 1
                    // Once the save resumes this instance, body 5 ends without touching uiState.
                    if (repository.saveEntry(day, entry, this) === suspended) return suspended
                }
                unit
            }
            6 -> {
                val store = arg as TaskStore
                if (label != 0) {
                    if (label != 1) {
                        error("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(resumeValue)
                } else {
                    ResultChecks.throwOnFailure(resumeValue)
                    val repository = store.repository
                    val day = store.dayProvider() as ClockSnapshot
                    val entries = captured as List<*>?
                    label = 1
                    // The ui state is only changed after the batch save has finished, including
                    // when the save suspends and resumes.
                    if (repository.saveEntries(day, entries, this) === suspended) return suspended
                }
                val state = store.uiState
                // Compare-and-set retry loop: if another writer changes uiState between the read
                // and compareAndSet, the copy is rebuilt from the newer value, so that writer's
                // change is kept.
                while (true) {
                    val current = state.value
                    // After the batch save, the follow-up, selection and wins summary are cleared,
                    // selectedIds is emptied and isBusy is turned off.
                    val updated = current.copy(
                        followUp = null,
                        selection = null,
                        isBusy = false,
                        winsSummary = null,
                        selectedIds = emptySet<Any?>(),
                    )
                    if (state.compareAndSet(current, updated)) break
                }
                unit
            }
            7 -> {
                val completed = captured as CompletedTask
                val store = arg as TaskStore
                if (label != 0) {
                    if (label != 1) {
                        error("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(resumeValue)
                } else {
                    ResultChecks.throwOnFailure(resumeValue)
                    val repository = store.repository
                    val day = store.dayProvider() as ClockSnapshot
                    val id = completed.id
                    label = 1
                    // The status "complete" is written for the task's id before uiState shows the
                    // follow-up built from that task.
                    if (repository.updateStatus(day, id, "complete", this) === suspended) return suspended
                }
                val state = store.uiState
                while (true) {
                    val current = state.value
                    val updated = current.copy(
                        followUp = FollowUp(completed.followUpType, completed.followUpTaskId),
                        selection = null,
                        isBusy = false,
                    )
                    if (state.compareAndSet(current, updated)) break
                }
                unit
            }
            8 -> {
                val ids = captured as Set<*>
                val store = arg as TaskStore
                val result: Any?
                if (label != 0) {
                    if (label != 1) {
                        error("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(resumeValue)
                    // On resume the summary arrives as resumeValue, so both paths leave the same
                    // value in result.
                    result = resumeValue
                } else {
                    ResultChecks.throwOnFailure(resumeValue)
                    val repository = store.repository
                    val day = store.dayProvider() as ClockSnapshot
                    // The id set is turned into a list for the repository, while the set itself is
                    // later stored as selectedIds.
                    val list = ids.toList()
                    label = 1
                    result = repository.summarize(day, list, this)
                    if (result === suspended) return suspended
                }
                val summary = result as Movement?
                val state = store.uiState
                while (true) {
                    val current = state.value
                    val updated = current.copy(
                        winsSummary = summary,
                        selectedIds = ids,
                    )
                    if (state.compareAndSet(current, updated)) break
                }
                unit
            }
            9 -> {
                val followUp = arg as FollowUp
                val store = captured as TaskStore
                if (label != 0) {
                    // Labels 1, 2 and 3 record which repository call was made, and all three
                    // continue to the same ui-state step.
                    if (label != 1 && label != 2 && label != 3) {
                        error("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(resumeValue)
                } else {
                    ResultChecks.throwOnFailure(resumeValue)
                    // A type other than the four listed, or a "task" follow-up with no id, records
                    // nothing and goes straight to clearing the follow-up.
                    when (followUp.type) {
                        "health", "move" -> {
                            val repository = store.repository
                            val day = store.dayProvider() as ClockSnapshot
                            label = 2
                            // "health" and "move" both record the "health" category.
                            if (repository.recordCategory(this, day, "health") === suspended) return suspended
                        }
                        "good" -> {
                            val repository = store.repository
                            val day = store.dayProvider() as ClockSnapshot
                            label = 3
                            if (repository.recordCategory(this, day, "good") === suspended) return suspended
                        }
                        "task" -> {
                            val taskId = followUp.taskId
                            if (taskId != null) {
                                val repository = store.repository
                                val day = store.dayProvider() as ClockSnapshot
                                label = 1
                                if (repository.recordTask(this, day, taskId) === suspended) return suspended
                            }
                        }
                    }
                }
                val state = store.uiState
                while (true) {
                    val current = state.value
                    // Only followUp is cleared; every other field keeps its current value.
                    val updated = current.copy(followUp = null)
                    if (state.compareAndSet(current, updated)) break
                }
                unit
            }
            10 -> {
                val handle = captured as () -> Any?
                if (label != 0) {
                    if (label != 1) {
                        error("call to 'resume' before 'invoke' with coroutine")
                    }
                    try {
                        ResultChecks.throwOnFailure(resumeValue)
                    } catch (e: Throwable) {
                        // A failure delivered on resume runs handle before it is rethrown.
                        handle()
                        throw e
                    }
                } else {
                    ResultChecks.throwOnFailure(resumeValue)
                    try {
                        val tracker = arg as Awaitable
                        label = 1
                        // If the await suspends, control returns here as the label-1 path once the
                        // tracker resumes this instance.
                        val result = Awaitable.await(tracker, this)
                        if (result === suspended) return suspended
                    } catch (e: Throwable) {
                        handle()
                        throw e
                    }
                }
                // handle() runs exactly once on every exit path: normal completion, a throw
                // before suspending, or a throw on resume.
                handle()
                unit
            }
            11 -> {
                val received = arg
                if (label != 0) {
                    if (label != 1) {
                        error("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(resumeValue)
                } else {
                    ResultChecks.throwOnFailure(resumeValue)
                    val target = captured as FlowCollector<Any?>
                    // Cleared before suspending so the value is not held by this instance while
                    // target.emit runs.
                    arg = null
                    label = 1
                    // After emit resumes, the body only checks the result; the emitted value is no
                    // longer held.
                    if (target.emit(received, this) === suspended) return suspended
                }
                unit
            }
            else -> {
                val recomposer = arg as Recomposer
                val view = captured as View
                if (label != 0) {
                    if (label != 1) {
                        error("call to 'resume' before 'invoke' with coroutine")
                    }
                    try {
                        ResultChecks.throwOnFailure(resumeValue)
                    } catch (e: Throwable) {
                        // The tag is cleared only while it still points at this recomposer, so a
                        // view that has since received a different composition context keeps it.
                        if (ViewCompositionContext.get(view) === recomposer) {
                            view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
                        }
                        throw e
                    }
                } else {
                    ResultChecks.throwOnFailure(resumeValue)
                    try {
                        label = 1
                        // Waits for the first value of currentState that matches
                        // RecomposerStates.isShutDown. The cleanup below then runs after normal
                        // completion, and the catch blocks run it when a failure is thrown.
                        val result = FlowFirst.first(recomposer.currentState, RecomposerStates.isShutDown, this)
                        if (result === suspended) return suspended
                    } catch (e: Throwable) {
                        if (ViewCompositionContext.get(view) === recomposer) {
                            view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
                        }
                        throw e
                    }
                }
                // Same guarded cleanup as in the failure paths, run once the shutdown state has
                // been observed.
                if (ViewCompositionContext.get(view) === recomposer) {
                    view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
                }
                unit
            }
        }
    }
}
