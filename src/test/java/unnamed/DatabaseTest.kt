/*
 * Checks how the app's Room database file normal.db opens in three cases: fresh at schema version
 * 2, migrated from a hand-built version 1 file, and refused when the migrated schema or the stored
 * identity hash does not match. The database opens on the first query made through AppTestSupport,
 * so a test that writes its own file does so before that first query. Room's own error messages
 * are matched by prefix.
 */
package unnamed

import android.database.sqlite.SQLiteDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DatabaseTest {
    private val app get() = AppTestSupport.app

    private fun query(sql: String) = AppTestSupport.rows(sql)

    @After
    fun end() = AppTestSupport.freshSettings()

    /** A version 1 file: the tables before the easy day, with one task. */
    private fun writeVersion1(withPlan: Boolean) {
        // The databases folder may not exist yet in a fresh application, so it is created before
        // the file is opened.
        val file = app.getDatabasePath("normal.db").apply { parentFile!!.mkdirs() }
        // use closes this raw handle before Room opens the same file.
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            db.execSQL("CREATE TABLE `task` (`id` TEXT NOT NULL, `owner_id` TEXT, `title` TEXT NOT NULL, `importance` INTEGER NOT NULL DEFAULT 1, `due_date` TEXT, `estimate_minutes` INTEGER, `status` TEXT NOT NULL DEFAULT 'open', `completed_at` INTEGER, `postponed_count` INTEGER NOT NULL DEFAULT 0, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `deleted_at` INTEGER, `version` INTEGER NOT NULL DEFAULT 1, `device_id` TEXT NOT NULL, PRIMARY KEY(`id`))")
            db.execSQL("CREATE INDEX `idx_task_status_due` ON `task` (`status`, `due_date`)")
            if (withPlan) db.execSQL("CREATE TABLE `daily_plan` (`plan_date` TEXT NOT NULL, `owner_id` TEXT, `time_zone` TEXT NOT NULL, `completed_at` INTEGER, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `version` INTEGER NOT NULL DEFAULT 1, `device_id` TEXT NOT NULL, PRIMARY KEY(`plan_date`))")
            db.execSQL("CREATE TABLE `daily_action` (`id` TEXT NOT NULL, `owner_id` TEXT, `plan_date` TEXT NOT NULL, `slot` TEXT NOT NULL, `action_type` TEXT NOT NULL, `task_id` TEXT, `action_key` TEXT, `minutes` INTEGER, `state` TEXT NOT NULL DEFAULT 'open', `completed_at` INTEGER, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `version` INTEGER NOT NULL DEFAULT 1, `device_id` TEXT NOT NULL, PRIMARY KEY(`id`))")
            db.execSQL("CREATE INDEX `idx_daily_action_date` ON `daily_action` (`plan_date`)")
            db.execSQL("CREATE INDEX `idx_daily_action_task` ON `daily_action` (`task_id`)")
            db.execSQL("CREATE TABLE `activity_session` (`id` TEXT NOT NULL, `owner_id` TEXT, `session_date` TEXT NOT NULL, `activity` TEXT NOT NULL, `minutes` INTEGER NOT NULL, `source` TEXT NOT NULL, `daily_action_id` TEXT, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `deleted_at` INTEGER, `version` INTEGER NOT NULL DEFAULT 1, `device_id` TEXT NOT NULL, PRIMARY KEY(`id`))")
            db.execSQL("CREATE INDEX `idx_activity_session_date` ON `activity_session` (`session_date`)")
            db.execSQL("CREATE TABLE `recommendation_event` (`id` TEXT NOT NULL, `rec_key` TEXT NOT NULL, `kind` TEXT NOT NULL, `event_type` TEXT NOT NULL, `at_ms` INTEGER NOT NULL, `until_ms` INTEGER, `device_id` TEXT NOT NULL, PRIMARY KEY(`id`))")
            db.execSQL("CREATE INDEX `idx_rec_event_at` ON `recommendation_event` (`at_ms`)")
            db.execSQL("CREATE INDEX `idx_rec_event_key` ON `recommendation_event` (`rec_key`)")
            // room_master_table carries a hash that differs from the current schema's; the
            // migration test shows this does not stop the open.
            db.execSQL("CREATE TABLE room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
            db.execSQL("INSERT INTO room_master_table VALUES(42, 'version-1-hash')")
            db.execSQL("INSERT INTO task (id, title, created_at, updated_at, device_id) VALUES ('t1', 'Pay the bill', 1, 1, 'd')")
            // user_version 1 makes Room treat the file as version 1 and migrate it to version 2.
            db.version = 1
        }
    }

    @Test
    fun opensNormalDbAtSchemaVersion2() {
        assertEquals(listOf("2"), query("PRAGMA user_version"))
        assertEquals(listOf("2f3ea47f062840790bfb1a679c5494f6"), query("SELECT identity_hash FROM room_master_table"))
        assertEquals(
            listOf("activity_session", "daily_action", "daily_plan", "easy_day", "easy_day_move", "recommendation_event", "task"),
            query("SELECT name FROM sqlite_master WHERE type = 'table' AND name NOT IN ('room_master_table', 'android_metadata') ORDER BY name"),
        )
        assertTrue(app.getDatabasePath("normal.db").exists())
    }

    @Test
    fun migratesVersion1KeepingItsRows() {
        writeVersion1(withPlan = true)
        // The task row written by hand survives the migration, and the two easy day tables are
        // added beside it.
        assertEquals(listOf("Pay the bill"), query("SELECT title FROM task"))
        assertEquals(listOf("2"), query("PRAGMA user_version"))
        assertEquals(listOf("easy_day", "easy_day_move"), query("SELECT name FROM sqlite_master WHERE type = 'table' AND name LIKE 'easy_day%' ORDER BY name"))
    }

    @Test
    fun refusesAMigratedSchemaThatFailsValidation() {
        // Without daily_plan, the migrated schema lacks a table Room expects, so validation fails
        // and names daily_plan.
        writeVersion1(withPlan = false)
        val failure = runCatching { query("SELECT 1") }.exceptionOrNull()
        assertTrue(failure is IllegalStateException && failure.message!!.startsWith("Migration didn't properly handle: daily_plan("))
    }

    @Test
    fun refusesAFileWithAnotherIdentity() {
        query("SELECT 1")
        // Closing the repository's handle makes the next query open the file again, which is when
        // Room compares the stored hash with its own.
        app.container.value.repository.reminderDao.database.close()
        SQLiteDatabase.openDatabase(app.getDatabasePath("normal.db").path, null, 0).use {
            // The raw handle changes only the stored hash and leaves the tables as they were, so
            // the refusal comes from the identity check alone.
            it.execSQL("UPDATE room_master_table SET identity_hash = 'changed'")
        }
        val failure = runCatching { query("SELECT 1") }.exceptionOrNull()
        assertTrue(failure is IllegalStateException && failure.message!!.startsWith("Room cannot verify the data integrity"))
    }
}
