package unnamed;

import android.text.format.DateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;
import java.util.Map;
import kotlin.Pair;
import kotlin.Unit;

/** The Today screen as the app's navigation shows it, and its sheets. */
public final class TodayUi {
    /** The store of the Today screen being shown, for the cards that are not handed it. */
    public static final CompositionLocal LocalTaskStore = CompositionLocal.provided();

    /** The Today screen: the day with its cards and editors, and the easy-day sheet over it while open. */
    public static void Today(TaskStore store, Composer composer, int changed) {
        composer.provide(LocalTaskStore, store, (ComposableContent) c -> {
            Composer inner = (Composer) c;
            TodayComposables.TodayScreen(store, Modifiers.INSTANCE, inner, 0);
            DayUiState state = (DayUiState) Flows.collectAsState(store.state, inner).getValue();
            EasyDaySummary sheet = state.easySheet;
            if (sheet != null && state.summary != null) {
                Palette palette = ThemeDefaults.colors(inner);
                Material.Sheet(inner, () -> {
                    store.closeEasyDay();
                    return Unit.INSTANCE;
                }, new ContentLambda(new SheetColors(palette.textPrimary, palette.textSecondary), sheet, store, state.summary.date, 0));
            }
        }, 0);
    }

    /** The movement sheet: the last seven days, each ticked when it had a session, saved together. */
    public static void MovementSheet(Movement movement, String today, TaskStore store, Composer composer, int changed) {
        Material.Sheet(composer, () -> {
            store.closeMovement();
            return Unit.INSTANCE;
        }, (ComposableContent) c -> {
            UiComponentsKt.UppercaseLabel(StringResolver.resolve("movement.eyebrow", null, c, 2), null, 0L, c, 0, 6);
            Map args = MapUtils.mapOf(new Pair[] {new Pair("done", movement.done), new Pair("goal", movement.goal)});
            Material.Text(c, StringResolver.resolve("movement.progress", args, c, 0), null);
            Locale locale = ((LocaleInfo) c.consume(Locals.LOCALE)).locale;
            DateTimeFormatter format = DateTimeFormatter.ofPattern(DateFormat.getBestDateTimePattern(locale, "EEEEd"), locale);
            for (MovementDay day : movement.days) {
                Material.Checkbox(c, day.moved, value -> {
                    store.toggleMovementDay(day.date);
                    return Unit.INSTANCE;
                }, LocalDate.parse(day.date).format(format), null);
            }
            Material.Button(c, () -> {
                store.saveMovement();
                return Unit.INSTANCE;
            }, null, true, (ComposableContent) b -> Material.Text(b, StringResolver.resolve("action.save", null, b, 2), null));
            UiComponentsKt.Caption(StringResolver.resolve("action.cancel", null, c, 2), null, 0L, () -> {
                store.closeMovement();
                return Unit.INSTANCE;
            }, c, 0, 6);
        });
    }

    /**
     * The task editor over the Today screen: title and due date, saved as a new task or over the
     * draft's task. It stands in for TaskUi.TaskEditorSheet until the Tasks screen's editor joins.
     */
    public static void TaskEditorSheet(String today, kotlin.jvm.functions.Function0 onDismiss, Function12 onSave, TaskDraft draft, Composer composer, int changed, int defaults) {
        Object remembered = composer.rememberedValue();
        if (remembered == ComposerSentinels.EMPTY) {
            remembered = new String[] {draft == null ? "" : draft.title, draft == null ? today : draft.dueDate};
            composer.updateRememberedValue(remembered);
        }
        String[] fields = (String[]) remembered;
        Material.Sheet(composer, onDismiss, (ComposableContent) c -> {
            Material.Text(c, StringResolver.resolve(draft == null ? "task.add.submit" : "task.edit.title", null, c, 2), null);
            Material.TextField(c, fields[0], value -> {
                fields[0] = (String) value;
                c.invalidate();
                return Unit.INSTANCE;
            }, StringResolver.resolve("task.title.label", null, c, 2), null, true);
            Material.TextField(c, fields[1] == null ? "" : fields[1], value -> {
                fields[1] = (String) value;
                c.invalidate();
                return Unit.INSTANCE;
            }, StringResolver.resolve("task.due.label", null, c, 2), null, true);
            Material.Button(c, () -> {
                String due = fields[1] == null || fields[1].isEmpty() ? null : fields[1];
                onSave.invoke(new app.normal.data.NewTask(fields[0].trim(), draft == null ? 1 : draft.importance, due, draft == null ? null : draft.estimateMinutes));
                onDismiss.invoke();
                return Unit.INSTANCE;
            }, null, !fields[0].trim().isEmpty(), (ComposableContent) b -> Material.Text(b, StringResolver.resolve("action.save", null, b, 2), null));
        });
    }

    /** A due date as the easy-day sheet shows it: weekday, day and month in the screen's locale. */
    public static String formatDate(String date, Composer composer, int defaults) {
        Locale locale = ((LocaleInfo) composer.consume(Locals.LOCALE)).locale;
        return LocalDate.parse(date).format(DateTimeFormatter.ofPattern(DateFormat.getBestDateTimePattern(locale, "EEEEdMMMM"), locale));
    }
}
