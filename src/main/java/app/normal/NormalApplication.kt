/*
 * Owns the single app container and, at start, initializes it and begins rescheduling reminders
 * whenever the reminder settings change. Both jobs run on Dispatchers.Default under a
 * SupervisorJob.
 */
package app.normal

import android.app.Application
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import unnamed.ActionRepository
import unnamed.KeyedSettings
import unnamed.MultiStepCoroutine

/** The application: it owns the app container and keeps the reminders in step with the settings. */
class NormalApplication : Application() {
    /**
     * lazy's default mode is synchronized, so the activity and this class's coroutines all get the
     * same container.
     */
    val container: Lazy<ActionRepository> = lazy { ActionRepository(this) }

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    override fun onCreate() {
        super.onCreate()
        scope.launch { container.value.ensureInitialized() }
        // Settings changes, keyed by their reminder part, reach onSettingsChanged (MultiStepCoroutine kind 11).
        scope.launch { suspendCoroutineUninterceptedOrReturn<Any?> { MultiStepCoroutine(this@NormalApplication, it, 11).invoke(null, it) } }
    }

    /** The reminder settings changed: the reminders are scheduled again. */
    suspend fun onSettingsChanged(settings: KeyedSettings) {
        container.value.syncManager.reschedule(settings.settings)
    }
}
