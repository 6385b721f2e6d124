/*
 * Renders one of two composable bodies, chosen by which constructor built the instance: a row with
 * an ask action and an optional undo caption, or a wins summary with an add callback. Each branch
 * casts the shared data and extra fields to the types its constructor stored, so those casts hold
 * only for the matching constructor. Click handlers are cached in the composer's remembered slot
 * and reused until their inputs change or the slot holds nothing yet.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class AskUndoContent implements Function3 {

    /**
     * 0 selects the ask/undo row and 1 selects the wins summary; only the constructors set it.
     */
    public final int variant;

    /**
     * A FollowUp for variant 0 and a DaySummary for variant 1.
     */
    public final Object data;

    public final TaskStore store;

    /**
     * A Palette for variant 0, which supplies the undo text colour, and a ValueHolder for variant
     * 1, which is handed to the add callback.
     */
    public final Object extra;

    public AskUndoContent(DaySummary daySummary, TaskStore taskStore, ValueHolder editorOpen) {
        this.variant = 1;
        this.data = daySummary;
        this.store = taskStore;
        this.extra = editorOpen;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                LayoutScopeImpl layoutScopeImpl = (LayoutScopeImpl) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                layoutScopeImpl.getClass();
                // The body runs only when shouldExecute allows it for these changed bits;
                // otherwise the composer skips to the end of the group.
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    String askText = Strings.stringResource("today.ask", null, composer, 2);
                    Modifier askPadding = EqualityUtil.paddingOf(Modifiers.companion, 0.0f, 0.0f, 4.0f, 0.0f, 11);
                    TaskStore taskStore = this.store;
                    boolean storeChanged = composer.changed(taskStore);
                    Object onAsk = composer.rememberedValue();
                    // A new reference to store.ask is built when the store instance changed or the
                    // slot still holds ThemeDefaults.defaultSpacing, which this code treats as
                    // empty; otherwise the cached reference is reused.
                    if (storeChanged || onAsk == ThemeDefaults.defaultSpacing) {
                        onAsk = new MethodReference(0, taskStore, TaskStore.class, "ask", "ask()V", 0, 0, 11);
                        composer.updateRememberedValue(onAsk);
                    }
                    UiComponentsKt.TitledText(askText, askPadding, null, (Function0) onAsk, composer, 48, 4);
                    FollowUp breakInfo = (FollowUp) this.data;
                    // A follow-up of type "break" gets no undo caption. Both branches open a group
                    // with its own key, so the shared endGroup below always closes exactly one
                    // group.
                    if (breakInfo.type.equals("break")) {
                        composer.startGroup(912101658);
                    } else {
                        composer.startGroup(2107630043);
                        String undoText = Strings.stringResource("action.undo", null, composer, 2);
                        long undoColor = ((Palette) this.extra).heroTextSecondary;
                        boolean undoStoreChanged = composer.changed(taskStore);
                        Object onUndo = composer.rememberedValue();
                        if (undoStoreChanged || onUndo == ThemeDefaults.defaultSpacing) {
                            onUndo = new MethodReference(0, taskStore, TaskStore.class, "undo", "undo()V", 0, 0, 12);
                            composer.updateRememberedValue(onUndo);
                        }
                        UiComponentsKt.Caption(undoText, null, undoColor, (Function0) onUndo, composer, 0, 2);
                    }
                    composer.endGroup(false);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                RowScope rowScope = (RowScope) scopeArg;
                Composer composer2 = (Composer) composerArg;
                int changed2 = ((Integer) changedArg).intValue();
                rowScope.getClass();
                if (composer2.shouldExecute(changed2 & 1, (changed2 & 0x11) != 16)) {
                    Object onAdd = composer2.rememberedValue();
                    // The add callback is built only when the slot is empty. Later runs reuse it
                    // even if extra changes, because no changed() check guards it.
                    if (onAdd == ThemeDefaults.defaultSpacing) {
                        onAdd = new ArgsFunction((ValueHolder) this.extra, 16);
                        composer2.updateRememberedValue(onAdd);
                    }
                    TodayComposables.WinsSummary((DaySummary) this.data, this.store, (Function0) onAdd, composer2, 456);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Builds variant 0. The store comes first here, unlike the variant 1 constructor.
     */
    public AskUndoContent(TaskStore taskStore, FollowUp breakInfo, Palette taskStyle) {
        this.variant = 0;
        this.store = taskStore;
        this.data = breakInfo;
        this.extra = taskStyle;
    }
}
