/*
 * Checks the trial clock and the key check of the licence service. Each test pins the package's
 * first install time beforehand, and the settings are reset afterwards. fetchTrialStatus gets
 * explicit times so the day counts are exact, and the tests expect the second and third stored
 * values to hold the install time and the latest time seen. Keys built by unsignedKey have the
 * right form but no valid signature, so parsing, the ownership check and the stored state must all
 * reject them.
 */
package unnamed

import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.AppTestSupport.app
import unnamed.AppTestSupport.container

@RunWith(RobolectricTestRunner::class)
class LicenceTest {
    /**
     * A fixed time in epoch milliseconds; every test measures from it in whole days.
     */
    private val installed = 1_700_000_000_000L
    private val day = 86_400_000L

    /**
     * Blocks on the suspend call, so tests compare the returned statuses directly.
     */
    private fun status(now: Long) = runBlocking { container.licence.fetchTrialStatus(now) }

    /** A key of the right form (NORMAL, then 68 bytes in Base32) whose signature is not one the app's key made. */
    private fun unsignedKey(): String {
        val alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567"
        // Each byte becomes eight binary digits padded on the left with zeros, giving 544 bits.
        val bits = ByteArray(68) { (it * 37 + 11).toByte() }.joinToString("") { String.format("%8s", Integer.toBinaryString(it.toInt() and 0xff)).replace(' ', '0') }
        // The bits are padded with zeros to a multiple of five (545 here), and each group of five
        // picks one letter, giving 109 characters after the prefix.
        return "NORMAL" + bits.padEnd((bits.length + 4) / 5 * 5, '0').chunked(5).joinToString("") { alphabet[it.toInt(2)].toString() }
    }

    @Before
    fun install() {
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).firstInstallTime = installed
    }

    @After
    fun end() = AppTestSupport.freshSettings()

    @Test
    fun trialCountsDownFromTheFirstLaunchAndIsPublished() = runBlocking {
        // One day after install leaves 29 of 30 days, and the licences flow publishes the same
        // status.
        assertEquals(TrialStatus("trial", 29), status(installed + day))
        assertEquals(TrialStatus("trial", 29), container.licences.entries.value)
        assertEquals(listOf(installed, installed + day), listOf(container.settings.readSecondValue(), container.settings.readThirdValue()))
    }

    @Test
    fun trialEndsThirtyDaysAfterTheFirstLaunch() {
        // One millisecond short of day 30 still counts as one day left, so the days round up; at
        // exactly 30 days the trial has ended.
        assertEquals(TrialStatus("trial", 1), status(installed + 30 * day - 1))
        assertEquals(TrialStatus("ended", 0), status(installed + 30 * day))
    }

    @Test
    fun settingTheClockBackDoesNotExtendTheTrial() {
        // After a status at day 20, a call at day 5 still reports 10 days, so moving the clock
        // back gives no days back.
        assertEquals(TrialStatus("trial", 10), status(installed + 20 * day))
        assertEquals(TrialStatus("trial", 10), status(installed + 5 * day))
    }

    @Test
    fun aKeyThatFailsTheSignatureCheckIsRefusedAndChangesNothing() = runBlocking {
        val key = unsignedKey()
        // The variants are the unsigned key, the bare prefix, a different prefix, the key cut
        // short by eight characters, and the key with a character outside the alphabet appended.
        for (bad in listOf(key, "NORMAL", "OTHER" + key.substring(6), key.dropLast(8), "$key!")) {
            assertNull(AppUtils.parseLicenceKey(bad))
            assertFalse(container.licence.checkOwnership(bad))
        }
        // Nothing was stored and the trial still has its full 30 days.
        assertNull(container.settings.readFirstValue())
        assertEquals(TrialStatus("trial", 30), status(installed))
    }

    @Test
    fun aStoredKeyOwnsTheAppOnlyIfItsSignatureHolds() = runBlocking {
        // Writes the unsigned key straight into the settings store, so the ownership check at
        // status time is the only thing left to refuse it; 31 days on, the trial is expected to
        // have ended.
        PreferenceEdits.edit(container.settings.store, StoreIdAction(2, null, unsignedKey()))
        assertEquals(TrialStatus("ended", 0), status(installed + 31 * day))
    }
}
