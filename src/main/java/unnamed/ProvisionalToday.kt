package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

// PROVISIONAL, removed when the Today helper's TaskStore joins (tag today-done): the members the start screens
// call, kept in memory, so the start can be built and tried before that.

class TaskStore(val container: ActionRepository) {
    @JvmField
    val uiState = MutableStateFlow(DayUiState(null, DayItems(emptyList())))

    fun addEntry(title: String) {
        uiState.value = DayUiState(null, DayItems(uiState.value.items!!.entries + RoomModels(title + uiState.value.items!!.entries.size, title)))
    }

    fun deleteEntry(entry: RoomModels) {
        uiState.value = DayUiState(null, DayItems(uiState.value.items!!.entries - entry))
    }
}

class DayUiState(@JvmField val summary: DaySummary?, @JvmField val items: DayItems?)

class DaySummary

class DayItems(@JvmField val entries: List<RoomModels>)

class RoomModels(@JvmField val id: String, @JvmField val title: String)

class TaskRowContent(val day: ReminderSettings, val time: String, val pick: Action, val scope: Any?, val prefs: Any?, val kind: Int) : kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        Material.Button(composer as UiComposer, pick, null, true, ComposableContent { c -> Material.Text(c, time, null) })
        return Unit
    }
}
