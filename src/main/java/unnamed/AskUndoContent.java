package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class AskUndoContent implements Function3 {

    public final int variant;

    public final Object data;

    public final TaskStore store;

    public final Object extra;

    /**
     * Variant 1 shows a WinsSummary row; extra is the ValueHolder that the remembered lambda
     * wraps.
     */
    public AskUndoContent(DaySummary daySummary, TaskStore taskStore, ValueHolder valueHolder) {
        this.variant = 1;
        this.data = daySummary;
        this.store = taskStore;
        this.extra = valueHolder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0:
                LayoutScopeImpl layoutScopeImpl = (LayoutScopeImpl) obj;
                Composer composer = (Composer) obj2;
                int iIntValue = ((Integer) obj3).intValue();
                layoutScopeImpl.getClass();
                // Skips the whole group when shouldExecute is false, keeping the earlier output.
                if (composer.shouldExecute(iIntValue & 1, (iIntValue & 0x11) != 16)) {
                    String strStringResource = Strings.stringResource("today.ask", null, composer, 2);
                    Modifier modifierPaddingOf = EqualityUtil.paddingOf(Modifiers.companion, 0.0f, 0.0f, 4.0f, 0.0f, 11);
                    TaskStore taskStore = this.store;
                    boolean zChanged = composer.changed(taskStore);
                    Object objRememberedValue = composer.rememberedValue();
                    // The reference is rebuilt only when the store changed or the slot still holds
                    // the ThemeDefaults.defaultSpacing marker, so the click callback stays the
                    // same otherwise.
                    if (zChanged || objRememberedValue == ThemeDefaults.defaultSpacing) {
                        objRememberedValue = new MethodReference(0, taskStore, TaskStore.class, "ask", "ask()V", 0, 0, 11);
                        composer.updateRememberedValue(objRememberedValue);
                    }
                    UiComponentsKt.TitledText(strStringResource, modifierPaddingOf, null, (Function0) ((FunctionReference) objRememberedValue), composer, 48, 4);
                    FollowUp breakInfo = (FollowUp) this.data;
                    // A "break" kind opens an empty group, so exactly one group is open for the
                    // endGroup below either way.
                    if (breakInfo.type.equals("break")) {
                        composer.startGroup(912101658);
                    } else {
                        composer.startGroup(2107630043);
                        String strStringResource2 = Strings.stringResource("action.undo", null, composer, 2);
                        // The caption color comes from the TaskStyle passed as extra.
                        long j = ((Palette) this.extra).heroTextSecondary;
                        boolean zChanged2 = composer.changed(taskStore);
                        Object objRememberedValue2 = composer.rememberedValue();
                        if (zChanged2 || objRememberedValue2 == ThemeDefaults.defaultSpacing) {
                            objRememberedValue2 = new MethodReference(0, taskStore, TaskStore.class, "undo", "undo()V", 0, 0, 12);
                            composer.updateRememberedValue(objRememberedValue2);
                        }
                        UiComponentsKt.Caption(strStringResource2, null, j, (Function0) ((FunctionReference) objRememberedValue2), composer, 0, 2);
                    }
                    composer.endGroup(false);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                RowScope rowScope = (RowScope) obj;
                Composer composer2 = (Composer) obj2;
                int iIntValue2 = ((Integer) obj3).intValue();
                rowScope.getClass();
                if (composer2.shouldExecute(iIntValue2 & 1, (iIntValue2 & 0x11) != 16)) {
                    Object objRememberedValue3 = composer2.rememberedValue();
                    // Built once and never rebuilt, since no input is checked for change.
                    if (objRememberedValue3 == ThemeDefaults.defaultSpacing) {
                        objRememberedValue3 = new ArgsFunction((ValueHolder) this.extra, 16);
                        composer2.updateRememberedValue(objRememberedValue3);
                    }
                    TodayComposables.WinsSummary((DaySummary) this.data, this.store, (Function0) objRememberedValue3, composer2, 456);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Variant 0 shows the ask button plus an undo caption unless the break kind is "break".
     */
    public AskUndoContent(TaskStore taskStore, FollowUp breakInfo, Palette taskStyle) {
        this.variant = 0;
        this.store = taskStore;
        this.data = breakInfo;
        this.extra = taskStyle;
    }
}
