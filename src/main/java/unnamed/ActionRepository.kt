/*
 * Builds the app's shared data objects from one Context. It reads the action catalog from a
 * bundled JSON asset, opens the Room database with its 1-to-2 migration, and gives settings and
 * catalog to the reminder repository, which the sync and emoji metadata objects then share. Setup
 * of the reminder repository waits until ensureInitialized is called.
 */
package unnamed

import android.content.Context
import androidx.room.Room
import app.normal.data.db.NormalDatabase
import java.util.Objects
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.json.JSONObject

class ActionRepository(context: Context) {
    val settings = SettingsStore(context)
    val actionCatalog: ActionCatalog = run {
        val json = context.assets.open("actions.json").bufferedReader().use { it.readText() }
        val obj = JSONObject(json)
        // getJSONArray throws JSONException if any of the three arrays is missing, which fails
        // construction.
        ActionCatalog(obj.getJSONArray("good").toItemList(), obj.getJSONArray("health").toItemList(), obj.getJSONArray("activities").toItemList(), 5)
    }
    val repository = ReminderRepository(Room.databaseBuilder<NormalDatabase>(context.applicationContext, NormalDatabase::class.java, "normal.db").addMigrations(MIGRATION_1_2).build(), settings, actionCatalog)
    val dependencies = Dependencies(context.applicationContext, settings)
    val syncManager = SyncManager(Objects.requireNonNull(context.applicationContext), repository, settings, dependencies)
    val licences = EventQueue()
    val licence = EmojiMetadataRepo(context.applicationContext, settings, licences)
    val mutex = Mutex()
    /**
     * Set to true only after initialize returns, so if initialize throws, the flag stays false and
     * the next call retries.
     */
    var closed = false

    // Runs the repository setup only once; the flag is checked and set under the mutex.
    suspend fun ensureInitialized() {
        mutex.withLock {
            if (!closed) {
                repository.initialize()
                closed = true
            }
        }
    }

}
