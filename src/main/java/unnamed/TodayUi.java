/*
 * Draws the Today screen and its two sheets from a TaskStore. Today makes the store available to
 * nested cards through LocalTaskStore, draws TodayScreen, and collects store.state so the easy-day
 * sheet appears once the state has a plan. Closing that sheet goes back to the store through
 * closeEasyDay. MovementSheet draws a Movement and sends every interaction to the store: toggling
 * a day, saving, or closing.
 */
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
        // Every part of the content below, including the easy-day sheet, is composed with this
        // store provided.
        composer.provide(LocalTaskStore, store, (ComposableContent) c -> {
            Composer inner = (Composer) c;
            TodayComposables.TodayScreen(store, Modifiers.INSTANCE, inner, 0);
            // Collected inside the provided content, so the sheet is drawn again whenever the
            // store's state changes.
            DayUiState state = (DayUiState) Flows.collectAsState(store.state, inner).getValue();
            EasyDaySummary sheet = state.easySheet;
            // The sheet needs both a plan and a summary, because it is handed the summary's date.
            if (sheet != null && state.summary != null) {
                Palette palette = ThemeDefaults.colors(inner);
                // Dismissing the sheet closes the plan in the store; the content lambda draws the
                // sheet itself.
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
            // The caption and the progress text come first, with the week's done count and goal as
            // the text's arguments.
            UiComponentsKt.UppercaseLabel(StringResolver.resolve("movement.eyebrow", null, c, 2), null, 0L, c, 0, 6);
            Map args = MapUtils.mapOf(new Pair[] {new Pair("done", movement.done), new Pair("goal", movement.goal)});
            Material.Text(c, StringResolver.resolve("movement.progress", args, c, 0), null);
            Locale locale = ((LocaleInfo) c.consume(Locals.LOCALE)).locale;
            // Uses the locale's best pattern for the weekday name and day of the month, so the
            // order and wording of each label follow the locale.
            DateTimeFormatter format = DateTimeFormatter.ofPattern(DateFormat.getBestDateTimePattern(locale, "EEEEd"), locale);
            for (MovementDay day : movement.days) {
                // Each box shows whether the day had a session. The toggle ignores the new value
                // and passes only the date to the store.
                Material.Checkbox(c, day.moved, value -> {
                    store.toggleMovementDay(day.date);
                    return Unit.INSTANCE;
                }, LocalDate.parse(day.date).format(format), null);
            }
            // Saving hands the picked days to the store in one step.
            Material.Button(c, () -> {
                store.saveMovement();
                return Unit.INSTANCE;
            }, null, true, (ComposableContent) b -> Material.Text(b, StringResolver.resolve("action.save", null, b, 2), null));
            // Cancel does the same as dismissing the sheet.
            UiComponentsKt.Caption(StringResolver.resolve("action.cancel", null, c, 2), null, 0L, () -> {
                store.closeMovement();
                return Unit.INSTANCE;
            }, c, 0, 6);
        });
    }
}
