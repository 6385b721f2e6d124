/*
 * Keeps the title, content and change flags of one SettingsRow call so the composer can draw the
 * row again by itself.
 */
package unnamed;

import kotlin.Unit;

/** Restart block of ReminderSettingsKt.SettingsRow: draws the row again from its saved arguments. */
public final class SettingsRowRestart implements Applier {
    public final String title;
    public final Applier content;
    public final int changedFlags;
    public final int kind;

    public SettingsRowRestart(String title, Applier content, int changedFlags, int kind) {
        this.title = title;
        this.content = content;
        this.changedFlags = changedFlags;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object composer, Object changed) {
        // Bit 0 is ORed in and the flags pass through updateChangedFlags, so the redraw is forced
        // while the saved content is reused.
        ReminderSettingsKt.SettingsRow(this.title, this.content, (UiComposer) composer, CursorUtil.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
