/*
 * Keeps the wins card's arguments so the card can be composed again on its own: invoke calls
 * WinsSummary with the same summary, store and add action.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Composes the wins card again. */
public final class ListRestartLambda implements Applier {
    private final DaySummary summary;
    private final TaskStore store;
    private final Function0 onAdd;
    private final int changed;
    public ListRestartLambda(DaySummary summary, TaskStore store, Function0 onAdd, int changed, int kind) {
        this.summary = summary;
        this.store = store;
        this.onAdd = onAdd;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // The saved change flags are passed with bit 1 added, like the other restart blocks here.
        TodayComposables.WinsSummary(summary, store, onAdd, (Composer) composer, changed | 1);
        return Unit.INSTANCE;
    }
}
