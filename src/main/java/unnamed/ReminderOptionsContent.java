/*
 * Supplies two composable bodies, picked by the variant passed in: a settings row that toggles
 * first-time reminders, and a row of action buttons for a suggested alternative task. Both read
 * their inputs from untyped fields that each branch casts, so the caller must pass the types that
 * branch expects. Click handlers are kept in the composer's remembered slot and rebuilt only when
 * their inputs change or the slot holds nothing. In the task branch, each optional button opens
 * either its real group or an empty group with a different key before a shared endGroup, so the
 * group structure stays the same on every run.
 */
package unnamed;

import app.normal.android.R;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class ReminderOptionsContent implements Function3 {

    /**
     * 0 gives the reminders settings row; any other value gives the alternative-task action row.
     */
    public final int variant;

    /**
     * A ReminderSettings for variant 0 and an Alternative otherwise.
     */
    public final Object item;

    /**
     * The reminder time string for variant 0 and the TaskStore otherwise.
     */
    public final Object target;

    /**
     * In variant 0 it is wrapped into the toggle callback. In the other variant it is the submit
     * click handler, used directly when the alternative's id is "plan".
     */
    public final Function0 action;

    /**
     * A CoroutineScope2 for variant 0 and a Palette otherwise.
     */
    public final Object context;

    /**
     * A SettingsStore for variant 0; otherwise a Callback that receives the overdue note.
     */
    public final Object handler;

    public ReminderOptionsContent(Object item, Object target, Function0 action, Object context, Object handler, int variant) {
        this.variant = variant;
        this.item = item;
        this.target = target;
        this.action = action;
        this.context = context;
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                ReminderSettings taskInfo = (ReminderSettings) this.item;
                String time = (String) this.target;
                CoroutineScope2 scope = (CoroutineScope2) this.context;
                SettingsStore preferences = (SettingsStore) this.handler;
                RowScope rowScope = (RowScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                rowScope.getClass();
                // The body runs only when shouldExecute allows it for these changed bits.
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    String title = Strings.stringResource("onboarding.three.reminders", null, composer, 2);
                    boolean checked = taskInfo.getFirstTimeEnabled();
                    // The time is passed as the only argument, named "time", for the hint string.
                    // singletonMap gives a one-entry map, so "09:00" yields {time=09:00}.
                    Map<String, String> hintArgs = Collections.singletonMap("time", time);
                    hintArgs.getClass();
                    String hint = Strings.stringResource("onboarding.three.reminders.hint", hintArgs, composer, 0);
                    Function0 action = this.action;
                    // The non-short-circuit | runs every changed check, so the composer records
                    // all three inputs on each run even when an earlier one already differs.
                    boolean invalid = composer.changedInstance(action) | composer.changed(scope) | composer.changed(preferences);
                    Object onCheckedChange = composer.rememberedValue();
                    if (invalid || onCheckedChange == ThemeDefaults.defaultSpacing) {
                        // The toggle callback is rebuilt from the action, scope and preferences
                        // whenever any of them changed.
                        onCheckedChange = new ReminderLambda(action, scope, preferences, 13);
                        composer.updateRememberedValue(onCheckedChange);
                    }
                    UiComponentsKt.SettingsItem(title, checked, hint, (Callback) onCheckedChange, composer, 0, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Alternative alternative = (Alternative) this.item;
                TaskStore taskStore = (TaskStore) this.target;
                Palette taskStyle = (Palette) this.context;
                Callback callback = (Callback) this.handler;
                LayoutScopeImpl layoutScopeImpl = (LayoutScopeImpl) scopeArg;
                Composer composer2 = (Composer) composerArg;
                int changed2 = ((Integer) changedArg).intValue();
                // allTypes holds AllTaskTypes; BaseTaskTypes gates only the done button.
                Set allTypes = TodayComposables.AllTaskTypes;
                layoutScopeImpl.getClass();
                if (composer2.shouldExecute(changed2 & 1, (changed2 & 0x11) != 16)) {
                    String id = alternative.id;
                    boolean isBaseType = TodayComposables.BaseTaskTypes.contains(id);
                    // The done button shows only for ids in BaseTaskTypes. The else branch opens
                    // an empty group under another key, so the shared endGroup always has exactly
                    // one group to close.
                    if (isBaseType) {
                        composer2.startGroup(-455715946);
                        String label = Strings.stringResource("action.done", null, composer2, 2);
                        Modifier padding = EqualityUtil.paddingOf(Modifiers.companion, 0.0f, 0.0f, 2.0f, 0.0f, 11);
                        Integer icon = Integer.valueOf(R.drawable.ic_check);
                        boolean storeChanged = composer2.changed(taskStore);
                        Object onClick = composer2.rememberedValue();
                        if (storeChanged || onClick == ThemeDefaults.defaultSpacing) {
                            // A reference to store.done, rebuilt when the store instance changes.
                            onClick = new MethodReference(0, taskStore, TaskStore.class, "done", "done()V", 0, 0, 13);
                            composer2.updateRememberedValue(onClick);
                        }
                        UiComponentsKt.TitledText(label, padding, icon, (Function0) onClick, composer2, 48, 0);
                    } else {
                        composer2.startGroup(-1242181921);
                    }
                    composer2.endGroup(false);
                    // Only the "plan" alternative shows the submit button. It is wired straight to
                    // this.action and not remembered.
                    if (id.equals("plan")) {
                        composer2.startGroup(-455710986);
                        String label = Strings.stringResource("task.add.submit", null, composer2, 2);
                        Modifier padding = EqualityUtil.paddingOf(Modifiers.companion, 0.0f, 0.0f, 6.0f, 0.0f, 11);
                        UiComponentsKt.TitledText(label, padding, null, this.action, composer2, 48, 4);
                    } else {
                        composer2.startGroup(-1242058913);
                    }
                    composer2.endGroup(false);
                    String note = alternative.note;
                    // An overdue alternative with a note gets the new-date caption, which hands
                    // the note to the callback. Otherwise the later caption appears for any id in
                    // allTypes except "plan", and every other case gets an empty group.
                    if (EqualityUtil.areEqual(alternative.tag, "next.task.detail.overdue") && note != null) {
                        composer2.startGroup(-1241929178);
                        String label = Strings.stringResource("action.newDate", null, composer2, 2);
                        long color = taskStyle.heroTextSecondary;
                        // The handler is rebuilt when either the callback or the note instance
                        // changes, so a new note is never paired with an old handler.
                        boolean invalid = composer2.changedInstance(callback) | composer2.changedInstance(note);
                        Object onClick = composer2.rememberedValue();
                        if (invalid || onClick == ThemeDefaults.defaultSpacing) {
                            onClick = new ScopeCallback(11, callback, note);
                            composer2.updateRememberedValue(onClick);
                        }
                        UiComponentsKt.Caption(label, null, color, (Function0) onClick, composer2, 0, 2);
                        composer2.endGroup(false);
                    } else if (allTypes.contains(id) && !id.equals("plan")) {
                        composer2.startGroup(-1241653526);
                        String label = Strings.stringResource("action.later", null, composer2, 2);
                        long color = taskStyle.heroTextSecondary;
                        boolean storeChanged = composer2.changed(taskStore);
                        Object onClick = composer2.rememberedValue();
                        if (storeChanged || onClick == ThemeDefaults.defaultSpacing) {
                            onClick = new MethodReference(0, taskStore, TaskStore.class, "later", "later()V", 0, 0, 14);
                            composer2.updateRememberedValue(onClick);
                        }
                        UiComponentsKt.Caption(label, null, color, (Function0) onClick, composer2, 0, 2);
                        composer2.endGroup(false);
                    } else {
                        // This empty group keeps the slot layout in line with the other two
                        // branches.
                        composer2.startGroup(-1241541089);
                        composer2.endGroup(false);
                    }
                    // Not-today is offered for every id in allTypes, including "plan" if it is
                    // listed there.
                    if (allTypes.contains(id)) {
                        composer2.startGroup(-455690178);
                        String label = Strings.stringResource("action.notToday", null, composer2, 2);
                        long color = taskStyle.heroTextSecondary;
                        boolean storeChanged = composer2.changed(taskStore);
                        Object onClick = composer2.rememberedValue();
                        if (storeChanged || onClick == ThemeDefaults.defaultSpacing) {
                            MethodReference reference = new MethodReference(0, taskStore, TaskStore.class, "notToday", "notToday()V", 0, 0, 15);
                            composer2.updateRememberedValue(reference);
                            onClick = reference;
                        }
                        UiComponentsKt.Caption(label, null, color, (Function0) onClick, composer2, 0, 2);
                    } else {
                        composer2.startGroup(-1241406177);
                    }
                    composer2.endGroup(false);
                    // Something-else, which toggles the alternatives, is hidden only for "plan".
                    // For example, a "plan" alternative that is not overdue shows submit, and
                    // not-today if "plan" is in allTypes, but shows neither later nor
                    // something-else.
                    if (!id.equals("plan")) {
                        composer2.startGroup(-455685939);
                        String label = Strings.stringResource("action.somethingElse", null, composer2, 2);
                        long color = taskStyle.heroTextSecondary;
                        boolean storeChanged = composer2.changed(taskStore);
                        Object onClick = composer2.rememberedValue();
                        if (storeChanged || onClick == ThemeDefaults.defaultSpacing) {
                            MethodReference reference = new MethodReference(0, taskStore, TaskStore.class, "toggleAlternatives", "toggleAlternatives()V", 0, 0, 16);
                            composer2.updateRememberedValue(reference);
                            onClick = reference;
                        }
                        UiComponentsKt.Caption(label, null, color, (Function0) onClick, composer2, 0, 2);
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
