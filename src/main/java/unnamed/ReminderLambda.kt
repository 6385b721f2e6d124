/*
 * Launches GreetingCoroutine with 1 for on or 0 for off and does not wait for it; the action runs
 * at once, and only when the switch is turned on.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Onboarding's reminders switch: both reminders are turned on or off; turning them on also runs [action]. */
class ReminderLambda(private val action: () -> Any?, private val scope: CoroutineScope, private val settings: SettingsStore, kind: Int) : Callback {
    override fun invoke(value: Any?): Any? {
        val on = value as Boolean
        scope.launch { GreetingCoroutine(settings, if (on) 1 else 0)() }
        if (on) action()
        return Unit
    }
}
