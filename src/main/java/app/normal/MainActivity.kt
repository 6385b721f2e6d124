/*
 * Builds the app's one screen: it makes a task store over the shared container and fills three
 * observable states (settings, readiness, trial status) from coroutines. It then hands those
 * states, with the container and store, to the root content. Every coroutine runs on the main
 * thread and ends with the activity, and the store's own scope is cancelled with it.
 */
package app.normal

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.ComponentActivity
import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import unnamed.ComposeHost
import unnamed.MutableState
import unnamed.TaskSheetContent
import unnamed.TaskStore

/**
 * The launcher activity: it takes the container from the application, makes the view model, and shows the root
 * content, which follows the settings (theme, onboarding), whether the app is ready, and the trial status.
 */
class MainActivity : ComponentActivity() {
    /**
     * Each block is posted to a handler on the main looper, so collectors and initialization touch
     * the states on the main thread; the SupervisorJob keeps one failing child from cancelling the
     * others.
     */
    private val scope = CoroutineScope(SupervisorJob() + Executor { Handler(Looper.getMainLooper()).post(it) }.asCoroutineDispatcher())
    private lateinit var store: TaskStore

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = (application as NormalApplication).container.value
        store = TaskStore(container)
        // Settings and status stay null until their flows emit a first value, and ready starts
        // false.
        val settings = MutableState(null)
        val ready = MutableState(false)
        val status = MutableState(null)
        scope.launch { container.settings.values.collect { settings.value = it } }
        scope.launch { container.licences.entries.collect { status.value = it } }
        // Ready turns true only after the container is initialized and then the trial status is
        // fetched, in that order; if either throws, ready stays false.
        scope.launch {
            container.ensureInitialized()
            container.licence.fetchTrialStatus(System.currentTimeMillis())
            ready.value = true
        }
        ComposeHost.setContent(this, TaskSheetContent(settings, container, store, ready, status))
    }

    /** Back in the app, the day is built again (a reminder's action may have changed it meanwhile). */
    override fun onResume() {
        super.onResume()
        store.refresh()
    }

    /** Back goes to the screen's own back handling (a dialog, a step, a screen) before it leaves the app. */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // A null host, or a back() that does not return true, hands back to the system.
        if (ComposeHost.of(this)?.back() != true) {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        scope.cancel()
        // The activity made the store, so it also cancels the store's scope here.
        store.scope.cancel()
        super.onDestroy()
    }
}
