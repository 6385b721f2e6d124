package unnamed;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.PreferencesKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** Calls Preferences.edit with an explicit continuation, as compiled state machines do. */
final class PreferenceCalls {
    @SuppressWarnings({"unchecked", "rawtypes"})
    static Object edit(DataStore store, Object transform, Continuation continuation) {
        return PreferencesKt.edit(store, (Function2) transform, continuation);
    }
}
