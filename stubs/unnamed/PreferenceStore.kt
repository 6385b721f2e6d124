// Stand-ins for datastore-preferences' PreferenceDataStore (a DataStore<Preferences> over the core
// store, here exposing it as source), its factory, and the preferencesDataStore delegate that keeps
// one store per file.
package unnamed

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class PreferenceStore(val source: DataStore<Preferences>) : DataStore<Preferences> by source

object PreferenceStoreFactory {
    @JvmStatic
    fun create(migrations: List<DataMigration<Preferences>>, scope: CoroutineScope, produceFile: () -> File): PreferenceStore =
        PreferenceStore(PreferenceDataStoreFactory.create(migrations = migrations, scope = scope, produceFile = produceFile))
}

class PreferenceDelegate(val name: String) {
    @Volatile
    var instance: PreferenceStore? = null
    val lock = Any()
    val produceMigrations: (Context) -> List<DataMigration<Preferences>> = { emptyList() }
    val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
}

/** The app's one preferences file, "settings". */
object DataStoreHolder {
    @JvmField
    val delegate = PreferenceDelegate("settings")
}

/** Bound lambdas: kind 2 names a preferences delegate's file under the app's files directory. */
class BoundLambda(private val kind: Int, private val first: Any?, private val second: Any?) : () -> File {
    override fun invoke(): File = when (kind) {
        2 -> File((first as Context).applicationContext.filesDir, "datastore/${(second as PreferenceDelegate).name}.preferences_pb")
        else -> throw IllegalArgumentException("BoundLambda kind $kind")
    }
}
