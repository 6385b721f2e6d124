/*
 * Checks the application container built from the manifest: its action catalog, that initialising
 * twice keeps one device id, and that reminder alarms follow the settings. Alarms are read from
 * Robolectric's shadow AlarmManager, which records each scheduled PendingIntent.
 */
package unnamed

import android.app.AlarmManager
import app.normal.NormalApplication
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AppTestSupport.app
import unnamed.AppTestSupport.container

@RunWith(RobolectricTestRunner::class)
class ContainerTest {
    @After
    fun end() = AppTestSupport.freshSettings()

    /** The reminder kinds with an alarm, once the application's watcher has had [count] of them scheduled. */
    private fun scheduledReminders(count: Int): List<String> {
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        // Alarms may appear after this call starts, so it polls every 20 ms for up to 5 seconds
        // until the count matches. After the deadline it returns whatever is scheduled, so a
        // failing assertion shows the actual kinds.
        val deadline = System.currentTimeMillis() + 5_000
        while (alarms.scheduledAlarms.size != count && System.currentTimeMillis() < deadline) Thread.sleep(20)
        // Each alarm's kind comes from the "kind" extra of the intent its PendingIntent wraps.
        // Sorting makes the list independent of the scheduling order, and a missing extra throws.
        return alarms.scheduledAlarms.map { shadowOf(it.operation).savedIntent.getStringExtra("kind")!! }.sorted()
    }

    @Test
    fun theManifestsApplicationReadsTheActionCatalog() {
        assertTrue(RuntimeEnvironment.getApplication() is NormalApplication)
        with(container.actionCatalog) {
            assertEquals(listOf(6, 6, 5, 5), listOf(good.size, health.size, activities.size, historyDays))
            assertEquals(listOf("good.thank", "health.water", "walk"), listOf(good[0].key, health[0].key, activities[0].key))
        }
    }

    @Test
    fun initialisesTheRepositoryOnce() = runBlocking {
        container.ensureInitialized()
        val id = container.repository.deviceId
        container.ensureInitialized()
        assertEquals(id, container.repository.deviceId)
        // The settings store hands out the same id the repository took, so the id is created once
        // and shared.
        assertEquals(id, container.settings.getOrCreateId())
    }

    @Test
    fun schedulesRemindersAsTheSettingsChange() = runBlocking {
        GreetingCoroutine(container.settings, 1).invoke()
        assertEquals(listOf("evening", "morning"), scheduledReminders(2))
        container.settings.setValue("evening", false)
        assertEquals(listOf("morning"), scheduledReminders(1))
    }
}
