/*
 * Reruns one of the two day composables with everything they were first drawn with, setting the
 * low bit of the saved changed flags. Kind 0 picks DayContent, and every other kind, not just 1
 * and 2, picks TodayTaskCard.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Composes the hero (kind 0) or the suggestion card (kinds 1 and 2) again. */
public final class DayRestartLambda implements Applier {
    private final DayUiState state;
    private final DaySummary summary;
    private final TaskStore store;
    private final Function0 onAddTask;
    private final Callback onEditTask;
    private final int changed;
    private final int kind;
    public DayRestartLambda(DayUiState state, DaySummary summary, TaskStore store, Function0 onAddTask, Callback onEditTask, int changed, int kind) {
        this.state = state;
        this.summary = summary;
        this.store = store;
        this.onAddTask = onAddTask;
        this.onEditTask = onEditTask;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        if (kind == 0) {
            TodayComposables.DayContent(state, summary, store, onAddTask, onEditTask, (Composer) composer, changed | 1);
        } else {
            TodayComposables.TodayTaskCard(state, summary, store, onAddTask, onEditTask, (Composer) composer, changed | 1);
        }
        return Unit.INSTANCE;
    }
}
