/*
 * Drives MainActivity under Robolectric through its start screens: onboarding, the trial-ended
 * screen, licence key entry and moving between Today, Tasks and Settings. A test may first seed
 * preferences with stored, then launch builds the activity and wraps it in a ComposeHost, whose
 * render gives the screen as text lines. act runs taps or typing and then settles, so the next
 * assertion sees the screen those actions led to. After each test the activity is taken down and
 * the settings are reset.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.normal.MainActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class StartTest {
    private var controller: ActivityController<MainActivity>? = null

    @After
    fun end() {
        // When a test never launched, controller is null and the safe calls skip the whole
        // teardown.
        controller?.pause()?.stop()?.destroy()
        AppTestSupport.freshSettings()
    }

    private fun launch(): ComposeHost {
        // Runs before the activity is built, so whatever it sets is already in place when setup
        // creates the activity.
        StartLauncher.installedNow()
        // setup takes the activity through create, start and resume, so the first screen is
        // composed before settle.
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        StartLauncher.settle()
        return ComposeHost.of(controller!!.get())
    }

    private fun ComposeHost.act(action: ComposeHost.() -> Unit) {
        action()
        StartLauncher.settle()
    }

    /**
     * Must run before launch so the activity reads these values at start; runBlocking waits until
     * the edit is written.
     */
    private fun stored(vararg values: Preferences.Pair<*>) = runBlocking {
        AppTestSupport.container.settings.store.edit { it.putAll(*values) }
    }

    private fun assertShows(host: ComposeHost, vararg lines: String) {
        val screen = host.render()
        // Each expected text must equal a whole rendered line, not just appear inside one; a
        // failure prints the full screen.
        lines.forEach { assertTrue("no \"$it\" in\n$screen", screen.lines().contains(it)) }
    }

    @Test
    fun firstStartShowsOnboarding() {
        assertShows(launch(), "One calm day at a time", "Step 1 of 3", "[button] Continue")
    }

    @Test
    fun finishedOnboardingSavesItsChoicesAndShowsToday() {
        val host = launch()
        host.act { tap("Continue") }
        host.act { type("Type a task", "Pay rent"); tap("Done (keyboard)") }
        assertShows(host, "Pay rent", "Step 2 of 3")
        host.act { tap("Continue") }
        // The "2" tapped on the last onboarding step is what reads back below as settings.count.
        host.act { tap("2") }
        host.act { tap("Let's start") }
        assertShows(host, "(x) Today", "Pay rent")
        val settings = runBlocking { AppTestSupport.container.settings.values.first() }
        assertEquals(2, settings.count)
        assertTrue(settings.optionEnabled)
    }

    @Test
    fun endedTrialShowsTheEndedScreen() {
        // Stores secondValue as a moment 31 days before now (31 × 86,400,000 = 2,678,400,000 ms),
        // which the app treats as an ended trial.
        stored(PrefKeys.secondValue to System.currentTimeMillis() - 31 * 86_400_000L)
        assertShows(launch(), "Your trial has ended", "[button] Buy a licence", "[button] I have a key")
    }

    @Test
    fun aWrongKeyKeepsTheTrialEnded() {
        stored(PrefKeys.secondValue to System.currentTimeMillis() - 31 * 86_400_000L)
        val host = launch()
        host.act { tap("I have a key") }
        host.act { type("Licence key", "not-a-key"); tap("Activate") }
        assertShows(host, "Your trial has ended", "That key doesn't look right. Check it and try again.")
    }

    @Test
    fun navigationReachesTasksAndSettingsAndBack() {
        // With OPTION_ENABLED stored, launch lands on Today directly instead of onboarding, as the
        // next assertion shows.
        stored(PrefKeys.OPTION_ENABLED to true)
        val host = launch()
        assertShows(host, "(x) Today")
        host.act { tap("Tasks") }
        assertShows(host, "(x) Tasks", "[button] Back")
        host.act { tap("Settings") }
        assertShows(host, "(x) Settings")
        // Back from Settings returns to Today, not to Tasks, although Settings was reached from
        // Tasks.
        host.act { back() }
        assertShows(host, "(x) Today")
    }

    @Test
    fun todayIsBuiltAgainOnTheWayBackFromTasks() {
        stored(PrefKeys.OPTION_ENABLED to true)
        val host = launch()
        host.act { tap("What needs doing?") }
        host.act { type("Title", "Pay rent"); tap("Save") }
        assertShows(host, "[ ] Pay rent")
        host.act { tap("Tasks") }
        host.act { tap("Mark as done: Pay rent") }
        // Today must show the task as done, so it cannot keep the state it had before Tasks was
        // opened.
        host.act { tap("Today") }
        assertShows(host, "[x] Pay rent")
    }
}
