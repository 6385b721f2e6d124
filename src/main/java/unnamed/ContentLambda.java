package unnamed;

import android.os.Build;
import android.view.View;

import app.normal.android.R;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * One Function3 holding four captured values and a case number; invoke picks the branch by
 * caseIndex and casts the values to that branch's types. Case 0 draws the easy-day sheet, case 1 a
 * lazy layout with optional prefetch, case 2 a labelled row, and every other index takes the
 * default branch, which builds a modifier for a focused field.
 */
public final class ContentLambda implements Function3 {
    public final int caseIndex;

    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Fixes caseIndex at 2, so the arguments must be the label provider, scope, content and action
     * that case 2 casts them to.
     */
    public ContentLambda(Applier first, Scope second, Function3 third, Function0 fourth) {
        this.caseIndex = 2;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * The four values must match the casts of the branch chosen by caseIndex, or invoke throws
     * ClassCastException.
     */
    public ContentLambda(Object first, Object second, Object third, Object fourth, int caseIndex) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        int variant = this.caseIndex;
        // Change bits used by case 2 when the caller gave none for the row scope: kept at 2 if it
        // is unchanged, raised to 4 if it changed.
        int defaultChanged = 2;
        Unit unit = Unit.INSTANCE;
        // Sentinel that rememberedValue returns when nothing is stored yet; every cache below
        // checks for it by identity.
        EmptyMarker empty = ThemeDefaults.defaultSpacing;
        // Stays null unless a scheduler is found in the view tag, in which case case 1 reuses it
        // instead of creating one.
        PrefetchScheduler scheduler = null;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (variant) {
            default: {
                Brush brush = (Brush) first;
                FieldState fieldState = (FieldState) second;
                FieldValue fieldValue = (FieldValue) third;
                OffsetMapping offsetMapping = (OffsetMapping) fourth;
                Modifier modifier = (Modifier) receiver;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                composer.startReplaceGroup(-84507373);
                boolean booleanValue = (Boolean) composer.consume(CompositionLocals.flag);
                // The toggle is rebuilt whenever the flag read from the composition changes, so it
                // always starts from the current flag.
                boolean changedFlag = composer.changedBoolean(booleanValue);
                Object remembered = composer.rememberedValue();
                if (changedFlag || remembered == empty) {
                    remembered = new ToggleState(booleanValue);
                    composer.updateRememberedValue(remembered);
                }
                ToggleState toggle = (ToggleState) remembered;
                int hasColor;
                // Any color other than 16L counts as set.
                if (brush.color != 16L) {
                    hasColor = 1;
                }
                else {
                    hasColor = 0;
                }
                Modifier result;
                // The effect and callback are attached only when the window and the field both
                // have focus, the selection is collapsed and a color is set. Otherwise the branch
                // returns EmptyModifier and adds nothing.
                if (((WindowInfoImpl) (WindowInfo) composer.consume(CompositionLocals.windowInfo)).isWindowFocused() && fieldState.hasFocus() && TextRange.isCollapsed(fieldValue.selection) && hasColor != 0) {
                    composer.startReplaceGroup(-707487962);
                    JsonString text = fieldValue.text;
                    long selection = fieldValue.selection;
                    TextRange range = new TextRange(selection);
                    boolean changedToggle = composer.changedInstance(toggle);
                    Object effect = composer.rememberedValue();
                    // The effect object is rebuilt only when the toggle instance changes.
                    // launchedEffect is keyed on the text and range, so a new text or cursor
                    // position restarts it.
                    if (changedToggle || effect == empty) {
                        effect = new MultiStepCoroutine(toggle, null, 15);
                        composer.updateRememberedValue(effect);
                    }
                    ComposeRuntime.launchedEffect(text, range, (Applier) effect, composer);
                    // Single | rather than || makes every changed call run on each pass, so the
                    // sequence of compared values stays the same between compositions.
                    boolean changedAny = composer.changedInstance(toggle) | composer.changedInstance(offsetMapping) | composer.changed(fieldValue) | composer.changedInstance(fieldState) | composer.changed(brush);
                    Object callback = composer.rememberedValue();
                    if (changedAny || callback == empty) {
                        SelectionCallback selectionCallback = new SelectionCallback(toggle, offsetMapping, fieldValue, fieldState, brush, 7);
                        composer.updateRememberedValue(selectionCallback);
                        callback = selectionCallback;
                    }
                    result = RoomDatabaseKt.withCallback(modifier, (Callback) callback);
                    composer.endGroup(false);
                }
                else {
                    // The empty branch still opens and closes a group under its own key, so the
                    // two branches never share group structure.
                    composer.startReplaceGroup(-705473241);
                    composer.endGroup(false);
                    result = EmptyModifier.INSTANCE;
                }
                // Closes the group opened at the start of this branch.
                composer.endGroup(false);
                return result;
            }
            case 2: {
                Applier labelProvider = (Applier) first;
                Scope scope = (Scope) second;
                Function3 content = (Function3) third;
                Function0 action = (Function0) fourth;
                RowScope rowScope = (RowScope) receiver;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                // Zero in bits 0x6 means the caller did not report whether rowScope changed, so it
                // is compared here.
                if ((intValue & 0x6) == 0x0) {
                    if (composer.changed(rowScope)) {
                        defaultChanged = 4;
                    }
                    intValue |= defaultChanged;
                }
                // Worked example: an unchanged rowScope gives 2. With 0x10 also set the mask is
                // 0x12, so (0x12 & 0x13) == 0x12 and the second argument is false.
                if (composer.shouldExecute(intValue & 0x1, (intValue & 0x13) != 0x12)) {
                    String label = (String) labelProvider.invoke(composer, 0);
                    // A blank label fails here, before anything is rendered.
                    if (StringChecks.isBlank(label)) {
                        Preconditions.fail("Label must not be blank");
                    }
                    scope.getClass();
                    // Moves bits 0xE of the change mask to 0x1C00 for render; a mask of 4 becomes
                    // 0x800.
                    CursorCloser.labelContent.render(label, Boolean.TRUE, rowScope, content, action, composer, (intValue << 9 & 0x1C00));
                    break;
                }
                composer.skipToGroupEnd();
                break;
            }
            case 1: {
                PrefetchState prefetchState = (PrefetchState) first;
                Modifier modifier = (Modifier) second;
                LayoutPolicy layoutPolicy = (LayoutPolicy) third;
                ItemSource itemSource = (ItemSource) fourth;
                SaveableHolder holder = (SaveableHolder) receiver;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Built only on the first composition, with no key compared, so it keeps the
                // holder and itemSource of that first call.
                Object factoryValue = composer.rememberedValue();
                if (factoryValue == empty) {
                    factoryValue = new ItemFactory(holder, new SourceLambda(itemSource, 5));
                    composer.updateRememberedValue(factoryValue);
                }
                ItemFactory itemFactory = (ItemFactory) factoryValue;
                Object stateValue = composer.rememberedValue();
                if (stateValue == empty) {
                    // Also created once and wraps the same itemFactory, so the two stay paired for
                    // the life of this call site.
                    stateValue = new SubcomposeState(new SlotPolicy(itemFactory));
                    composer.updateRememberedValue(stateValue);
                }
                SubcomposeState subcomposeState = (SubcomposeState) stateValue;
                // The prefetch scheduler and its disposable effect exist only when there is a
                // prefetchState. The else branch still emits an empty group under another key.
                if (prefetchState != null) {
                    composer.startReplaceGroup(1743490539);
                    composer.startReplaceGroup(887527095);
                    String fingerprint = Build.FINGERPRINT;
                    PrefetchScheduler prefetchScheduler;
                    // When Build.FINGERPRINT is "robolectric", a DefaultPrefetchScheduler is
                    // remembered instead of one tied to the view. The null check covers a missing
                    // fingerprint.
                    if (fingerprint != null && fingerprint.equals("robolectric")) {
                        composer.startReplaceGroup(1345548711);
                        Object value = composer.rememberedValue();
                        if (value == empty) {
                            value = new DefaultPrefetchScheduler();
                            composer.updateRememberedValue(value);
                        }
                        prefetchScheduler = (DefaultPrefetchScheduler) value;
                        composer.endGroup(false);
                    }
                    else {
                        composer.startReplaceGroup(1345729441);
                        View view = (View) composer.consume(Locals.view);
                        boolean changedView = composer.changed(view);
                        Object value = composer.rememberedValue();
                        if (changedView || value == empty) {
                            // The scheduler lives in a view tag, so every layout under the same
                            // view shares one. The tag is read again only when the view changes.
                            Object tag = view.getTag(R.id.compose_prefetch_scheduler);
                            // A tag of any other type is ignored and replaced below.
                            if (tag instanceof PrefetchScheduler) {
                                scheduler = (PrefetchScheduler) tag;
                            }
                            // Reuse the scheduler stored on the view, or create and store one
                            if (scheduler == null) {
                                scheduler = new ViewPrefetchScheduler(view);
                                view.setTag(R.id.compose_prefetch_scheduler, scheduler);
                            }
                            value = scheduler;
                            composer.updateRememberedValue(value);
                        }
                        prefetchScheduler = (PrefetchScheduler) value;
                        composer.endGroup(false);
                    }
                    composer.endGroup(false);
                    Object[] values = { prefetchState, itemFactory, subcomposeState, prefetchScheduler };
                    // Non-short-circuit | again, so all four comparisons run on each pass.
                    boolean changed = composer.changed(prefetchState) | composer.changedInstance(itemFactory) | composer.changedInstance(subcomposeState) | composer.changedInstance(prefetchScheduler);
                    Object callbackValue = composer.rememberedValue();
                    if (changed || callbackValue == empty) {
                        EffectLambda effect = new EffectLambda(prefetchState, itemFactory, subcomposeState, prefetchScheduler, 3);
                        composer.updateRememberedValue(effect);
                        callbackValue = effect;
                    }
                    Callback callback = (Callback) callbackValue;
                    // keysChanged starts from the key count, so a different number of keys also
                    // counts as a change.
                    Object[] keys = Arrays.copyOf(values, 4);
                    boolean keysChanged = composer.changedInt(keys.length);
                    for (Object key : keys) {
                        keysChanged |= composer.changed(key);
                    }
                    Object effectValue = composer.rememberedValue();
                    // A new DisposableEffect is stored whenever any of the four keys changes.
                    if (keysChanged || effectValue == empty) {
                        composer.updateRememberedValue(new DisposableEffect(callback));
                    }
                    composer.endGroup(false);
                }
                else {
                    composer.startReplaceGroup(1744076749);
                    composer.endGroup(false);
                }
                int layoutValue = LayoutConstants.value;
                // The prefetch element is appended only when prefetchState is present; a null
                // result from then keeps the plain modifier.
                if (prefetchState != null) {
                    Modifier withPrefetch = modifier.then(new PrefetchElement(prefetchState));
                    if (withPrefetch != null) {
                        modifier = withPrefetch;
                    }
                }
                // The measure policy is rebuilt when either the item factory or the layout policy
                // changes.
                boolean changedPolicy = composer.changed(itemFactory) | composer.changed(layoutPolicy);
                Object policy = composer.rememberedValue();
                if (changedPolicy || policy == empty) {
                    policy = new CapturingLambda(15, itemFactory, layoutPolicy);
                    composer.updateRememberedValue(policy);
                }
                JsonArrays.lazyLayout(subcomposeState, modifier, (Applier) policy, composer, 8);
                break;
            }
            case 0: {
                SheetColors colors = (SheetColors) first;
                EasyDaySummary summary = (EasyDaySummary) second;
                TaskStore taskStore = (TaskStore) third;
                String today = (String) fourth;
                ColumnScope columnScope = (ColumnScope) receiver;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                // Throws NullPointerException if columnScope is null.
                columnScope.getClass();
                if (composer.shouldExecute(intValue & 0x1, (intValue & 0x11) != 0x10)) {
                    Modifier padded = EqualityUtil.padding(BundleFactory.withInsets(JsonArrays.scrollable(SizeModifiers.fillWidth, JsonArrays.rememberScroll(composer))), 24.0f, 0.0f, 24.0f, 24.0f, 2);
                    MeasurePolicy measurePolicy = ColumnPolicies.measurePolicy(Closer.top, UiDefaults.start, composer, 0);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalMap localMap = composer.getCurrentLocalMap();
                    Modifier materialized = CursorCloser.materialize(composer, padded);
                    NodeCompanion.instance.getClass();
                    // The node is created on first insertion and reused on later passes; the
                    // setters below then update it.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(LayoutNodes.factory);
                    }
                    else {
                        composer.useNode();
                    }
                    NodeUpdater.set(UiDefaults.setMeasurePolicy, composer, measurePolicy);
                    NodeUpdater.set(UiDefaults.setLocalMap, composer, localMap);
                    Integer hash = keyHash;
                    NodeUpdater.set(UiDefaults.setKeyHash, composer, hash);
                    NodeUpdater.updateKeyHash(composer);
                    NodeUpdater.set(UiDefaults.setModifier, composer, materialized);
                    TextViews.text(Localizer.text("easy.sheet.title", null, composer, 2), null, colors.primary, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.title, composer, 0, 0, 131066);
                    TextViews.text(Localizer.text("easy.sheet.intro", null, composer, 2), EqualityUtil.padding(EmptyModifier.INSTANCE, 0.0f, 8.0f, 0.0f, 0.0f, 13), colors.secondary, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.body, composer, 48, 0, 131064);
                    UiComponentsKt.HorizontalSpacer(24.0f, composer, 6);
                    UiComponentsKt.UppercaseLabel(Localizer.text("easy.keep.eyebrow", null, composer, 2), null, 0L, composer, 0, 6);
                    UiComponentsKt.HorizontalSpacer(4.0f, composer, 6);
                    ArrayList keptTasks = summary.keptTasks;
                    Integer fromValue = summary.fromValue;
                    Integer toValue = summary.toValue;
                    String activity = summary.activity;
                    ArrayList movedTasks = summary.movedTasks;
                    // An empty kept list shows a placeholder; the loop below then runs zero times.
                    if (keptTasks.isEmpty()) {
                        composer.startReplaceGroup(476796286);
                        TextViews.text(Localizer.text("easy.keep.empty", null, composer, 2), EqualityUtil.paddingSymmetric(EmptyModifier.INSTANCE, 0.0f, 12.0f, 1), colors.secondary, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.body, composer, 48, 0, 131064);
                        composer.endGroup(false);
                    }
                    else {
                        composer.startReplaceGroup(476933182);
                        composer.endGroup(false);
                    }
                    composer.startReplaceGroup(-1370087156);
                    ArrayList tasks = summary.keptTasks;
                    int size = tasks.size();
                    int taskIndex = 0;
                    while (taskIndex < size) {
                        Object item = tasks.get(taskIndex);
                        taskIndex++;
                        KeptTask task = (KeptTask) item;
                        // Ordinals 0, 1 and 2 map to the anchor, important and yours labels. Any
                        // other kind reaches Asserts.unreachable, so a new kind needs a label
                        // here.
                        int ordinal = task.kind.ordinal();
                        String key;
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                if (ordinal != 2) {
                                    Asserts.unreachable();
                                    return null;
                                }
                                key = "easy.keep.yours";
                            }
                            else {
                                key = "easy.keep.important";
                            }
                        }
                        else {
                            key = "easy.keep.anchor";
                        }
                        JsonArrays.listRow(task.title, Localizer.text(key, null, composer, 2), ArrayUtils.composableLambda(-165668003, new CapturingLambda(10, task, taskStore), composer), composer, 384);
                    }
                    composer.endGroup(false);
                    if (!movedTasks.isEmpty()) {
                        composer.startReplaceGroup(477498188);
                        UiComponentsKt.HorizontalSpacer(24.0f, composer, 6);
                        UiComponentsKt.UppercaseLabel(Localizer.text("easy.move.eyebrow", null, composer, 2), null, 0L, composer, 0, 6);
                        TextViews.text(Localizer.text("easy.move.hint", null, composer, 2), EqualityUtil.padding(EmptyModifier.INSTANCE, 0.0f, 4.0f, 0.0f, 4.0f, 5), colors.secondary, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.hint, composer, 48, 0, 131064);
                        int movedSize = movedTasks.size();
                        int movedIndex = 0;
                        while (movedIndex < movedSize) {
                            Object item = movedTasks.get(movedIndex);
                            movedIndex++;
                            MovedTask moved = (MovedTask) item;
                            String title = moved.title;
                            String dueDate = moved.dueDate;
                            String dueText;
                            // A due date exactly one day after today shows the tomorrow text, and
                            // any other date shows the formatted date. Both strings go through
                            // LocalDate.parse, which throws on input that is not an ISO date.
                            if (EqualityUtil.areEqual(LocalDate.parse(dueDate), LocalDate.parse(today).plusDays(1L))) {
                                // Each branch opens a group with its own key, and the shared
                                // endGroup below closes whichever one was opened.
                                composer.startReplaceGroup(1546332200);
                                dueText = Localizer.text("task.due.tomorrow", null, composer, 2);
                            }
                            else {
                                composer.startReplaceGroup(1546333100);
                                dueText = TodayUi.formatDate(dueDate, composer, 0);
                            }
                            composer.endGroup(false);
                            JsonArrays.listRow(title, dueText, ArrayUtils.composableLambda(1530468735, new CapturingLambda(11, taskStore, moved), composer), composer, 384);
                        }
                        composer.endGroup(false);
                    }
                    else {
                        composer.startReplaceGroup(477976766);
                        composer.endGroup(false);
                    }
                    composer.startReplaceGroup(-1370053307);
                    NameList list = ArrayUtils.newList();
                    // The movement line needs all three of activity, to and from. The activity
                    // name comes from the key "activity.<activity>.name".
                    if (activity != null && toValue != null && fromValue != null) {
                        composer.startReplaceGroup(1320523563);
                        Arg[] args = new Arg[3];
                        String activityName = Localizer.text("activity." + activity + ".name", null, composer, 2);
                        args[0] = new Arg("activity", activityName);
                        args[1] = new Arg("to", toValue);
                        args[2] = new Arg("from", fromValue);
                        list.add(Localizer.text("easy.also.movement", MapsKt.mapOf(args), composer, 0));
                        composer.endGroup(false);
                    }
                    else {
                        composer.startReplaceGroup(1320842615);
                        composer.endGroup(false);
                    }
                    // Same pattern: each branch starts its own group, and one endGroup closes it.
                    if (summary.good) {
                        composer.startReplaceGroup(873893123);
                        list.add(Localizer.text("easy.also.good", null, composer, 2));
                    }
                    else {
                        composer.startReplaceGroup(1320906103);
                    }
                    composer.endGroup(false);
                    if (summary.rest) {
                        composer.startReplaceGroup(873895235);
                        list.add(Localizer.text("easy.also.rest", null, composer, 2));
                    }
                    else {
                        composer.startReplaceGroup(1320971575);
                    }
                    composer.endGroup(false);
                    // The lines keep the order in which they were added: movement, good, then
                    // rest.
                    NameList lines = ArrayUtils.build(list);
                    composer.endGroup(false);
                    // The whole "also" section, heading included, is skipped when no line was
                    // added.
                    if (!lines.isEmpty()) {
                        composer.startReplaceGroup(478650706);
                        UiComponentsKt.HorizontalSpacer(24.0f, composer, 6);
                        UiComponentsKt.UppercaseLabel(Localizer.text("easy.also.eyebrow", null, composer, 2), null, 0L, composer, 0, 6);
                        UiComponentsKt.HorizontalSpacer(8.0f, composer, 6);
                        IterSource iterSource = (IterSource) lines.listIterator(0);
                        while (iterSource.hasNext()) {
                            String line = (String) iterSource.next();
                            TextViews.text(line, EqualityUtil.padding(EmptyModifier.INSTANCE, 0.0f, 0.0f, 0.0f, 6.0f, 7), colors.primary, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.body, composer, 48, 0, 131064);
                        }
                        composer.endGroup(false);
                    }
                    else {
                        composer.startReplaceGroup(478939006);
                        composer.endGroup(false);
                    }
                    UiComponentsKt.HorizontalSpacer(24.0f, composer, 6);
                    String confirmLabel = Localizer.text("easy.confirm", null, composer, 2);
                    FillModifier fillWidth = SizeModifiers.fillWidth;
                    boolean changedConfirm = composer.changedInstance(taskStore);
                    Object confirm = composer.rememberedValue();
                    if (changedConfirm || confirm == empty) {
                        // Both method references are rebuilt only when the taskStore instance
                        // changes.
                        confirm = new MethodReference(0, taskStore, TaskStore.class, "confirmEasyDay", "confirmEasyDay()V", 0, 0, 3);
                        composer.updateRememberedValue(confirm);
                    }
                    UiComponentsKt.TitledText(confirmLabel, fillWidth, null, (Function0) (CallableFunction) confirm, composer, 48, 4);
                    UiComponentsKt.HorizontalSpacer(4.0f, composer, 6);
                    String cancelLabel = Localizer.text("easy.cancel", null, composer, 2);
                    boolean changedCancel = composer.changedInstance(taskStore);
                    Object cancel = composer.rememberedValue();
                    if (changedCancel || cancel == empty) {
                        cancel = new MethodReference(0, taskStore, TaskStore.class, "closeEasyDay", "closeEasyDay()V", 0, 0, 4);
                        composer.updateRememberedValue(cancel);
                    }
                    UiComponentsKt.Caption(cancelLabel, fillWidth, 0L, (Function0) (CallableFunction) cancel, composer, 48, 4);
                    // Passing true closes the node started by startReusableNode above.
                    composer.endGroup(true);
                    break;
                }
                composer.skipToGroupEnd();
                break;
            }
        }
        return unit;
    }
}
