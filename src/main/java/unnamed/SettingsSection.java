package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;

/**
 * kind 0 renders the suggestion toggles. Any other kind renders the quiet-hours "from" and "until"
 * chip rows.
 */
public final class SettingsSection implements Applier {
    public final int kind;
    public final CoroutineScope2 scope;
    public final SavedStateController state;
    public final StateFlow stateFlow;

    public SettingsSection(CoroutineScope2 coroutineScope2, SavedStateController savedStateController, StateFlow stateFlow, int i) {
        this.kind = i;
        this.scope = coroutineScope2;
        this.state = savedStateController;
        this.stateFlow = stateFlow;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        EmptySentinel emptySentinel = ThemeDefaults.defaultSpacing;
        StateFlow stateFlow = this.stateFlow;
        SavedStateController savedStateController = this.state;
        CoroutineScope2 coroutineScope2 = this.scope;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // The body is composed only when shouldSkipGroup returns true. Otherwise the whole
                // group is skipped.
                if (composer.shouldSkipGroup(intValue & 1, (intValue & 3) != 2)) {
                    ReminderSettingsKt.SettingsHeader(ComposeStrings.stringResource("settings.suggestions.hint", null, composer, 2), composer, 0);
                    // Items appear in this fixed order. Each key also names its label resource,
                    // "settings.suggestions.<key>".
                    for (String str : (List<String>) Defaults.asList(new String[]{"move", "health", "good", "break"})) {
                        String stringResource = ComposeStrings.stringResource("settings.suggestions." + str, null, composer, 2);
                        // True when the item is absent from enabledItems.
                        boolean z = !((ReminderSettings) stateFlow.getValue()).getDays().contains(str);
                        // Non-short-circuit | makes every changed check run on every pass. The
                        // callback is rebuilt when the scope, controller or item key changes, or
                        // on first composition.
                        boolean changedAny = composer.changedInstance(coroutineScope2) | composer.changedInstance(savedStateController) | composer.changed(str);
                        Object rememberedValue = composer.rememberedValue();
                        if (changedAny || rememberedValue == emptySentinel) {
                            rememberedValue = new SuggestionCallback(coroutineScope2, savedStateController, str, 1);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        UiComponentsKt.SettingsItem(stringResource, z, null, (Callback) rememberedValue, composer, 0, 4);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (composer2.shouldSkipGroup(intValue2 & 1, (intValue2 & 3) != 2)) {
                    ReminderSettingsKt.SettingsHeader(ComposeStrings.stringResource("settings.quiet.hint", null, composer2, 2), composer2, 0);
                    ReminderSettingsKt.SettingsHeader(ComposeStrings.stringResource("settings.quiet.from", null, composer2, 2), composer2, 0);
                    Iterable iterable = ReminderSettingsKt.minutesOptions;
                    // Presizes the list from the collection size, falling back to 10.
                    ArrayList arrayList = new ArrayList(Defaults.collectionSizeOrDefault(iterable, 10));
                    Iterator it = iterable.iterator();
                    while (it.hasNext()) {
                        int intValue3 = ((Number) it.next()).intValue();
                        // Hour h becomes the value h*60 with label "%02d:00". For example, 7 gives
                        // 420 and "07:00".
                        arrayList.add(new Arg(Integer.valueOf(intValue3 * 60), String.format("%02d:00", Arrays.copyOf(new Object[]{Integer.valueOf(intValue3)}, 1))));
                    }
                    Integer num = ((ReminderSettings) stateFlow.getValue()).getStartMinutes();
                    // This callback is keyed on stateFlow, not on an item key.
                    boolean changedAny2 = composer2.changedInstance(coroutineScope2) | composer2.changedInstance(savedStateController) | composer2.changed(stateFlow);
                    Object rememberedValue2 = composer2.rememberedValue();
                    if (changedAny2 || rememberedValue2 == emptySentinel) {
                        // The last argument selects the "from" handler (0) or the "until" handler
                        // (1).
                        rememberedValue2 = new QuietTimeCallback(coroutineScope2, savedStateController, stateFlow, 0);
                        composer2.updateRememberedValue(rememberedValue2);
                    }
                    UiComponentsKt.ChipRow(arrayList, num, (Callback) rememberedValue2, null, false, null, composer2, 0, 56);
                    ReminderSettingsKt.SettingsHeader(ComposeStrings.stringResource("settings.quiet.until", null, composer2, 2), composer2, 0);
                    Iterable iterable2 = ReminderSettingsKt.weekdayOptions;
                    ArrayList arrayList2 = new ArrayList(Defaults.collectionSizeOrDefault(iterable2, 10));
                    Iterator it2 = iterable2.iterator();
                    while (it2.hasNext()) {
                        int intValue4 = ((Number) it2.next()).intValue();
                        arrayList2.add(new Arg(Integer.valueOf(intValue4 * 60), String.format("%02d:00", Arrays.copyOf(new Object[]{Integer.valueOf(intValue4)}, 1))));
                    }
                    Integer num2 = ((ReminderSettings) stateFlow.getValue()).getEndMinutes();
                    boolean changedAny3 = composer2.changedInstance(coroutineScope2) | composer2.changedInstance(savedStateController) | composer2.changed(stateFlow);
                    Object rememberedValue3 = composer2.rememberedValue();
                    if (changedAny3 || rememberedValue3 == emptySentinel) {
                        rememberedValue3 = new QuietTimeCallback(coroutineScope2, savedStateController, stateFlow, 1);
                        composer2.updateRememberedValue(rememberedValue3);
                    }
                    UiComponentsKt.ChipRow(arrayList2, num2, (Callback) rememberedValue3, null, false, null, composer2, 0, 56);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
        }
    }
}
