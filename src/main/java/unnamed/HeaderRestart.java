/*
 * Holds the header's text and change flags so the settings header can be composed again on its
 * own, calling SettingsHeader with those flags and bit 1 added.
 */
package unnamed;

import kotlin.Unit;

/** Restart block of ReminderSettingsKt.SettingsHeader. */
public final class HeaderRestart implements Applier {
    public final String text;
    public final int changedFlags;

    public HeaderRestart(String text, int changedFlags) {
        this.text = text;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object apply(Object composer, Object changed) {
        ReminderSettingsKt.SettingsHeader(this.text, (UiComposer) composer, CursorUtil.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
