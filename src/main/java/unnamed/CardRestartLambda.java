/*
 * Reruns TodayComposables.EasyDayCard with the captured state, summary and store, setting the low
 * bit of the saved changed flags.
 */
package unnamed;

import kotlin.Unit;

/** Composes the easy-day card again. */
public final class CardRestartLambda implements Applier {
    private final DayUiState state;
    private final DaySummary summary;
    private final TaskStore store;
    private final int changed;
    public CardRestartLambda(DayUiState state, DaySummary summary, TaskStore store, int changed, int kind) {
        this.state = state;
        this.summary = summary;
        this.store = store;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        TodayComposables.EasyDayCard(state, summary, store, (Composer) composer, changed | 1);
        return Unit.INSTANCE;
    }
}
