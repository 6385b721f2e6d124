/*
 * Draws one section, chosen by kind, through either of two entry points. invoke takes (scope,
 * composer, flags) for Today's cards, apply takes (composer, flags) for the settings sections, and
 * each hands off to the other for the kinds it does not draw itself. The first constructor fills
 * only value, for the cards; the second fills scope, settings, owner and state, for the settings
 * sections, so a kind built with the wrong constructor meets nulls. The settings sections read the
 * current ReminderSettings from state and give every chip row a remembered SettingChoice that
 * saves the tap.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Section bodies of the screens; kind picks one. Today's lower cards (given as (scope, composer, flags)): 6 the
 * movement card (tapping it opens the movement sheet of the store the screen provides), 7 the add-task row (it
 * opens the new-task editor). The settings screen's sections (given as (composer, flags)): 4 Movement (times a
 * week, activity, minutes each time), 5 Appearance (theme, and where the app language is set); each chip saves
 * its choice.
 */
public final class SectionContent implements Applier, Function3<Object, Object, Object, Object> {
    public final int kind;
    private final Object value;
    public final CoroutineScope2 scope;
    public final SettingsStore settings;
    public final Object owner;
    public final StateFlow state;

    /**
     * Used for kinds 6 and 7: value is the DaySummary the movement card shows, or the MutableState
     * that opens the editor.
     */
    public SectionContent(int kind, Object value) {
        this.kind = kind;
        this.value = value;
        this.scope = null;
        this.settings = null;
        this.owner = null;
        this.state = null;
    }

    /**
     * Used for kinds 4 and 5: owner is the ActionRepository whose catalog lists the activities for
     * 4, and the Context that opens the language settings for 5.
     */
    public SectionContent(CoroutineScope2 scope, SettingsStore settings, Object owner, StateFlow state, int kind) {
        this.kind = kind;
        this.value = null;
        this.scope = scope;
        this.settings = settings;
        this.owner = owner;
        this.state = state;
    }

    @Override
    public Object invoke(Object scope, Object composerArg, Object changed) {
        if (kind == 4 || kind == 5) {
            // The settings sections take no scope.
            return apply(composerArg, changed);
        }
        Composer composer = (Composer) composerArg;
        if (kind == 6) {
            // The store comes from the composition, not from a field; with none provided, the card
            // gets no click modifier and only shows progress.
            TaskStore store = (TaskStore) composer.consume(TodayUi.LocalTaskStore);
            Modifier2 open = store == null ? null : Intrinsics.clickable(Modifiers.INSTANCE, false, null, new Role(0), () -> {
                store.openMovement();
                return Unit.INSTANCE;
            }, 3);
            Material.Column(composer, open, (ComposableContent) c -> TodayComposables.MovementProgress((DaySummary) value, (Composer) c, 0));
        } else {
            // Every kind other than 6 that reaches here draws the add-task row; the action it gets
            // is StateLambda kind 15, which sets value to true.
            TodayComposables.AddTaskButton(new StateLambda((MutableState) value, 15), composer, 0);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object apply(Object composerArg, Object changedArg) {
        UiComposer composer = (UiComposer) composerArg;
        int flags = ((Integer) changedArg).intValue();
        switch (this.kind) {
            case 4: {
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    // Chips mark what the state holds now; a tap only launches a save, so the mark
                    // moves once the state carries the new settings.
                    ReminderSettings current = (ReminderSettings) this.state.getValue();
                    ReminderSettingsKt.SettingsHeader(Messages.text("settings.movement.goal", null, composer, 2), composer, 0);
                    ArrayList goals = new ArrayList();
                    // Each weekly goal option is both the chip's value and, as a string, its
                    // label.
                    for (Object times : ReminderSettingsKt.supportedVersions) {
                        goals.add(new Arg(times, String.valueOf(times)));
                    }
                    // Choice numbers 0 to 3 pick what SettingChoice writes; the choice calls read
                    // remembered slots in turn, so they must run in the same order on every
                    // composition.
                    UiComponentsKt.ChipRow(goals, current.getCount(), choice(composer, 0), null, false, null, composer, 0, 56);
                    ReminderSettingsKt.SettingsHeader(Messages.text("settings.movement.activity", null, composer, 2), composer, 0);
                    ArrayList activities = new ArrayList();
                    // Activity chips carry the catalog key as their value and take their label
                    // from the message key activity.<key>.name.
                    for (ActionItem activity : ((ActionRepository) this.owner).getActionCatalog().getActivities()) {
                        activities.add(new Arg(activity.getKey(), Messages.text("activity." + activity.getKey() + ".name", null, composer, 2)));
                    }
                    UiComponentsKt.ChipRow(activities, current.getActivity(), choice(composer, 1), null, false, null, composer, 0, 56);
                    ReminderSettingsKt.SettingsHeader(Messages.text("settings.movement.minutes", null, composer, 2), composer, 0);
                    ArrayList minutes = new ArrayList();
                    for (Object each : ReminderSettingsKt.hoursOptions) {
                        // Each minutes option is passed as the "minutes" argument of one shared
                        // message, so 15 is labelled through task.estimate.minutes with minutes =
                        // 15.
                        minutes.add(new Arg(each, Messages.text("task.estimate.minutes", Collections.singletonMap("minutes", each), composer, 2)));
                    }
                    UiComponentsKt.ChipRow(minutes, current.getDuration(), choice(composer, 2), null, false, null, composer, 0, 56);
                } else {
                    // Skipping keeps what the section drew last time instead of drawing nothing.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    ReminderSettings current = (ReminderSettings) this.state.getValue();
                    ReminderSettingsKt.SettingsHeader(Messages.text("settings.theme", null, composer, 2), composer, 0);
                    ArrayList themes = new ArrayList();
                    // The theme key is both the saved value and the suffix of its label's message
                    // key, so "dark" reads settings.theme.dark.
                    for (String theme : new String[] {"system", "light", "dark"}) {
                        themes.add(new Arg(theme, Messages.text("settings.theme." + theme, null, composer, 2)));
                    }
                    UiComponentsKt.ChipRow(themes, current.getTheme(), choice(composer, 3), null, false, null, composer, 0, 56);
                    ReminderSettingsKt.SettingsHeader(Messages.text("settings.language", null, composer, 2), composer, 0);
                    UiComponentsKt.Label(Messages.text("settings.language.androidHint", null, composer, 2), null, composer, 0);
                    // For kind 5, owner must be a Context; the lambda captures it to start the
                    // settings activity.
                    final Context context = (Context) this.owner;
                    UiComponentsKt.TitledText(Messages.text("settings.language.open", null, composer, 2), null, null, () -> {
                        // The app's own language setting exists from Android 13 on; before, the device language.
                        context.startActivity(Build.VERSION.SDK_INT >= 33
                                ? new Intent(Settings.ACTION_APP_LOCALE_SETTINGS, Uri.fromParts("package", context.getPackageName(), null))
                                : new Intent(Settings.ACTION_LOCALE_SETTINGS));
                        return Unit.INSTANCE;
                    }, composer, 0, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default:
                // Today's cards, given without their scope.
                return invoke(LayoutScopeImpl.INSTANCE, composerArg, changedArg);
        }
    }

    /** The chip callback saving this choice, kept while the scope and store stay the same. */
    private SettingChoice choice(UiComposer composer, int choice) {
        // The non-short-circuit | runs both changedInstance checks on every pass, so each still
        // records its value even when the first already reports a change.
        boolean changed = composer.changedInstance(this.scope) | composer.changedInstance(this.settings);
        Object remembered = composer.rememberedValue();
        if (changed || remembered == Composables.EMPTY) {
            remembered = new SettingChoice(this.scope, this.settings, choice);
            composer.updateRememberedValue(remembered);
        }
        return (SettingChoice) remembered;
    }
}
