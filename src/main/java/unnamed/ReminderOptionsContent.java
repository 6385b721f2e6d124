package unnamed;

import app.normal.android.R;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class ReminderOptionsContent implements Function3 {

    public final int variant;

    public final Object item;

    public final Object target;

    public final Function0 action;

    public final Object context;

    public final Object handler;

    /**
     * The variant fixes what the four objects must be. Variant 0 expects TaskInfo, a String time,
     * CoroutineScope2 and Preferences; any other value expects Alternative, TaskStore, TaskStyle
     * and Callback. Any other types throw ClassCastException in invoke.
     */
    public ReminderOptionsContent(Object obj, Object obj2, Function0 function0, Object obj3, Object obj4, int i) {
        this.variant = i;
        this.item = obj;
        this.target = obj2;
        this.action = function0;
        this.context = obj3;
        this.handler = obj4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0:
                ReminderSettings taskInfo = (ReminderSettings) this.item;
                String time = (String) this.target;
                CoroutineScope2 coroutineScope2 = (CoroutineScope2) this.context;
                SettingsStore preferences = (SettingsStore) this.handler;
                RowScope rowScope = (RowScope) obj;
                Composer composer = (Composer) obj2;
                int iIntValue = ((Integer) obj3).intValue();
                rowScope.getClass();
                // Skips the whole row when shouldExecute is false, keeping the earlier output.
                if (composer.shouldExecute(iIntValue & 1, (iIntValue & 0x11) != 16)) {
                    String strStringResource = Strings.stringResource("onboarding.three.reminders", null, composer, 2);
                    boolean z = taskInfo.getFirstTimeEnabled();
                    // Supplies the time value for the "time" placeholder of the hint string.
                    Map<String, String> mapSingletonMap = Collections.singletonMap("time", time);
                    mapSingletonMap.getClass();
                    String strStringResource2 = Strings.stringResource("onboarding.three.reminders.hint", mapSingletonMap, composer, 0);
                    Function0 function0 = this.action;
                    // The non-short-circuit | makes all three change checks run every time, so
                    // none is skipped when an earlier one reports a change.
                    boolean zChangedInstance = composer.changedInstance(function0) | composer.changed(coroutineScope2) | composer.changed(preferences);
                    Object objRememberedValue = composer.rememberedValue();
                    // The handler is rebuilt only when the action, scope or preferences changed,
                    // or when the slot still holds the ThemeDefaults.defaultSpacing marker.
                    if (zChangedInstance || objRememberedValue == ThemeDefaults.defaultSpacing) {
                        objRememberedValue = new ReminderLambda(function0, coroutineScope2, preferences, 13);
                        composer.updateRememberedValue(objRememberedValue);
                    }
                    UiComponentsKt.SettingsItem(strStringResource, z, strStringResource2, (Callback) objRememberedValue, composer, 0, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Alternative alternative = (Alternative) this.item;
                TaskStore taskStore = (TaskStore) this.target;
                Palette taskStyle = (Palette) this.context;
                Callback callback = (Callback) this.handler;
                LayoutScopeImpl layoutScopeImpl = (LayoutScopeImpl) obj;
                Composer composer2 = (Composer) obj2;
                int iIntValue2 = ((Integer) obj3).intValue();
                // set holds AllTaskTypes; BaseTaskTypes gates only the done button.
                Set set = TodayComposables.AllTaskTypes;
                layoutScopeImpl.getClass();
                if (composer2.shouldExecute(iIntValue2 & 1, (iIntValue2 & 0x11) != 16)) {
                    // Rows are emitted in a fixed order: done, add, new date or later, not today,
                    // something else.
                    String str2 = alternative.id;
                    // The done button shows only for base task types; the other branch opens an
                    // empty group so that one endGroup closes either path.
                    boolean zContains = TodayComposables.BaseTaskTypes.contains(str2);
                    if (zContains) {
                        composer2.startGroup(-455715946);
                        String strStringResource3 = Strings.stringResource("action.done", null, composer2, 2);
                        Modifier modifierPaddingOf = EqualityUtil.paddingOf(Modifiers.companion, 0.0f, 0.0f, 2.0f, 0.0f, 11);
                        Integer numValueOf = Integer.valueOf(R.drawable.ic_check);
                        boolean zChanged = composer2.changed(taskStore);
                        Object objRememberedValue2 = composer2.rememberedValue();
                        if (zChanged || objRememberedValue2 == ThemeDefaults.defaultSpacing) {
                            objRememberedValue2 = new MethodReference(0, taskStore, TaskStore.class, "done", "done()V", 0, 0, 13);
                            composer2.updateRememberedValue(objRememberedValue2);
                        }
                        UiComponentsKt.TitledText(strStringResource3, modifierPaddingOf, numValueOf, (Function0) ((FunctionReference) objRememberedValue2), composer2, 48, 0);
                    } else {
                        composer2.startGroup(-1242181921);
                    }
                    composer2.endGroup(false);
                    // "plan" alternatives get an add-task button that runs this.action.
                    if (str2.equals("plan")) {
                        composer2.startGroup(-455710986);
                        String strStringResource4 = Strings.stringResource("task.add.submit", null, composer2, 2);
                        Modifier modifierPaddingOf2 = EqualityUtil.paddingOf(Modifiers.companion, 0.0f, 0.0f, 6.0f, 0.0f, 11);
                        UiComponentsKt.TitledText(strStringResource4, modifierPaddingOf2, null, this.action, composer2, 48, 4);
                    } else {
                        composer2.startGroup(-1242058913);
                    }
                    composer2.endGroup(false);
                    String str3 = alternative.note;
                    // An overdue tag with a non-null note offers a new date and passes the note to
                    // the callback. Otherwise non-plan types in AllTaskTypes offer "later", and
                    // anything else gets an empty group.
                    if (EqualityUtil.areEqual(alternative.tag, "next.task.detail.overdue") && str3 != null) {
                        composer2.startGroup(-1241929178);
                        String strStringResource5 = Strings.stringResource("action.newDate", null, composer2, 2);
                        long j = taskStyle.heroTextSecondary;
                        // Both checks run, so the handler is rebuilt when either the callback or
                        // the note instance changes.
                        boolean zChangedInstance2 = composer2.changedInstance(callback) | composer2.changedInstance(str3);
                        Object objRememberedValue3 = composer2.rememberedValue();
                        if (zChangedInstance2 || objRememberedValue3 == ThemeDefaults.defaultSpacing) {
                            objRememberedValue3 = new ScopeCallback(11, callback, str3);
                            composer2.updateRememberedValue(objRememberedValue3);
                        }
                        UiComponentsKt.Caption(strStringResource5, null, j, (Function0) objRememberedValue3, composer2, 0, 2);
                        composer2.endGroup(false);
                    } else if (set.contains(str2) && !str2.equals("plan")) {
                        composer2.startGroup(-1241653526);
                        String strStringResource6 = Strings.stringResource("action.later", null, composer2, 2);
                        long j2 = taskStyle.heroTextSecondary;
                        boolean zChanged2 = composer2.changed(taskStore);
                        Object objRememberedValue4 = composer2.rememberedValue();
                        if (zChanged2 || objRememberedValue4 == ThemeDefaults.defaultSpacing) {
                            objRememberedValue4 = new MethodReference(0, taskStore, TaskStore.class, "later", "later()V", 0, 0, 14);
                            composer2.updateRememberedValue(objRememberedValue4);
                        }
                        UiComponentsKt.Caption(strStringResource6, null, j2, (Function0) ((FunctionReference) objRememberedValue4), composer2, 0, 2);
                        composer2.endGroup(false);
                    } else {
                        // The empty group keeps a group at this position on every path.
                        composer2.startGroup(-1241541089);
                        composer2.endGroup(false);
                    }
                    // "Not today" covers every type in AllTaskTypes, including "plan".
                    if (set.contains(str2)) {
                        composer2.startGroup(-455690178);
                        String strStringResource7 = Strings.stringResource("action.notToday", null, composer2, 2);
                        long j3 = taskStyle.heroTextSecondary;
                        boolean zChanged3 = composer2.changed(taskStore);
                        Object objRememberedValue5 = composer2.rememberedValue();
                        if (zChanged3 || objRememberedValue5 == ThemeDefaults.defaultSpacing) {
                            MethodReference methodReference2 = new MethodReference(0, taskStore, TaskStore.class, "notToday", "notToday()V", 0, 0, 15);
                            composer2.updateRememberedValue(methodReference2);
                            objRememberedValue5 = methodReference2;
                        }
                        UiComponentsKt.Caption(strStringResource7, null, j3, (Function0) ((FunctionReference) objRememberedValue5), composer2, 0, 2);
                    } else {
                        composer2.startGroup(-1241406177);
                    }
                    composer2.endGroup(false);
                    // Every alternative except "plan" can switch to other alternatives.
                    if (!str2.equals("plan")) {
                        composer2.startGroup(-455685939);
                        String strStringResource8 = Strings.stringResource("action.somethingElse", null, composer2, 2);
                        long j4 = taskStyle.heroTextSecondary;
                        boolean zChanged4 = composer2.changed(taskStore);
                        Object objRememberedValue6 = composer2.rememberedValue();
                        if (zChanged4 || objRememberedValue6 == ThemeDefaults.defaultSpacing) {
                            MethodReference methodReference3 = new MethodReference(0, taskStore, TaskStore.class, "toggleAlternatives", "toggleAlternatives()V", 0, 0, 16);
                            composer2.updateRememberedValue(methodReference3);
                            objRememberedValue6 = methodReference3;
                        }
                        UiComponentsKt.Caption(strStringResource8, null, j4, (Function0) ((FunctionReference) objRememberedValue6), composer2, 0, 2);
                    } else {
                        composer2.startGroup(-1241260353);
                    }
                    composer2.endGroup(false);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
