/*
 * Keeps one TodayScreen call's store, modifier and change flags so the composer can replay it.
 */
package unnamed;

import kotlin.Unit;

/** Composes the Today screen again. */
public final class ScreenRestartLambda implements Applier {
    private final int changed;
    private final TaskStore store;
    private final Modifier2 modifier;
    public ScreenRestartLambda(int changed, int kind, TaskStore store, Modifier2 modifier) {
        this.changed = changed;
        this.store = store;
        this.modifier = modifier;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // ORing in 1 makes the replay count as forced instead of skippable.
        TodayComposables.TodayScreen(store, modifier, (Composer) composer, changed | 1);
        return Unit.INSTANCE;
    }
}
