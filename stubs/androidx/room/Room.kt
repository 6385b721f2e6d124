// Stand-in for androidx.room.Room and RoomDatabase with its Builder (room-runtime), over
// android.database.sqlite: opens the file, creates or migrates the schema through the generated
// open delegate, and checks the schema identity on open.
package androidx.room

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import androidx.room.migration.Migration
import unnamed.Database
import unnamed.DatabaseOpenDelegate

object Room {
    /**
     * Room itself rejects a null or blank name, but this stub accepts null, which SQLiteOpenHelper
     * opens as an in-memory database.
     */
    @JvmStatic
    fun <T : RoomDatabase> databaseBuilder(context: Context, klass: Class<T>, name: String?): RoomDatabase.Builder<T> =
        RoomDatabase.Builder(context, klass, name)
}

abstract class RoomDatabase {
    private lateinit var helper: SQLiteOpenHelper

    /** The generated subclass supplies the schema: its version, identity and DDL. */
    protected abstract fun createOpenDelegate(): DatabaseOpenDelegate

    class Builder<T : RoomDatabase>(private val context: Context, private val klass: Class<T>, private val name: String?) {
        private val migrations = ArrayList<Migration>()

        fun addMigrations(vararg migrations: Migration): Builder<T> {
            this.migrations.addAll(migrations)
            return this
        }

        /**
         * Room takes the canonical name and turns the dots of nesting into underscores
         * (Outer_Db_Impl), but klass.name keeps the $, so a nested database class finds no match
         * here.
         */
        @Suppress("UNCHECKED_CAST")
        fun build(): T {
            // As Room does, the implementation is the generated class named <Database>_Impl.
            val database = Class.forName(klass.name + "_Impl").getDeclaredConstructor().newInstance() as T
            database.helper = OpenHelper(context, name, database.createOpenDelegate(), migrations.toList())
            return database
        }
    }

    /** Runs the block on the open connection; the first call opens (creates or migrates) the file. */
    fun <R> useConnection(block: (Database) -> R): R = block(Database(helper.writableDatabase))

    fun close() = helper.close()

    private class OpenHelper(
        context: Context,
        name: String?,
        private val delegate: DatabaseOpenDelegate,
        private val migrations: List<Migration>,
    ) : SQLiteOpenHelper(context, name, null, delegate.version) {

        // Room writes the identity hash in onCreate, but here it is first written by onOpen, after
        // the schema check passes.
        override fun onCreate(db: SQLiteDatabase) {
            val connection = Database(db)
            delegate.createAllTables(connection)
            delegate.onCreate(connection)
        }

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
            val path = migrationPath(oldVersion, newVersion)
                ?: throw IllegalStateException(
                    "A migration from $oldVersion to $newVersion was required but not found. Please provide the " +
                        "necessary Migration path via RoomDatabase.Builder.addMigration(...)."
                )
            val connection = Database(db)
            delegate.onPreMigrate(connection)
            path.forEach { it.migrate(connection) }
            val result = delegate.onValidateSchema(connection)
            check(result.isValid) { "Migration didn't properly handle: ${result.expectedFoundMsg}" }
            delegate.onPostMigrate(connection)
            writeIdentity(connection)
        }

        // migrationPath only walks upward, so a downgrade finds no path and throws, where Room
        // follows migrations whose end is below their start.
        override fun onDowngrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = onUpgrade(db, oldVersion, newVersion)

        override fun onOpen(db: SQLiteDatabase) {
            val connection = Database(db)
            val identity = readIdentity(connection)
            if (identity != null) {
                check(identity == delegate.identityHash || identity == delegate.legacyIdentityHash) {
                    "Room cannot verify the data integrity. Looks like you've changed schema but forgot to update " +
                        "the version number. Expected identity hash: ${delegate.identityHash}, found: $identity"
                }
            } else {
                // A file without Room's identity table is accepted only if its schema matches.
                val result = delegate.onValidateSchema(connection)
                check(result.isValid) { "Pre-packaged database has an invalid schema: ${result.expectedFoundMsg}" }
                delegate.onPostMigrate(connection)
                writeIdentity(connection)
            }
            delegate.onOpen(connection)
        }

        /** Follows the migrations from one version upwards, each time taking the longest step. */
        private fun migrationPath(from: Int, to: Int): List<Migration>? {
            val path = ArrayList<Migration>()
            var version = from
            while (version != to) {
                val next = migrations.filter { it.startVersion == version && it.endVersion <= to && it.endVersion > version }
                    .maxByOrNull { it.endVersion } ?: return null
                path.add(next)
                version = next.endVersion
            }
            return path
        }

        private fun readIdentity(connection: Database): String? {
            connection.prepare("SELECT 1 FROM sqlite_master WHERE type = 'table' AND name = 'room_master_table'").use {
                if (!it.step()) return null
            }
            connection.prepare("SELECT identity_hash FROM room_master_table WHERE id = 42 LIMIT 1").use {
                return if (it.step()) it.getText(0) else null
            }
        }

        private fun writeIdentity(connection: Database) {
            connection.sqlite.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
            connection.sqlite.execSQL(
                "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, ?)",
                arrayOf(delegate.identityHash)
            )
        }
    }
}
