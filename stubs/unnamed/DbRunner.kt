// Stand-in for Room's DBUtil.performSuspending: runs a statement block on the database's
// connection off the caller's thread, inside a transaction when asked.
package unnamed

import androidx.room.RoomDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object DbRunner {
    @JvmStatic
    suspend fun execute(block: Any, db: RoomDatabase, readOnly: Boolean, inTransaction: Boolean): Any? {
        @Suppress("UNCHECKED_CAST")
        val body = block as (Database) -> Any?
        return withContext(Dispatchers.IO) {
            db.useConnection { connection ->
                if (!inTransaction) {
                    body(connection)
                } else {
                    val sqlite = connection.sqlite
                    if (readOnly) sqlite.beginTransactionNonExclusive() else sqlite.beginTransaction()
                    try {
                        body(connection).also { sqlite.setTransactionSuccessful() }
                    } finally {
                        sqlite.endTransaction()
                    }
                }
            }
        }
    }
}
