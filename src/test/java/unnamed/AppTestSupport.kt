/*
 * Gives tests the running NormalApplication, its container, and two SQL helpers. The helpers go
 * through the same database handle as the repository's reminderDao, so they see the rows the app
 * wrote.
 */
package unnamed

import app.normal.NormalApplication
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment

/** The Application Robolectric built from the manifest, its container, and SQL on its database. */
object AppTestSupport {
    val app get() = RuntimeEnvironment.getApplication() as NormalApplication

    val container: ActionRepository get() = app.container.value

    /**
     * The settings store is one per process, as the preferencesDataStore delegate keeps it; after a
     * test it is let go, so the next test's application opens its own file.
     */
    fun freshSettings() {
        DataStoreHolder.delegate.instance = null
    }

    /**
     * Each result row becomes its columns' text joined by "|", with SQL NULL written as "null".
     * For example, a task titled Pay the bill, with importance 2 and no due date, reads "Pay the
     * bill|2|null".
     */
    fun rows(sql: String): List<String> = runBlocking {
        @Suppress("UNCHECKED_CAST")
        DbRunner.execute({ db: Database ->
            db.prepare(sql).use { val rows = ArrayList<String>(); while (it.step()) rows.add((0 until it.getColumnCount()).joinToString("|") { c -> it.getText(c) ?: "null" }); rows }
        }, container.repository.reminderDao.database, true, false) as List<String>
    }

    /**
     * Every statement runs in the order given, inside a single DbRunner.execute call.
     */
    fun exec(vararg sql: String) = runBlocking {
        DbRunner.execute({ db: Database -> sql.forEach { SqlRunner.execute(db, it) } }, container.repository.reminderDao.database, false, true)
    }
}
