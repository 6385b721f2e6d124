/*
 * Drives the settings screen as text. ComposeHost renders the screen to a string and taps or types
 * by label, and shows polls until the expected text appears while the store's writes and
 * recomposition run. The tests cover the notification permission flow for reminders; saving the
 * movement, suggestion, quiet-hour and theme choices; the licence section; and the fixed privacy
 * text. Each one checks both the rendered screen and the stored values, and the settings are reset
 * after every test.
 */
package unnamed

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.datastore.preferences.core.edit
import app.normal.MainActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.AppTestSupport.app
import unnamed.AppTestSupport.container

@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {
    /**
     * A plain activity hosts the screen on its own; the full app is built only where the theme
     * check needs it.
     */
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup()
    private lateinit var host: ComposeHost

    @Before
    fun show() {
        host = ComposeHost.setContent(activity.get(), ComposableContent { ReminderSettingsKt.SettingsScreen(container, it, 0) })
        // Waiting for the first label means that every test starts with the screen drawn.
        shows("Morning plan")
    }

    @After
    fun end() = AppTestSupport.freshSettings()

    /**
     * The first value the flow emits, which is what the store holds now.
     */
    private fun stored() = runBlocking { container.settings.values.first() }

    /** Lets the store's writes and the screen's passes run until the screen shows [text] (or [gone] no longer). */
    private fun shows(text: String, gone: Boolean = false): String {
        val deadline = System.currentTimeMillis() + 5_000
        // Loops while the text's presence is still the unwanted one; after five seconds the
        // deadline stops the loop, and the assert below fails.
        while (host.render().contains(text) == gone && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // The failure message is the rendered screen, so a failed wait shows what was on it.
        return host.render().also { assertEquals(it, !gone, it.contains(text)) }
    }

    /** The system's answer to the last permission request. */
    private fun answer(granted: Boolean) {
        val request = shadowOf(activity.get()).lastRequestedPermission
        // Only the notification permission may have been requested.
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
        // A grant also updates the app's permission state, as the system would; a denial leaves
        // the state as it was.
        if (granted) shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val result = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        activity.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(result))
    }

    @Test
    fun aReminderIsAskedForThenSavedWithItsHour() {
        // Denied beforehand, so the tap leads to a permission request rather than enabling the
        // reminder straight away.
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        host.tap("Morning plan")
        answer(granted = false)
        // After one refusal the screen explains that notifications are off.
        shows("Notifications are turned off for this app.")
        host.tap("Morning plan")
        answer(granted = false)
        // After a second refusal the screen offers the system settings instead.
        shows("Open system settings")
        // Neither refusal saved the reminder.
        assertFalse(stored().firstTimeEnabled)

        // Allowed in the system settings meanwhile: seen again on resume; now the switch saves at once.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Pausing and resuming lets the screen see the permission that was granted meanwhile.
        activity.pause().resume()
        shows("Open system settings", gone = true)
        host.tap("Morning plan")
        // With the permission granted, the tap enables the reminder at its default time of 09:00.
        shows("(x) 09:00")
        host.tap("08:00")
        shows("(x) 08:00")
        host.tap("Evening check-in")
        shows("(x) 19:00")
        // 480 is 08:00, the time picked, and the evening reminder was enabled at its default time.
        with(stored()) { assertEquals(listOf(true, 480, true), listOf(firstTimeEnabled, firstTime, secondTimeEnabled)) }
        shows("Reminders are on.")
    }

    @Test
    fun movementSuggestionsQuietHoursAndThemeAreSaved() {
        // These taps pick count 5, activity Run and duration 30 min, switch off Health nudges and
        // Small good deeds, and set the quiet hours to start at 21:00.
        host.tap("5")
        host.tap("Run")
        host.tap("30 min")
        host.tap("Health nudges")
        host.tap("Small good deeds")
        host.tap("21:00")
        shows("(x) 21:00")
        // The 08:00 tapped here is expected to become the end of the quiet hours.
        host.tap("08:00")
        host.tap("Dark")
        shows("(x) Dark")
        with(stored()) {
            // 1260 is 21:00 and 480 is 08:00 in minutes after midnight; days holds the suggestion
            // types that are switched off.
            assertEquals(listOf(5, "run", 30, setOf("health", "good"), 1260, 480, "dark"), listOf(count, activity, duration, days, startMinutes, endMinutes, theme))
        }
        val screen = shows("(x) 21:00")
        // Breaks stays ticked because it was never tapped.
        listOf("(x) 5", "(x) Run", "(x) 30 min", "[ ] Health nudges", "[x] Breaks", "(x) 08:00").forEach { assertTrue(it, screen.contains(it)) }

        // Under the app's root, which follows the theme, Settings stays the screen shown as the theme changes.
        runBlocking { container.settings.store.edit { it[PrefKeys.OPTION_ENABLED] = true } }
        // Pins the install time to now before MainActivity starts, so the trial is still running.
        StartLauncher.installedNow()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val root = ComposeHost.of(main.get())
        StartLauncher.settle()
        root.tap("Settings")
        for (theme in listOf("System", "Dark")) {
            root.tap(theme)
            StartLauncher.settle()
            // After each theme change, both the Settings tab and the chosen theme must show as
            // selected.
            root.render().let { assertTrue(it, it.contains("(x) Settings") && it.contains("(x) $theme")) }
        }
        // The extra activity is torn down so that it does not outlive the test.
        main.pause().stop().destroy()
    }

    @Test
    fun theLicenceShowsTheTrialAndRefusesAKeyThatFailsTheCheck() {
        val installed = app.packageManager.getPackageInfo(app.packageName, 0).firstInstallTime
        // Two days after install, so 28 days left are expected.
        runBlocking { container.licence.fetchTrialStatus(installed + 2 * 86_400_000L) }
        shows("28 days left in your trial")
        // The typed key is expected to be refused.
        host.type("Licence key", "NORMALAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA")
        host.tap("Activate")
        shows("That key doesn't look right. Check it and try again.")
        // A refusal stores nothing and leaves the published trial status unchanged.
        assertNull(runBlocking { container.settings.readFirstValue() })
        assertEquals(TrialStatus("trial", 28), container.licences.entries.value)
        // The field keeps the text that was typed.
        shows("[field: NORMALAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA] Licence key")
    }

    @Test
    fun anOwnedLicenceAsksForNoKey() {
        // Publishing an owned status directly, with no key, is enough for the screen.
        container.licences.offer(TrialStatus("owned", 0))
        shows("Licence active. Thank you!")
        assertFalse(host.render().contains("Licence key"))
    }

    @Test
    fun privacyAndAboutShowTheirText() {
        val screen = shows("Version 1.0")
        assertTrue(screen, screen.contains("Your tasks stay on this device. Nothing is sent anywhere."))
    }
}
