/*
 * Keeps the arguments of one AlternativesSection call, from the day state and summary to the
 * palette, so the composer can replay it on its own.
 */
package unnamed;

import kotlin.Unit;

/** Composes the other suggestions again. */
public final class SectionRestartLambda implements Applier {
    private final DayUiState state;
    private final DaySummary summary;
    private final Alternative alternative;
    private final TaskStore store;
    private final Palette palette;
    private final int changed;
    public SectionRestartLambda(DayUiState state, DaySummary summary, Alternative alternative, TaskStore store, Palette palette, int changed, int kind) {
        this.state = state;
        this.summary = summary;
        this.alternative = alternative;
        this.store = store;
        this.palette = palette;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // The saved flags get bit 0 so the replayed call is forced rather than skipped.
        TodayComposables.AlternativesSection(state, summary, alternative, store, palette, (Composer) composer, changed | 1);
        return Unit.INSTANCE;
    }
}
