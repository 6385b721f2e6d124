package unnamed

import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The morning or evening reminder switch. Turning it on first asks for the notification permission; the
 * answer ([EffectHolder]) saves it. Turning it off is saved at once.
 */
class ChipCallback(
    private val key: String,
    private val launcher: Action,
    private val scope: CoroutineScope,
    private val pendingChange: MutableValue,
    private val settings: SettingsStore,
) : ValueCallback {
    override fun invoke(checked: Any?): Any? {
        if (checked as Boolean) {
            pendingChange.value = key
            launcher.invoke()
        } else {
            scope.launch { settings.setValue(key, false) }
        }
        return Unit
    }
}

/**
 * The answer to the notification permission request. Granted: the reminder that asked is turned on.
 * Refused: first the reason is shown; refused again, the way to the system settings.
 */
class EffectHolder(
    private val syncManager: SyncManager,
    private val notificationsEnabled: MutableValue,
    private val pendingChange: MutableValue,
    private val scope: CoroutineScope,
    private val settings: SettingsStore,
    private val rationaleVisible: MutableValue,
    private val deniedVisible: MutableValue,
) : ValueCallback {
    override fun invoke(granted: Any?): Any? {
        notificationsEnabled.value = syncManager.areNotificationsEnabled()
        val key = pendingChange.value as String?
        pendingChange.value = null
        if (granted as Boolean) {
            rationaleVisible.value = false
            deniedVisible.value = false
            if (key != null) {
                scope.launch { settings.setValue(key, true) }
            }
        } else if (rationaleVisible.value == true) {
            deniedVisible.value = true
        } else {
            rationaleVisible.value = true
        }
        return Unit
    }
}

/** A reminder hour chip (kind 0): the chosen minute of the day is saved for the morning or evening reminder. */
class SelectorCallback(
    private val scope: CoroutineScope,
    private val settings: SettingsStore,
    private val key: String,
    private val kind: Int,
) : ValueCallback {
    override fun invoke(minutes: Any?): Any? {
        scope.launch {
            // TaskCoroutine body 0's write (QueryContinuation.runTaskCoroutine), while that file is not in the build.
            settings.store.edit { it[if (key == "morning") ReminderKeys.morningMinutes else ReminderKeys.otherMinutes] = (minutes as Int).coerceIn(0, 1439) }
        }
        return Unit
    }
}

/** A suggestion type's switch (kind 1): on or off, saved. */
class SuggestionCallback(
    private val scope: CoroutineScope,
    private val settings: SavedStateController,
    private val key: String,
    private val kind: Int,
) : Callback {
    override fun invoke(checked: Any?): Any? {
        scope.launch { settings.setValue(key, checked as Boolean) }
        return Unit
    }
}

/** A quiet-hours chip: kind 0 saves the start ("from"), kind 1 the end ("until"); the other end stays as shown. */
class QuietTimeCallback(
    private val scope: CoroutineScope,
    private val settings: SavedStateController,
    private val state: State,
    private val kind: Int,
) : Callback {
    override fun invoke(minutes: Any?): Any? {
        val page = LoadPageContinuation(settings as SettingsStore, minutes as Int, MutableStateFlow(state.value))
        scope.launch { if (kind == 0) page.loadNext() else page.loadPrevious() }
        return Unit
    }
}

/** A movement or appearance chip: kind 0 the weekly goal, 1 the activity, 2 the minutes, 3 the theme; saved. */
class SettingChoice(
    private val scope: CoroutineScope,
    private val settings: SettingsStore,
    private val kind: Int,
) : Callback {
    override fun invoke(value: Any?): Any? {
        scope.launch {
            settings.store.edit { prefs ->
                when (kind) {
                    0 -> prefs[PrefKeys.COUNT] = value as Int
                    1 -> prefs[PrefKeys.ACTIVITY] = value as String
                    2 -> prefs[PrefKeys.DURATION] = value as Int
                    else -> prefs[PrefKeys.THEME] = value as String
                }
            }
        }
        return Unit
    }
}

/**
 * The licence key's Activate button: the key is checked ([EmojiMetadataRepo.checkOwnership]); a key that
 * fails is refused with its message and nothing is stored.
 */
class LicenceKeyCallback(
    private val scope: CoroutineScope,
    private val licence: EmojiMetadataRepo,
    private val key: MutableValue,
    private val refused: MutableValue,
) : Action {
    override fun invoke(): Any? {
        val entered = key.value as String
        scope.launch {
            val owned = licence.checkOwnership(entered)
            refused.value = !owned
            if (owned) {
                key.value = ""
            }
        }
        return Unit
    }
}
