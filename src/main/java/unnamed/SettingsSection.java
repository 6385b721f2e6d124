/*
 * Holds two settings sections, chosen by kind. Kind 0 shows a hint header, then one toggle item
 * for each of the suggestion keys "move", "health", "good" and "break". Other kinds show
 * quiet-time pickers: a hint header, a "from" header with a chip row built from minutesOptions,
 * and an "until" header with a chip row built from weekdayOptions. Every callback is kept in the
 * composer and rebuilt only when its scope, settings, key or flow changes, or on first
 * composition. Current values are read from the ReminderSettings held in stateFlow.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;

public final class SettingsSection implements Applier {
    public final int kind;
    public final CoroutineScope2 scope;
    public final SavedStateController state;
    public final StateFlow stateFlow;

    public SettingsSection(CoroutineScope2 scope, SavedStateController settings, StateFlow stateFlow, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.state = settings;
        this.stateFlow = stateFlow;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        EmptySentinel emptySentinel = ThemeDefaults.defaultSpacing;
        StateFlow stateFlow = this.stateFlow;
        SavedStateController settings = this.state;
        CoroutineScope2 scope = this.scope;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                if (composer.shouldSkipGroup(changed & 1, (changed & 3) != 2)) {
                    ReminderSettingsKt.SettingsHeader(ComposeStrings.stringResource("settings.suggestions.hint", null, composer, 2), composer, 0);
                    for (String key : (List<String>) Defaults.asList(new String[]{"move", "health", "good", "break"})) {
                        String label = ComposeStrings.stringResource("settings.suggestions." + key, null, composer, 2);
                        // An item shows as enabled while its key is absent from getDays(); for
                        // example, days containing "break" show the break item off.
                        boolean enabled = !((ReminderSettings) stateFlow.getValue()).getDays().contains(key);
                        // Non-short-circuit | evaluates all three change checks on every pass, so
                        // the composer sees the same sequence of calls each time.
                        boolean changedAny = composer.changedInstance(scope) | composer.changedInstance(settings) | composer.changed(key);
                        Object onToggle = composer.rememberedValue();
                        // A new callback is created when any input changed or the slot is still
                        // the empty sentinel. Otherwise the remembered instance is reused, and the
                        // item receives a stable callback.
                        if (changedAny || onToggle == emptySentinel) {
                            onToggle = new SuggestionCallback(scope, settings, key, 1);
                            composer.updateRememberedValue(onToggle);
                        }
                        UiComponentsKt.SettingsItem(label, enabled, null, (Callback) onToggle, composer, 0, 4);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                int changed2 = ((Integer) changedArg).intValue();
                if (composer2.shouldSkipGroup(changed2 & 1, (changed2 & 3) != 2)) {
                    ReminderSettingsKt.SettingsHeader(ComposeStrings.stringResource("settings.quiet.hint", null, composer2, 2), composer2, 0);
                    ReminderSettingsKt.SettingsHeader(ComposeStrings.stringResource("settings.quiet.from", null, composer2, 2), composer2, 0);
                    Iterable fromHours = ReminderSettingsKt.minutesOptions;
                    ArrayList fromChips = new ArrayList(Defaults.collectionSizeOrDefault(fromHours, 10));
                    Iterator fromIterator = fromHours.iterator();
                    while (fromIterator.hasNext()) {
                        int hour = ((Number) fromIterator.next()).intValue();
                        // Each chip pairs minutes since midnight with a zero-padded hour label;
                        // for example, hour 7 gives value 420 and label "07:00".
                        fromChips.add(new Arg(Integer.valueOf(hour * 60), String.format("%02d:00", Arrays.copyOf(new Object[]{Integer.valueOf(hour)}, 1))));
                    }
                    Integer start = ((ReminderSettings) stateFlow.getValue()).getStartMinutes();
                    boolean changedAny2 = composer2.changedInstance(scope) | composer2.changedInstance(settings) | composer2.changed(stateFlow);
                    Object onFromChange = composer2.rememberedValue();
                    if (changedAny2 || onFromChange == emptySentinel) {
                        // The trailing 0 and 1 tell the two QuietTimeCallback instances apart, one
                        // for the start value and one for the end value.
                        onFromChange = new QuietTimeCallback(scope, settings, stateFlow, 0);
                        composer2.updateRememberedValue(onFromChange);
                    }
                    // The current start minutes are passed as the selected value, so the row is
                    // compared against the chips' minute values.
                    UiComponentsKt.ChipRow(fromChips, start, (Callback) onFromChange, null, false, null, composer2, 0, 56);
                    ReminderSettingsKt.SettingsHeader(ComposeStrings.stringResource("settings.quiet.until", null, composer2, 2), composer2, 0);
                    Iterable untilHours = ReminderSettingsKt.weekdayOptions;
                    ArrayList untilChips = new ArrayList(Defaults.collectionSizeOrDefault(untilHours, 10));
                    Iterator untilIterator = untilHours.iterator();
                    while (untilIterator.hasNext()) {
                        int hour = ((Number) untilIterator.next()).intValue();
                        // Until chips use the same hour-to-minutes mapping; for example, hour 22
                        // gives value 1320 and label "22:00".
                        untilChips.add(new Arg(Integer.valueOf(hour * 60), String.format("%02d:00", Arrays.copyOf(new Object[]{Integer.valueOf(hour)}, 1))));
                    }
                    Integer end = ((ReminderSettings) stateFlow.getValue()).getEndMinutes();
                    // A separate check and a separate remembered slot keep the until callback
                    // apart from the from callback, even though both depend on the same inputs.
                    boolean changedAny3 = composer2.changedInstance(scope) | composer2.changedInstance(settings) | composer2.changed(stateFlow);
                    Object onUntilChange = composer2.rememberedValue();
                    if (changedAny3 || onUntilChange == emptySentinel) {
                        onUntilChange = new QuietTimeCallback(scope, settings, stateFlow, 1);
                        composer2.updateRememberedValue(onUntilChange);
                    }
                    UiComponentsKt.ChipRow(untilChips, end, (Callback) onUntilChange, null, false, null, composer2, 0, 56);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
