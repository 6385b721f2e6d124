/*
 * Holds the values the Today screen is drawn from. TodayRepository.loadDay builds one DaySummary
 * per load, with the suggestions as Alternatives in display order and the day's actions as
 * TaskRowData rows. Two flows of data feed the screen: planEasyDay fills EasyDaySummary with
 * KeptTask and MovedTask entries, and summarize fills the movement sheet's Movement. DayUiState
 * wraps all of this and adds what the screen holds for itself. Its fields are read-only, so every
 * change produces a new instance through copy or copyWith, and alternative() works out which
 * suggestion the card shows.
 */
package unnamed

/**
 * A suggestion the Today card can show: its type ([id]: task, move, health, good, plan or rest),
 * the string keys of its label, detail and reason ([hint]) with their arguments, the task it is
 * about ([note]) and the kind of detail it shows ([tag]).
 */
class Alternative(
    @JvmField val id: String,
    @JvmField val label: String,
    @JvmField val detail: String,
    @JvmField val hint: String?,
    @JvmField val args: Map<String, Any?>,
    @JvmField val note: String?,
    @JvmField val tag: String?,
    /** How many minutes it takes, when known: it is weighed against the minutes available. */
    @JvmField val minutes: Int?,
)

/** The day's suggestions, best first. */
class Choices(@JvmField val items: List<Alternative>)

/** The offer of an easy day, shown under the card: its text key and arguments. */
class EasyDayBar(@JvmField val label: String, @JvmField val args: Map<String, Any?>)

/** Whether the day is an easy day, how many tasks it moved, and whether one can be taken. */
class EasyDayState(@JvmField val active: Boolean, @JvmField val available: Boolean, @JvmField val movedCount: Int, @JvmField val bar: EasyDayBar?)

/** This week's movement: sessions done, the goal, how many are left, and whether today is a day to move. */
class MovementStats(@JvmField val done: Int, @JvmField val goal: Int, @JvmField val remaining: Int, @JvmField val today: Boolean)

/** One of the week's days in the movement sheet. */
class MovementDay(@JvmField val date: String, @JvmField val moved: Boolean)

/** The movement sheet: the last seven days, which of them had a session, and the week's count against the goal. */
class Movement(@JvmField val days: List<MovementDay>, @JvmField val done: Int, @JvmField val goal: Int)

/**
 * A row of the wins card: one of the day's actions. [title] is a task's own title; otherwise
 * [fallbackTitle] is a string key resolved with [args]. [state] is open, done or skipped;
 * [kind] is the action's type, or "empty" for a task slot without a task.
 */
class TaskRowData(
    @JvmField val actionId: String,
    @JvmField val slot: String,
    @JvmField val title: String?,
    @JvmField val fallbackTitle: String?,
    @JvmField val args: Map<String, Any?>,
    @JvmField val state: String,
    @JvmField val kind: String,
    @JvmField val replaceable: Boolean,
    @JvmField val taskId: String?,
)

/** Everything the Today screen shows of one day. [title] is the greeting's key; [date] is yyyy-MM-dd. */
class DaySummary(
    @JvmField val title: String,
    @JvmField val date: String,
    @JvmField val choices: Choices,
    @JvmField val easyDay: EasyDayState,
    @JvmField val movement: MovementStats,
    @JvmField val complete: Boolean,
    @JvmField val done: Int,
    @JvmField val total: Int,
    @JvmField val rows: List<TaskRowData>,
    /** The open tasks, for the editor a suggestion's "New date" opens. */
    @JvmField val tasks: List<Task>,
)

/** What was just done, for the card's follow-up: the suggestion's type and, for a task, its id. */
class FollowUp(@JvmField val type: String, @JvmField val taskId: String?)

/** A day action marked done: its id and the follow-up it leads to. */
class CompletedTask(@JvmField val id: String, @JvmField val followUpType: String, @JvmField val followUpTaskId: String?)

/** A task's edited fields, saved over the task [id]. */
class TaskEntry(@JvmField val id: String, @JvmField val title: String, @JvmField val importance: Int, @JvmField val dueDate: String?, @JvmField val estimateMinutes: Int?)

/** What the easy-day sheet offers: the tasks kept and moved, the lighter movement, and the good deed and rest it frees. */
class EasyDaySummary(
    @JvmField val keptTasks: ArrayList<KeptTask>,
    @JvmField val movedTasks: ArrayList<MovedTask>,
    @JvmField val activity: String?,
    @JvmField val fromValue: Int?,
    @JvmField val toValue: Int?,
    @JvmField val good: Boolean,
    @JvmField val rest: Boolean,
)

/** Why a task stays on an easy day. */
enum class KeptKind { ANCHOR, IMPORTANT, YOURS }

/**
 * A task the easy day keeps. planEasyDay chooses the kind in a fixed order: ANCHOR for the plan's
 * focus task even when its importance is 2, then IMPORTANT when importance is exactly 2, and YOURS
 * for every other task.
 */
class KeptTask(@JvmField val taskId: String, @JvmField val title: String, @JvmField val kind: KeptKind)

/** A task the easy day moves, to [dueDate]. */
class MovedTask(@JvmField val taskId: String, @JvmField val title: String, @JvmField val dueDate: String)

/**
 * The Today screen's state: the day, the minutes available, whether the other suggestions show,
 * the easy-day sheet, the suggestion picked instead of the first, whether an action is running,
 * the follow-up after one was done, the days picked in the movement sheet, and that sheet.
 */
class DayUiState(
    @JvmField val summary: DaySummary? = null,
    @JvmField val minutes: Int? = null,
    @JvmField val expanded: Boolean = false,
    @JvmField val easySheet: EasyDaySummary? = null,
    @JvmField val selection: Alternative? = null,
    @JvmField val isBusy: Boolean = false,
    @JvmField val followUp: FollowUp? = null,
    @JvmField val selectedIds: Set<*> = emptySet<Any?>(),
    @JvmField val winsSummary: Movement? = null,
) {
    /**
     * Returns a new state, because the fields are read-only vals. Each argument defaults to the
     * current value, so a caller names only the fields it changes. For example, copy(isBusy =
     * true) keeps the summary, the selection and everything else as they are.
     */
    fun copy(
        summary: DaySummary? = this.summary,
        minutes: Int? = this.minutes,
        expanded: Boolean = this.expanded,
        easySheet: EasyDaySummary? = this.easySheet,
        selection: Alternative? = this.selection,
        isBusy: Boolean = this.isBusy,
        followUp: FollowUp? = this.followUp,
        selectedIds: Set<*> = this.selectedIds,
        winsSummary: Movement? = this.winsSummary,
    ) = DayUiState(summary, minutes, expanded, easySheet, selection, isBusy, followUp, selectedIds, winsSummary)

    /** The suggestion the card shows: the one picked, while the day still offers it, else the first. */
    fun alternative(): Alternative? {
        // Returns null while no summary is loaded. An empty suggestion list also gives null,
        // through firstOrNull below.
        val items = summary?.choices?.items ?: return null
        // The match is by id, and an id is a suggestion's type, such as "task" or "move". A picked
        // "move" therefore matches the day's move suggestion even after the list has been rebuilt.
        // When nothing is picked, selection?.id is null and matches no item, because ids are
        // non-null. When the picked type has left the list, for example after it was postponed,
        // the card falls back to the first item.
        return items.firstOrNull { it.id == selection?.id } ?: items.firstOrNull()
    }

    /**
     * copyWith always takes winsSummary from the given state and never from an argument. For
     * example, defaults = 5 (bits 1 and 4) keeps summary and expanded and replaces the other six
     * fields with the arguments. When bit 4 or bit 128 is clear, a null expanded or selectedIds
     * throws a NullPointerException at the !! operator.
     */
    companion object {
        /**
         * Kotlin's default-argument copy over the first eight fields: a set bit of [defaults]
         * keeps that field.
         */
        @JvmStatic
        fun copyWith(
            state: DayUiState, summary: DaySummary?, minutes: Int?, expanded: Boolean?, easySheet: EasyDaySummary?, selection: Alternative?,
            isBusy: Boolean, followUp: FollowUp?, selectedIds: Set<*>?, defaults: Int,
        ) = DayUiState(
            if (defaults and 1 != 0) state.summary else summary,
            if (defaults and 2 != 0) state.minutes else minutes,
            if (defaults and 4 != 0) state.expanded else expanded!!,
            if (defaults and 8 != 0) state.easySheet else easySheet,
            if (defaults and 16 != 0) state.selection else selection,
            if (defaults and 32 != 0) state.isBusy else isBusy,
            if (defaults and 64 != 0) state.followUp else followUp,
            if (defaults and 128 != 0) state.selectedIds else selectedIds!!,
            state.winsSummary,
        )
    }
}
