/*
 * Adapts values flowing into a Collector and forwards the converted value to delegate, with kind
 * choosing the conversion. Kind 0 unwraps a StoreState, kind 1 pairs ReminderSettings with a
 * four-part key, and any other kind builds ReminderSettings from Preferences. Each emit runs as a
 * small state machine over its own frame class. At label 0 it converts the value and sets label 1
 * before calling delegate.emit. A later call with that frame at label 1 only rethrows a stored
 * failure and returns Unit.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Any kind other than 0 and 1 selects the Preferences branch.
 */
class ResultCollector(
    @JvmField val delegate: Collector,
    @JvmField val kind: Int,
) : Collector {

    override fun emit(value: Any?, continuation: Continuation<Any?>?): Any? {
        var unitResult: Any? = Unit
        val coroutineSuspended = COROUTINE_SUSPENDED
        when (kind) {
            0 -> {
                // Reuses the frame when resuming (sign bit of the label set), else starts a new one.
                val frame: StateEmitFrame
                if (continuation is StateEmitFrame && (continuation.label and Int.MIN_VALUE) != 0) {
                    frame = continuation
                    frame.label = continuation.label - Int.MIN_VALUE
                } else {
                    frame = StateEmitFrame(this, continuation)
                }
                // frame.result is the value delivered on resume. At label 0 it is only checked for
                // a failure before the new value is read.
                val frameResult = frame.result
                val label = frame.label
                if (label != 0) {
                    if (label == 1) {
                        ResultChecks.throwOnFailure(frameResult)
                        return unitResult
                    }
                    error("call to 'resume' before 'invoke' with coroutine")
                } else {
                    ResultChecks.throwOnFailure(frameResult)
                    val s = value as StoreState
                    // A FailedState rethrows its stored error to the collecting code and forwards
                    // nothing.
                    if (s is FailedState) {
                        throw s.error
                    }
                    if (s is DataState) {
                        val data = s.value
                        // The label is set before delegating so that, if delegate.emit suspends,
                        // the frame continues past the forward. In that case COROUTINE_SUSPENDED
                        // is passed up; otherwise emit returns Unit.
                        frame.label = 1
                        if (delegate.emit(data, frame) === coroutineSuspended) {
                            unitResult = coroutineSuspended
                        }
                        return unitResult
                    }
                    // States that carry no data make emit fail through error with an
                    // IllegalStateException. Any other StoreState subtype goes to
                    // Diagnostics.unreachable.
                    if (s !is InitialState && s !is ClosedState && s !is PendingState) {
                        Diagnostics.unreachable()
                    } else {
                        error(
                            "This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542"
                        )
                    }
                }
                return null
            }
            1 -> {
                val frame: KeyEmitFrame
                // Same frame reuse as kind 0, using KeyEmitFrame: the sign bit is cleared and the
                // saved label is resumed.
                if (continuation is KeyEmitFrame && (continuation.label and Int.MIN_VALUE) != 0) {
                    frame = continuation
                    frame.label = continuation.label - Int.MIN_VALUE
                } else {
                    frame = KeyEmitFrame(this, continuation)
                }
                val frameResult = frame.result
                val label = frame.label
                if (label != 0) {
                    if (label == 1) {
                        ResultChecks.throwOnFailure(frameResult)
                    } else {
                        error("call to 'resume' before 'invoke' with coroutine")
                        unitResult = null
                    }
                } else {
                    ResultChecks.throwOnFailure(frameResult)
                    // Packs the four key parts, in this fixed order, into the key of a
                    // KeyedSettings, which is forwarded together with the full settings.
                    val parts = arrayOfNulls<Any>(4)
                    val settings = value as ReminderSettings
                    parts[0] = settings.firstKeyPart
                    parts[1] = settings.secondKeyPart
                    parts[2] = settings.thirdKeyPart
                    parts[3] = settings.fourthKeyPart
                    val key = CommonUtils.asList(parts)
                    val arg = KeyedSettings(key, settings)
                    frame.label = 1
                    if (delegate.emit(arg, frame) === coroutineSuspended) {
                        unitResult = coroutineSuspended
                    }
                }
                return unitResult
            }
            else -> {
                val frame: SettingsEmitFrame
                if (continuation is SettingsEmitFrame && (continuation.label and Int.MIN_VALUE) != 0) {
                    frame = continuation
                    frame.label = continuation.label - Int.MIN_VALUE
                } else {
                    frame = SettingsEmitFrame(this, continuation)
                }
                val frameResult = frame.result
                val label = frame.label
                if (label != 0) {
                    if (label == 1) {
                        ResultChecks.throwOnFailure(frameResult)
                    } else {
                        error("call to 'resume' before 'invoke' with coroutine")
                        unitResult = null
                    }
                } else {
                    ResultChecks.throwOnFailure(frameResult)
                    val prefs = value as Preferences
                    // Each missing or null preference falls back to a fixed default, so an empty
                    // store still yields a complete ReminderSettings. A stored value of another
                    // type fails the cast.
                    val count = prefs.get(PrefKeys.COUNT) as Int? ?: 3
                    val activity = prefs.get(PrefKeys.ACTIVITY) as String? ?: "walk"
                    val duration = prefs.get(PrefKeys.DURATION) as Int? ?: 15
                    val startMinutes = prefs.get(PrefKeys.START_MINUTES) as Int? ?: 1320
                    val endMinutes = prefs.get(PrefKeys.END_MINUTES) as Int? ?: 420
                    val days = prefs.get(PrefKeys.DAYS) as Set<*>? ?: EmptySets.EMPTY
                    val theme = prefs.get(PrefKeys.THEME) as String? ?: "system"
                    val optionEnabled = prefs.get(PrefKeys.OPTION_ENABLED) as Boolean? ?: false
                    val firstTimeEnabled = prefs.get(PrefKeys.FIRST_TIME_ENABLED) as Boolean? ?: false
                    val firstTime = prefs.get(PrefKeys.FIRST_TIME) as Int? ?: 540
                    val secondTimeEnabled = prefs.get(PrefKeys.SECOND_TIME_ENABLED) as Boolean? ?: false
                    val secondTime = prefs.get(PrefKeys.SECOND_TIME) as Int? ?: 1140
                    // Arguments are positional, and several neighbours share a type (Int or
                    // Boolean), so a swapped pair would still compile; keep them in the
                    // constructor's order.
                    val settings = ReminderSettings(
                        count,
                        activity,
                        duration,
                        startMinutes,
                        endMinutes,
                        days,
                        theme,
                        optionEnabled,
                        firstTimeEnabled,
                        firstTime,
                        secondTimeEnabled,
                        secondTime,
                        0
                    )
                    frame.label = 1
                    if (delegate.emit(settings, frame) === coroutineSuspended) {
                        unitResult = coroutineSuspended
                    }
                }
                return unitResult
            }
        }
    }
}
