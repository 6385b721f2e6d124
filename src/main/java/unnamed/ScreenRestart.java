/*
 * Keeps the repository and change flags of one SettingsScreen call so the composer can draw that
 * screen again with a fresh composer.
 */
package unnamed;

import kotlin.Unit;

/** Restart block of ReminderSettingsKt.SettingsScreen. */
public final class ScreenRestart implements Applier {
    public final ActionRepository actionRepository;
    public final int changedFlags;
    public final int kind;

    public ScreenRestart(ActionRepository actionRepository, int changedFlags, int kind) {
        this.actionRepository = actionRepository;
        this.changedFlags = changedFlags;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object composer, Object changed) {
        // Bit 0 is set on the saved flags and passed through updateChangedFlags, so the redraw is
        // forced.
        ReminderSettingsKt.SettingsScreen(this.actionRepository, (UiComposer) composer, CursorUtil.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
