// Stand-ins for the renamed androidx.datastore preferences names the app calls, joined to
// the real datastore-preferences-core API: the Preferences types, keys, edit and first().
package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

object FlowOps {
    @JvmStatic
    suspend fun first(flow: Flow<*>): Any? = flow.first()
}

/** Preferences.edit, with the edit block given as a suspend lambda object (a Function2). */
object PreferenceEdits {
    @JvmStatic
    suspend fun edit(store: DataStore<Preferences>, transform: Any): Preferences {
        @Suppress("UNCHECKED_CAST")
        return store.edit(transform as suspend (MutablePreferences) -> Unit)
    }
}
