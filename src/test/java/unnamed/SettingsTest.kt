package unnamed

import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.AppTestSupport.container

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val settings get() = container.settings

    private fun current() = runBlocking { settings.values.first() }

    @After
    fun end() = AppTestSupport.freshSettings()

    @Test
    fun readsDefaultsFromAnEmptyFile() {
        with(current()) {
            assertEquals(listOf(3, "walk", 15, 1320, 420, emptySet<String>(), "system", false), listOf(count, activity, duration, startMinutes, endMinutes, days, theme, optionEnabled))
            assertEquals(listOf(false, 540, false, 1140), listOf(firstTimeEnabled, firstTime, secondTimeEnabled, secondTime))
        }
    }

    @Test
    fun turnsBothRemindersOnAndOff() = runBlocking {
        GreetingCoroutine(settings, 1).invoke()
        assertEquals(listOf(true, true), current().let { listOf(it.isEnabled("morning"), it.isEnabled("evening")) })
        GreetingCoroutine(settings, 0).invoke()
        assertEquals(listOf(false, false), current().let { listOf(it.isEnabled("morning"), it.isEnabled("evening")) })
    }

    @Test
    fun storesReminderTimesUnderTheirKeys() = runBlocking {
        settings.store.edit { it[ReminderKeys.morningMinutes] = 480; it[ReminderKeys.otherMinutes] = 1200 }
        assertEquals(listOf(480, 1200), current().let { listOf(it.timeFor("morning"), it.timeFor("evening")) })
    }

    @Test
    fun setsQuietHoursOneEndAtATimeClampedToTheDay() = runBlocking {
        val state = MutableStateFlow(current())
        LoadPageContinuation(settings, 1500, state).loadNext()
        assertEquals(listOf(1439, 420), current().let { listOf(it.startMinutes, it.endMinutes) })
        state.value = current()
        LoadPageContinuation(settings, -5, state).loadPrevious()
        assertEquals(listOf(1439, 0), current().let { listOf(it.startMinutes, it.endMinutes) })
    }

    @Test
    fun turnsSuggestionTypesOffAndOn() = runBlocking {
        settings.setValue("move", false)
        settings.setValue("good", false)
        assertEquals(setOf("move", "good"), current().days)
        settings.setValue("move", true)
        assertEquals(setOf("good"), current().days)
    }

    @Test
    fun keepsTheInstallIdAndFiredReminders() = runBlocking {
        val id = settings.getOrCreateId()
        assertEquals(id, settings.getOrCreateId())
        assertEquals(null, settings.readReminderFired("2024-05-06:task"))
        settings.setReminderFired("2024-05-06:task", true)
        assertEquals(true, settings.readReminderFired("2024-05-06:task"))
    }
}
