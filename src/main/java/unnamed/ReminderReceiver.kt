/*
 * Handles every broadcast sent to this receiver on one background scope that the whole process
 * shares. goAsync keeps the broadcast alive after onReceive returns, and the app container is
 * initialised first. A skip answer is handled here and its pending result finished in finally;
 * every other action goes to ReminderCoroutine, which must finish the pending result itself.
 */
package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import app.normal.NormalApplication
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The reminder alarms, the answers from a reminder's notification, and the boot, clock, zone and
 * update broadcasts. The broadcast is held open (goAsync) while ReminderCoroutine kind 4 runs, and
 * that body finishes it.
 */
class ReminderReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val container = (context.applicationContext as NormalApplication).container.value
        val pendingResult = goAsync()
        scope.launch {
            // The repository is set up first; should that fail, the work below fails in turn and
            // is logged there.
            runCatching { container.ensureInitialized() }
            val scheduler = container.syncManager.scheduler
            if (intent.action == ReminderScheduler.ACTION_SKIP) {
                try {
                    // Missing extras fall back to an empty key and notification id 0; a key
                    // without the task: prefix only cancels that notification.
                    scheduler.skip(intent.getStringExtra("recKey") ?: "", intent.getIntExtra("notification", 0))
                } catch (e: Exception) {
                    Log.w("NORMAL", "reminder failed: " + e.javaClass.simpleName)
                } finally {
                    pendingResult.finish()
                }
            } else {
                suspendCoroutineUninterceptedOrReturn<Any?> { ReminderCoroutine(intent, scheduler, pendingResult, it, 4).invoke(this, it) }
            }
        }
    }

    companion object {
        /**
         * SupervisorJob keeps one failed broadcast's coroutine from cancelling the scope that
         * later broadcasts use.
         */
        private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    }
}
