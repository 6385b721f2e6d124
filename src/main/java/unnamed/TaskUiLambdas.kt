package unnamed

import app.normal.data.NewTask
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.Locale
import kotlinx.coroutines.launch

// The lambdas and restart blocks TaskUi names: the Tasks screen's list, the editor sheet's
// content and save, the date dialog's buttons and picker, and the state setters they share.

/** Content a composable hands to a slot, drawn where the slot sits. */
fun interface SlotContent {
    fun render(composer: Composer, changed: Int)
}

class TasksScreenRestart(private val changed: Int, kind: Int, private val viewModel: TasksViewModel) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, flags: Any?): Any? {
        TaskUi.TasksScreen(viewModel, composer as Composer, ChangedFlags.update(changed or 1))
        return Unit
    }
}

class TaskItemRestart(
    private val task: PageRecord, private val today: String, private val onToggle: Function0<*>, private val onEdit: Function0<*>,
    private val onDelete: Function0<*>, private val changed: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, flags: Any?): Any? {
        TaskUi.TaskItem(task, today, onToggle, onEdit, onDelete, composer as Composer, ChangedFlags.update(changed or 1))
        return Unit
    }
}

class TaskEditorRestart(
    private val today: String, private val onDismiss: Function0<*>, private val onSave: Function1<*, *>, private val task: PageRecord?,
    private val changed: Int, private val defaults: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, flags: Any?): Any? {
        TaskUi.TaskEditorSheet(today, onDismiss, onSave, task, composer as Composer, ChangedFlags.update(changed or 1), defaults)
        return Unit
    }
}

class DateDialogRestart(
    private val value: String, private val onValueChange: Function1<*, *>, private val onDone: Function0<*>, private val changed: Int, kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, flags: Any?): Any? {
        TaskUi.DateHeader(value, onValueChange, onDone, composer as Composer, ChangedFlags.update(changed or 1))
        return Unit
    }
}

class SectionTitleRestart(private val title: String, private val trailing: SlotContent, private val changed: Int, kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, flags: Any?): Any? {
        TaskUi.SectionTitle(title, trailing, composer as Composer, ChangedFlags.update(changed or 1))
        return Unit
    }
}

/** Sets a state: kind 12 shows (true), kinds 11 and 13 hide (false), kind 14 clears (null). */
class StateSetterLambda(private val state: MutableValue, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        state.setValue(
            when (kind) {
                12 -> true
                14 -> null
                else -> false
            },
        )
        return Unit
    }
}

/** The date dialog's choice becomes the editor's due date. */
class DateSelectedLambda(private val due: MutableValue, kind: Int) : (Any?) -> Any? {
    override fun invoke(date: Any?): Any? {
        due.setValue(date)
        return Unit
    }
}

/** TasksViewModel::addTask as the add sheet's save (kind 3). */
class MethodReferenceLambda(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, unused: Int, private val kind: Int) :
    FunctionReference(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {
    override fun invoke(task: Any?): Any? {
        check(kind == 3) { "MethodReferenceLambda kind $kind" }
        (boundReceiver as TasksViewModel).addTask(task as NewTask)
        return Unit
    }
}

/** The edit sheet's save: the task edited takes the sheet's fields. */
class UpdateTaskLambda(private val viewModel: TasksViewModel, private val task: PageRecord, kind: Int) : (Any?) -> Any? {
    override fun invoke(changes: Any?): Any? {
        viewModel.updateTask(task, changes as NewTask)
        return Unit
    }
}

/** The editor's save: a title with text besides spaces is saved with the other fields and the sheet closes; else nothing happens. */
class SaveTaskLambda(
    private val onSave: Function1<Any?, *>, private val onDismiss: Function0<*>, private val title: MutableValue, private val importance: MutableValue,
    private val due: MutableValue, private val estimate: MutableValue, kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        val text = Material.textOf(title.getValue()).trim()
        if (text.isEmpty()) return Unit
        onSave.invoke(NewTask(text, importance.getValue() as Int, due.getValue() as String?, estimate.getValue() as Int?))
        onDismiss.invoke()
        return Unit
    }
}

/** The Tasks screen's box: its test tags serve as resource ids; with a text (kind 24 on a field), that text describes it. */
class SemanticsLambda(private val description: String?, kind: Int) : Handler {
    constructor(kind: Int) : this(null, kind)

    override fun invoke(receiver: Any?): Any? {
        receiver as SemanticsReceiver
        if (description != null) receiver.contentDescription = description else receiver.testTagsAsResourceId = true
        return Unit
    }
}

/** The date picker state's Saver restore: the saved selection, month and year range, with this rule and locale. */
class RestoreLambda(kind: Int, private val selectableDates: SelectableDates, private val locale: Locale) : (Any?) -> Any? {
    override fun invoke(saved: Any?): Any? {
        val values = saved as List<*>
        return DatePickerState(values[0] as Long?, values[1] as Long?, YearSpan(values[2] as Int, values[3] as Int), selectableDates, locale)
    }
}

/** The date dialog's confirm button: the selected day (UTC) as yyyy-MM-dd, then the dialog closes. */
class ConfirmButtonLambda(
    private val theme: AppColors, private val state: DatePickerState, private val onValueChange: Function1<Any?, *>, private val onDone: Function0<*>, kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, flags: Any?): Any? {
        composer as Composer
        UiComponentsKt.Caption(Strings.translate("action.done", null, composer, 2), null, theme.accent, {
            val millis = state.getSelectedDateMillis()
            if (millis != null) onValueChange.invoke(Instant.ofEpochMilli(millis).atZone(ZoneOffset.UTC).toLocalDate().toString())
            onDone.invoke()
        }, composer, 0, 0)
        return Unit
    }
}

class DismissButtonLambda(private val onDone: Function0<*>) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, flags: Any?): Any? {
        composer as Composer
        UiComponentsKt.Caption(Strings.translate("action.cancel", null, composer, 2), null, 16L, { onDone.invoke() }, composer, 0, 0)
        return Unit
    }
}

/** The date dialog's picker (kind 3): the date content over the picker state, in these colours. */
class DatePickerContentLambda(kind: Int, private val state: DatePickerState, private val colors: DatePickerColors) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, flags: Any?): Any? {
        CacheRequest(
            state.getSelectedDateMillis(), state.displayedMonthMillis.getValue() as Long,
            Callback { state.setSelectedDateMillis(it as Long?) },
            Callback { state.displayedMonthMillis.setValue(it) },
            RequestOptions(), SemanticVersion(state.yearRange.first, state.yearRange.last, 1), CacheListener(),
            state.selectableDates.getValue() as CacheLifecycle, colors, 0,
        ).invoke(composer, 0)
        return Unit
    }
}

/**
 * The editor sheet's content: the heading, the title field, the due date (none, today, tomorrow,
 * in a week, or a date picked in the dialog), importance, estimate and save.
 */
class TaskEditorContent(
    private val task: PageRecord?, private val theme: AppColors, private val save: Function0<*>, private val focus: FocusRequest,
    private val title: MutableValue, private val today: String, private val date: LocalDate, private val due: MutableValue,
    private val dueChoices: List<*>, private val pickerVisible: MutableValue, private val importance: MutableValue, private val estimate: MutableValue,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, c: Any?, flags: Any?): Any? {
        val composer = c as Composer
        fun text(key: String) = Strings.translate(key, null, composer, 2)
        fun label(key: String) = Texts.text(text(key), null, theme.secondaryText, 0L, 0L, null, 0L, 0, false, 0, 0, Typography.SMALL, composer, 0, 0, 131066)

        Texts.text(text(if (task != null) "task.edit.title" else "task.add.submit"), null, theme.text, 0L, 0L, null, 0L, 0, false, 0, 0, Typography.TITLE, composer, 0, 0, 131066)
        Material.TextField(composer, Material.textOf(title.getValue()), { typed ->
            title.setValue(Material.withText(title.getValue(), typed as String))
            Unit
        }, text("task.title.label"), ContentHelpers.focusRequester(Sizing.FILL_MAX_WIDTH, focus), true)

        label("task.due.label")
        val chosen = due.getValue() as String?
        // A date from the dialog that is none of the four choices shows on the pick chip.
        val picked = chosen != null && chosen !in dueChoices
        val dueNames = listOf("task.due.none", "task.due.today", "task.due.tomorrow", "task.due.nextWeek")
        val dueOptions = dueChoices.mapIndexed { i, choice -> Pair(choice, text(dueNames[i])) } +
            Pair(PICK, if (picked) TaskUi.formatDate(chosen, composer, 0) else text("task.due.pick"))
        UiComponentsKt.ChipRow(dueOptions, if (picked) PICK else chosen, { value ->
            if (value == PICK) pickerVisible.setValue(true) else due.setValue(value)
            Unit
        }, null, true, null, composer, 0, 0)

        label("task.importance.label")
        val importanceOptions = listOf(Pair(0, text("task.importance.low")), Pair(1, text("task.importance.normal")), Pair(2, text("task.importance.high")))
        UiComponentsKt.ChipRow(importanceOptions, importance.getValue(), { value ->
            importance.setValue(value)
            Unit
        }, null, true, null, composer, 0, 0)

        label("task.estimate.label")
        val estimateOptions = listOf(Pair(null, text("task.estimate.none"))) +
            TaskUi.ESTIMATE_OPTIONS.map { minutes -> Pair(minutes, TaskUi.formatEstimate(minutes as Int, composer)) }
        UiComponentsKt.ChipRow(estimateOptions, estimate.getValue(), { value ->
            estimate.setValue(value)
            Unit
        }, null, true, null, composer, 0, 0)

        UiComponentsKt.TitledText(text("action.save"), null, null, save, composer, 0, 0)
        return Unit
    }

    private companion object {
        /** The pick chip's value: it opens the date dialog instead of choosing. */
        val PICK = Any()
    }
}

/**
 * The Tasks list: the open tasks, then the done ones, each group under its eyebrow. A row's
 * checkbox completes or reopens its task, its title opens the editor, its trash icon deletes it;
 * completing and deleting say so in the snackbar.
 */
class TaskListContent(
    private val groups: TaskGroups, private val viewModel: TasksViewModel, private val scope: ScopeHandle, private val snackbar: SnackbarState,
    private val translator: Translator, private val today: String, private val editing: MutableValue,
) : (Any?) -> Any? {
    override fun invoke(list: Any?): Any? {
        section(list as LazyListScope, "active", "tasks.open.eyebrow", groups.active)
        section(list, "completed", "tasks.done.eyebrow", groups.completed)
        return Unit
    }

    private fun section(list: LazyListScope, key: String, eyebrow: String, tasks: List<PageRecord>) {
        if (tasks.isEmpty()) return
        list.item(key, null) { _: Any?, c: Any?, _: Any? ->
            val composer = c as Composer
            TaskUi.SectionTitle(Strings.translate(eyebrow, null, composer, 2), SlotContent { rows, _ ->
                for (task in tasks) {
                    rows.startMovableGroup(-1437212520, task.id)
                    TaskUi.TaskItem(task, today, { toggle(task) }, { editing.setValue(task) }, { delete(task) }, rows, 0)
                    rows.end(false)
                }
            }, composer, 0)
            Unit
        }
    }

    private fun toggle(task: PageRecord) {
        scope.launch {
            if (viewModel.toggle(task)) snackbar.show(translator.translate("task.completed", null), null, null)
        }
    }

    private fun delete(task: PageRecord) {
        scope.launch {
            viewModel.delete(task)
            snackbar.show(translator.translate("task.deleted", null), null, null)
        }
    }
}
