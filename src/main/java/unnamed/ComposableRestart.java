/*
 * Keeps what RemindersSection was drawn with and, on apply, draws it again, passing the saved
 * changed flags with the low bit set through CursorUtil.updateChangedFlags.
 */
package unnamed;

import kotlin.Unit;

/** Restart block of ReminderSettingsKt.RemindersSection. */
public final class ComposableRestart implements Applier {
    public final ActionRepository actionRepository;
    public final ReminderSettings reminderSettings;
    public final int changedFlags;
    public final int kind;

    public ComposableRestart(ActionRepository actionRepository, ReminderSettings reminderSettings, int changedFlags, int kind) {
        this.actionRepository = actionRepository;
        this.reminderSettings = reminderSettings;
        this.changedFlags = changedFlags;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object composer, Object changed) {
        ReminderSettingsKt.RemindersSection(this.actionRepository, this.reminderSettings, (UiComposer) composer, CursorUtil.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
