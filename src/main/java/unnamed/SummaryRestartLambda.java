/*
 * Rebuilds MovementProgress for the captured summary, passing the stored changed value with its
 * lowest bit set. The first argument must be a Composer, or the cast throws.
 */
package unnamed;

import kotlin.Unit;

/** Composes the movement progress again. */
public final class SummaryRestartLambda implements Applier {
    private final int changed;
    private final DaySummary summary;
    public SummaryRestartLambda(int changed, int kind, DaySummary summary) {
        this.changed = changed;
        this.summary = summary;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        TodayComposables.MovementProgress(summary, (Composer) composer, changed | 1);
        return Unit.INSTANCE;
    }
}
