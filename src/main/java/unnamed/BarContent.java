/*
 * Draws the easy-day offer's two actions as captions in the hero's secondary text color, each of
 * which calls the store when tapped.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** The easy-day offer's actions: take an easy day (the sheet opens), or not today (the offer goes). */
public final class BarContent implements Function3 {
    private final Palette palette;
    private final TaskStore store;

    public BarContent(int kind, Palette palette, TaskStore store) {
        this.palette = palette;
        this.store = store;
    }

    @Override
    public Object invoke(Object scope, Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        // openEasyDay runs on tap, not while composing.
        UiComponentsKt.Caption(StringResolver.resolve("easy.action", null, composer, 2), null, palette.heroTextSecondary, () -> {
            store.openEasyDay();
            return Unit.INSTANCE;
        }, composer, 0, 2);
        // The offer goes away through dismissEasyDay in the store; nothing drawn here hides it by
        // itself.
        UiComponentsKt.Caption(StringResolver.resolve("action.notToday", null, composer, 2), null, palette.heroTextSecondary, () -> {
            store.dismissEasyDay();
            return Unit.INSTANCE;
        }, composer, 0, 2);
        return Unit.INSTANCE;
    }
}
