/*
 * Draws the Reminders section from one settings snapshot and three permission flags the caller
 * keeps, then hands both reminder rows the launcher, scope, store and pendingChange that the
 * switch and permission callbacks need. Which note shows depends only on those flags and the two
 * reminder switches, and the three cases sit in separate replace groups.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import kotlin.Unit;

/**
 * Content of the Reminders section: the hint, the notification permission state (refused once: why the
 * reminders can't show; refused again: the way to the system settings; allowed with a reminder on: that
 * reminders run), then the morning and evening switches with their hour chips.
 */
public final class SettingsItemsHolder implements Applier {
    public final ReminderSettings reminderSettings;
    public final Context context;
    public final Action launcher;
    public final CoroutineScope2 scope;
    public final SettingsStore settings;
    public final MutableValue pendingChange;
    public final MutableValue notificationsEnabled;
    public final MutableValue deniedVisible;
    public final MutableValue rationaleVisible;

    public SettingsItemsHolder(ReminderSettings reminderSettings, Context context, Action launcher, CoroutineScope2 scope, SettingsStore settings,
            MutableValue pendingChange, MutableValue notificationsEnabled, MutableValue deniedVisible, MutableValue rationaleVisible) {
        this.reminderSettings = reminderSettings;
        this.context = context;
        this.launcher = launcher;
        this.scope = scope;
        this.settings = settings;
        this.pendingChange = pendingChange;
        this.notificationsEnabled = notificationsEnabled;
        this.deniedVisible = deniedVisible;
        this.rationaleVisible = rationaleVisible;
    }

    @Override
    public final Object apply(Object composerArg, Object changedArg) {
        UiComposer composer = (UiComposer) composerArg;
        int flags = ((Integer) changedArg).intValue();
        if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            ReminderSettingsKt.SettingsHeader(Messages.text("settings.reminders.hint", null, composer, 2), composer, 0);
            // The flags are unboxed here, so each MutableValue must hold a non-null Boolean.
            boolean enabled = (Boolean) this.notificationsEnabled.getValue();
            boolean denied = (Boolean) this.deniedVisible.getValue();
            // The blocked note waits for a refusal: with notifications off but neither flag set,
            // as before any request, the empty group is drawn.
            if (!enabled && (denied || (Boolean) this.rationaleVisible.getValue())) {
                // Each branch, even the empty one, opens its own replace group with a distinct
                // key, so moving between branches swaps that group instead of shifting the slots
                // of the reminder rows below.
                composer.startReplaceGroup(1620373370);
                UiComponentsKt.Label(Messages.text("settings.reminders.blocked", null, composer, 2), null, composer, 0);
                if (denied) {
                    final Context context = this.context;
                    UiComponentsKt.TitledText(Messages.text("settings.reminders.openSystem", null, composer, 2), null, null, () -> {
                        // EXTRA_APP_PACKAGE names this app, so the system opens its notification
                        // page rather than a general one.
                        context.startActivity(new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                                .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName()));
                        return Unit.INSTANCE;
                    }, composer, 0, 6);
                }
                composer.end(false);
            } else if (enabled && (this.reminderSettings.isEnabled("morning") || this.reminderSettings.isEnabled("evening"))) {
                composer.startReplaceGroup(1620644219);
                UiComponentsKt.Label(Messages.text("settings.reminders.running", null, composer, 2), null, composer, 0);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1620788141);
                composer.end(false);
            }
            // Both rows share the launcher and pendingChange, so whichever switch was turned on
            // last is the one that a permission grant saves.
            ReminderSettingsKt.ReminderTimes(this.reminderSettings, this.launcher, this.scope, this.settings, this.pendingChange, "morning",
                    ReminderSettingsKt.monthOptions, composer);
            ReminderSettingsKt.ReminderTimes(this.reminderSettings, this.launcher, this.scope, this.settings, this.pendingChange, "evening",
                    ReminderSettingsKt.defaultOptions, composer);
        } else {
            // A skipped pass keeps the section as last drawn.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
