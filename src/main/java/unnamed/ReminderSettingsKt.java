/*
 * Builds a settings screen through composer calls. SettingsScreen collects the stored settings
 * values as state and emits a scrollable column. It fills that column with RemindersSection and
 * then titled sections, each drawn through SettingsRow. SettingsRow draws spacing, a divider and a
 * title, then places its content lambda in a nested column. RemindersSection keeps its local state
 * in remembered composer slots and hands it to its items; ReminderTimes draws one reminder's
 * switch and, when enabled, a picker of whole-hour times. Each restartable function records a
 * restart block, so the composer can call it again with the same arguments.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public abstract class ReminderSettingsKt {
    public static final List supportedVersions = ListUtils.toList(
            new SemanticVersion(1, 7, 1)
    );
    public static final List hoursOptions = ArrayUtils.listOf(
            new Integer[]{10, 15, 20, 30, 45, 60}
    );
    public static final List minutesOptions = ArrayUtils.listOf(
            new Integer[]{20, 21, 22, 23}
    );
    public static final List weekdayOptions = ArrayUtils.listOf(
            new Integer[]{6, 7, 8, 9}
    );
    public static final List monthOptions = ArrayUtils.listOf(
            new Integer[]{8, 9, 10, 12}
    );
    public static final List defaultOptions = ArrayUtils.listOf(
            new Integer[]{18, 19, 20, 21}
    );

    /**
     * Restartable section frame: a fixed-key restart group wraps an outer column and an inner
     * content column. Unless the body is skipped, SettingsRowRestart is registered with the
     * original arguments.
     */
    public static final void SettingsRow(final String title, final Applier content, UiComposer composer, int changedFlags) {
        composer.startRestartGroup(-1023996894);
        // The title's change state becomes 4 (changed) or 2 (unchanged), merged with the caller's
        // bits. For example, changedFlags 48 with a changed title gives 52.
        int flags = (composer.changed(title) ? 4 : 2) | changedFlags;
        // The second argument is false only when flags & 0x13 equals 18. For example, 48 | 2 = 50
        // and 50 & 0x13 = 18, so with an unchanged title shouldExecute may skip the body.
        if (composer.shouldExecute(flags & 1, (flags & 0x13) != 18)) {
            VerticalArrangement top = Arrangements.TOP;
            HorizontalAlignment start = UiNodeSetters.START;
            LayoutPolicy columnPolicy = ColumnLayout.measurePolicy(top, start, composer, 0);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap locals = composer.currentCompositionLocalMap();
            ModifierRoot modifierRoot = ModifierRoot.INSTANCE;
            UiModifier modifier = ModifierMaterializer.materialize(composer, modifierRoot);
            // Emits the outer column node. While inserting, a new node is created; otherwise the
            // existing node is reused. The measure policy, locals, key hash and modifier are then
            // set on it in that order.
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeFactory factory = LayoutNodes.FACTORY;
            if (inserting) {
                composer.createNode(factory);
            }
            else {
                composer.useNode();
            }
            NodeSetter setPolicy = UiNodeSetters.SET_MEASURE_POLICY;
            NodeUpdater.set(setPolicy, composer, columnPolicy);
            NodeSetter setLocals = UiNodeSetters.SET_LOCALS;
            NodeUpdater.set(setLocals, composer, locals);
            Integer hash = keyHash;
            NodeSetter setKeyHash = UiNodeSetters.SET_KEY_HASH;
            NodeUpdater.set(setKeyHash, composer, hash);
            NodeUpdater.reconcileKeyHash(composer);
            NodeSetter setModifier = UiNodeSetters.SET_MODIFIER;
            NodeUpdater.set(setModifier, composer, modifier);
            UiComponentsKt.verticalSpace(24.0F, composer, 6);
            UiComponentsKt.divider(null, composer, 0);
            UiComponentsKt.verticalSpace(16.0F, composer, 6);
            // flags & 0xe forwards only the title's change bits to the title call.
            UiComponentsKt.sectionTitle(title, null, 0L, composer, flags & 0xe, 6);
            UiComponentsKt.verticalSpace(12.0F, composer, 6);
            // Section content is laid out in a column with 12dp spacing.
            LayoutPolicy contentPolicy = ColumnLayout.measurePolicy(new SpacedArrangement(12.0F, new AlignmentKind(2)), start, composer, 6);
            int contentKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap contentLocals = composer.currentCompositionLocalMap();
            UiModifier contentModifier = ModifierMaterializer.materialize(composer, modifierRoot);
            // The inner column is emitted the same way as the outer one; it uses the spaced
            // content policy and its own key hash and locals.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            }
            else {
                composer.useNode();
            }
            NodeUpdater.set(setPolicy, composer, contentPolicy);
            NodeUpdater.set(setLocals, composer, contentLocals);
            Outlines.setKeyHash(contentKeyHash, composer, setKeyHash, composer);
            NodeUpdater.set(setModifier, composer, contentModifier);
            // The content lambda runs inside the inner column, so everything it emits stacks with
            // the inner spacing.
            content.invoke(composer, 6);
            // Each of the two end(true) calls matches one startReusableNode: the first closes the
            // inner column, the second the outer one. Removing either would leave a node open.
            composer.end(true);
            composer.end(true);
        }
        else {
            composer.skipToGroupEnd();
        }
        // A null scope means no restart block is stored; otherwise SettingsRowRestart is kept with
        // the caller's original changedFlags.
        final RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new SettingsRowRestart(title, content, changedFlags, 0);
        }
    }

    /**
     * Restartable header that draws text in the theme's hint color with the LABEL style. The text
     * maps to 4 or 2, and the body may be skipped only when flags & 3 equals 2.
     */
    public static final void SettingsHeader(final String text, UiComposer composer, int changedFlags) {
        composer.startRestartGroup(678264846);
        int flags = changedFlags | (composer.changed(text) ? 4 : 2);
        if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            final TextStyleSpec style = TextStyles.LABEL;
            // flags & 0xe passes the text's change bits through to the text call.
            TextViews.text(text, null, ThemeColors.current(composer).hintColor, 0L, 0L, null, 0L, 0, false, 0, 0, style, composer, flags & 0xe, 0, 131066);
        } else {
            composer.skipToGroupEnd();
        }
        final RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new HeaderRestart(text, changedFlags);
        }
    }

    /**
     * Reminder section. It reads settings and the sync manager from the repository, and remembers
     * a coroutine scope plus four mutable values: notifications enabled, pending change, rationale
     * visible and denied visible. It refreshes the notification flag on resume and builds a
     * launcher whose callback is an EffectHolder. It passes all of this to SettingsItemsHolder as
     * the content of one SettingsRow.
     */
    public static final void RemindersSection(final ActionRepository actionRepository, final ReminderSettings reminderSettings, UiComposer composer, int changedFlags) {
        composer.startRestartGroup(-451411816);
        // The repository maps to 4 or 2 and the settings to 32 or 16. For example, both unchanged
        // with SettingsScreen's 0x48 gives 72 | 2 | 16 = 90, and 90 & 0x13 = 18, which allows
        // skipping.
        int flags = (composer.changedInstance(actionRepository) ? 4 : 2) | changedFlags
                | (composer.changedInstance(reminderSettings) ? 32 : 16);
        if (composer.shouldExecute(flags & 1, (flags & 0x13) != 18)) {
            final SettingsStore settings = actionRepository.getSettings();
            final SyncManager syncManager = actionRepository.getSyncManager();
            // Each remembered slot follows the same pattern: the composer returns the stored
            // value, or EMPTY on first composition, and only then is the value created and stored.
            // The reads come in a fixed order, so reordering or conditionally dropping one would
            // hand another slot's value to the wrong cast.
            Object scopeSlot = composer.rememberedValue();
            EmptyMarker empty = Composables.EMPTY;
            if (scopeSlot == empty) {
                scopeSlot = CoroutineLaunchers.createScope(composer);
                composer.updateRememberedValue(scopeSlot);
            }
            final CoroutineScope2 scope = (CoroutineScope2) scopeSlot;
            final Context context = (Context) composer.consume(Locals.CONTEXT);
            Object notificationsSlot = composer.rememberedValue();
            if (notificationsSlot == empty) {
                // The notification flag starts from syncManager once; later refreshes come only
                // from the resume callback registered below.
                notificationsSlot = States.mutable(syncManager.areNotificationsEnabled());
                composer.updateRememberedValue(notificationsSlot);
            }
            final MutableValue notificationsEnabled = (MutableValue) notificationsSlot;
            Object pendingSlot = composer.rememberedValue();
            if (pendingSlot == empty) {
                pendingSlot = States.mutable(null);
                composer.updateRememberedValue(pendingSlot);
            }
            final MutableValue pendingChange = (MutableValue) pendingSlot;
            Object rationaleSlot = composer.rememberedValue();
            if (rationaleSlot == empty) {
                rationaleSlot = States.mutable(Boolean.FALSE);
                composer.updateRememberedValue(rationaleSlot);
            }
            final MutableValue rationaleVisible = (MutableValue) rationaleSlot;
            Object deniedSlot = composer.rememberedValue();
            if (deniedSlot == empty) {
                deniedSlot = States.mutable(Boolean.FALSE);
                composer.updateRememberedValue(deniedSlot);
            }
            final MutableValue deniedVisible = (MutableValue) deniedSlot;
            // Re-read the notification permission whenever the screen resumes.
            final LifecycleEvent onResume = LifecycleEvent.ON_RESUME;
            final boolean changed = composer.changedInstance(syncManager);
            Object resumeSlot = composer.rememberedValue();
            // The resume callback is rebuilt when syncManager is a different instance, so it reads
            // and writes through the current manager.
            if (changed || resumeSlot == empty) {
                resumeSlot = new ScopeCallback(4, syncManager, notificationsEnabled);
                composer.updateRememberedValue(resumeSlot);
            }
            CursorUtil.onLifecycleEvent(onResume, null, (Action) resumeSlot, composer, 6);
            // The plain | operators make all three changedInstance calls run every time, unlike
            // ||, so none of the comparisons is skipped.
            final boolean effectChanged = composer.changedInstance(syncManager) | composer.changedInstance(scope)
                    | composer.changedInstance(settings);
            Object effectSlot = composer.rememberedValue();
            // The EffectHolder is rebuilt when the sync manager, scope or settings change. It
            // captures the four mutable values, so the launcher's result can update them.
            if (effectChanged || effectSlot == empty) {
                EffectHolder effectHolder = new EffectHolder(syncManager, notificationsEnabled, pendingChange, scope, settings,
                        rationaleVisible, deniedVisible);
                composer.updateRememberedValue(effectHolder);
                effectSlot = effectHolder;
            }
            final Action launcher = UiComponentsKt.rememberLauncher((ValueCallback) effectSlot, composer);
            // 48 sets bits 16 and 32 for SettingsRow's content argument; SettingsRow works out the
            // title bits itself.
            SettingsRow(
                    Messages.text("settings.reminders", null, composer, 2),
                    ArrayUtils.composableLambda(
                            795184907,
                            new SettingsItemsHolder(reminderSettings, context, launcher, scope, settings, pendingChange,
                                    notificationsEnabled, deniedVisible, rationaleVisible),
                            composer),
                    composer,
                    48
            );
        }
        else {
            composer.skipToGroupEnd();
        }
        final RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // The restart block keeps the caller's changedFlags, not the locally computed flags.
            restartScope.updateBlock = new ComposableRestart(actionRepository, reminderSettings, changedFlags, 1);
        }
    }

    /**
     * Draws one reminder's switch row, with a title and hint from message keys built from key.
     * When that reminder is enabled, it also draws a time selector. It opens no restart group of
     * its own. Two replace groups with distinct keys wrap the enabled and disabled branches, so
     * the composer treats a switch flip as a change of group.
     */
    public static final void ReminderTimes(final ReminderSettings reminderSettings, final Action launcher, final CoroutineScope2 scope, final SettingsStore settings, final MutableValue pendingChange, final String key, final List hours, UiComposer composer) {
        // For example, key k gives the title key settings.reminders.k and the hint key
        // settings.reminders.k.hint.
        final String title = Messages.text("settings.reminders.".concat(key), null, composer, 2);
        final boolean enabled = reminderSettings.isEnabled(key);
        final String hint = Messages.text("settings.reminders." + key + ".hint", null, composer, 2);
        final boolean changed = composer.changed(launcher) | composer.changedInstance(scope) | composer.changedInstance(settings);
        Object toggleSlot = composer.rememberedValue();
        EmptyMarker empty = Composables.EMPTY;
        if (changed || toggleSlot == empty) {
            // The toggle callback captures key, launcher, scope, pendingChange and settings. It is
            // rebuilt only when launcher, scope or settings change.
            ChipCallback callback = new ChipCallback(key, launcher, scope, pendingChange, settings);
            composer.updateRememberedValue(callback);
            toggleSlot = callback;
        }
        UiComponentsKt.switchRow(title, enabled, hint, (ValueCallback) toggleSlot, composer, 0, 0);
        if (reminderSettings.isEnabled(key)) {
            composer.startReplaceGroup(-451773821);
            // Each option holds the time in minutes, labelled as hh:00.
            final ArrayList list2 = new ArrayList<>(ArrayUtils.sizeOrDefault(hours, 10));
            Iterator iterator = hours.iterator();
            while (iterator.hasNext()) {
                Object[] formatArgs = new Object[1];
                int hour = ((Number) iterator.next()).intValue();
                // Option value and label both come from the hour. For example, hour 7 gives value
                // 420 and label 07:00, while hour 100 gives 6000 and 100:00, because %02d only
                // pads.
                Integer minutes = hour * 60;
                formatArgs[0] = hour;
                String hoursMinutesLabel = String.format("%02d:00", Arrays.copyOf(formatArgs, 1));
                list2.add(new Arg(minutes, hoursMinutesLabel));
            }
            // The stored time for this key is passed unchanged as the selected value and is
            // matched against the option values in minutes.
            final Integer selected = reminderSettings.timeFor(key);
            final boolean selectorChanged = composer.changedInstance(scope) | composer.changedInstance(settings);
            Object selectorSlot = composer.rememberedValue();
            if (selectorChanged || selectorSlot == empty) {
                // The selector callback captures key when it is created and is rebuilt only when
                // scope or settings change.
                selectorSlot = new SelectorCallback(scope, settings, key, 0);
                composer.updateRememberedValue(selectorSlot);
            }
            UiComponentsKt.optionSelector(list2, selected, (ValueCallback) selectorSlot, null, false, null, composer, 0, 56);
            // end(false) closes the enabled replace group, and the return skips the disabled group
            // below so that only one group is opened per pass.
            composer.end(false);
            return;
        }
        // The disabled branch opens and closes an empty group under its own key, keeping group
        // structure consistent with the enabled branch.
        composer.startReplaceGroup(-451614295);
        composer.end(false);
    }

    /**
     * Top-level screen. It collects settings values as state, starting from a default
     * ReminderSettings, and remembers a coroutine scope. It emits a full-size column with a title,
     * then a scrollable padded column holding the reminder section and seven titled SettingsRow
     * sections.
     */
    public static final void SettingsScreen(final ActionRepository actionRepository, UiComposer composer, int changedFlags) {
        // getSettings runs on every call, before the restart group opens, even when the body is
        // then skipped.
        final SettingsStore settings = actionRepository.getSettings();
        composer.startRestartGroup(-1994148442);
        int flags = changedFlags | (composer.changedInstance(actionRepository) ? 4 : 2);
        if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            // reminderState holds the latest value emitted by settings.getValues(); until the
            // first emission it holds the default ReminderSettings built here.
            final MutableValue reminderState = StateFlows.collectAsState(settings.getValues(),
                    new ReminderSettings(0, null, 0, 0, 0, null, null, false, false, 0, false, 0, 8191), composer, 64);
            Object scopeSlot = composer.rememberedValue();
            if (scopeSlot == Composables.EMPTY) {
                scopeSlot = CoroutineLaunchers.createScope(composer);
                composer.updateRememberedValue(scopeSlot);
            }
            final CoroutineScope2 scope = (CoroutineScope2) scopeSlot;
            final ColorPalette colors = ThemeColors.current(composer);
            final Context context = (Context) composer.consume(Locals.CONTEXT);
            // The licence entries are collected as state and passed to the licence group's
            // content.
            final MutableValue licences = StateFlows.collectStateAsState(actionRepository.getLicences().getEntries(), composer);
            final FillModifier fillMaxSize = SizeModifiers.FILL_MAX;
            final UiModifier screenModifier = ModifierChains.of(fillMaxSize);
            final VerticalArrangement top = Arrangements.TOP;
            final HorizontalAlignment start = UiNodeSetters.START;
            final LayoutPolicy screenPolicy = ColumnLayout.measurePolicy(top, start, composer, 0);
            final int keyHash = Long.hashCode(composer.compoundKeyHash);
            final LocalMap locals = composer.currentCompositionLocalMap();
            final UiModifier materialized = ModifierMaterializer.materialize(composer, screenModifier);
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeFactory factory = LayoutNodes.FACTORY;
            if (inserting) {
                composer.createNode(factory);
            }
            else {
                composer.useNode();
            }
            NodeSetter setPolicy = UiNodeSetters.SET_MEASURE_POLICY;
            NodeUpdater.set(setPolicy, composer, screenPolicy);
            NodeSetter setLocals = UiNodeSetters.SET_LOCALS;
            NodeUpdater.set(setLocals, composer, locals);
            Integer hash = keyHash;
            NodeSetter setKeyHash = UiNodeSetters.SET_KEY_HASH;
            NodeUpdater.set(setKeyHash, composer, hash);
            NodeUpdater.reconcileKeyHash(composer);
            NodeSetter setModifier = UiNodeSetters.SET_MODIFIER;
            NodeUpdater.set(setModifier, composer, materialized);
            final String title = Messages.text("settings.title", null, composer, 2);
            final TextStyleSpec headline = TextStyles.HEADLINE;
            final long titleColor = colors.titleColor;
            TextViews.text(title, Paddings.padding(ModifierRoot.INSTANCE, 24.0F, 16.0F, 24.0F, 4.0F), titleColor, 0L, 0L, null, 0L, 0, false, 0, 0, headline, composer, 0, 0, 131064);
            // Scrollable column holding all settings sections.
            final UiModifier contentModifier = Paddings.paddingDefault(Scrolling.verticalScroll(fillMaxSize, Scrolling.rememberScrollState(composer)), 24.0F, 0.0F, 24.0F, 32.0F, 2);
            final LayoutPolicy contentPolicy = ColumnLayout.measurePolicy(top, start, composer, 0);
            final int contentKeyHash = Long.hashCode(composer.compoundKeyHash);
            final LocalMap contentLocals = composer.currentCompositionLocalMap();
            final UiModifier contentMaterialized = ModifierMaterializer.materialize(composer, contentModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            }
            else {
                composer.useNode();
            }
            NodeUpdater.set(setPolicy, composer, contentPolicy);
            NodeUpdater.set(setLocals, composer, contentLocals);
            Outlines.setKeyHash(contentKeyHash, composer, setKeyHash, composer);
            NodeUpdater.set(setModifier, composer, contentMaterialized);
            // The section gets the current settings value read from reminderState. Its flags are
            // the repository's change bits (flags & 0xe) with 0x48 added.
            RemindersSection(actionRepository, (ReminderSettings) reminderState.getValue(), composer, flags & 0xe | 0x48);
            SettingsRow(Messages.text("settings.movement", null, composer, 2),
                    ArrayUtils.composableLambda(2021697797, new SectionContent(scope, settings, actionRepository, reminderState, 4), composer),
                    composer, 48);
            SettingsRow(Messages.text("settings.suggestions", null, composer, 2),
                    ArrayUtils.composableLambda(-1510029188, new SettingsSection(scope, settings, reminderState, 0), composer),
                    composer, 48);
            SettingsRow(Messages.text("settings.quiet", null, composer, 2),
                    ArrayUtils.composableLambda(-931263043, new SettingsSection(scope, settings, reminderState, 1), composer),
                    composer, 48);
            SettingsRow(Messages.text("settings.appearance", null, composer, 2),
                    ArrayUtils.composableLambda(-352496898, new SectionContent(scope, settings, context, reminderState, 5), composer),
                    composer, 48);
            SettingsRow(Messages.text("licence.group", null, composer, 2),
                    ArrayUtils.composableLambda(226269247, new GroupContent(23, actionRepository, licences), composer),
                    composer, 48);
            SettingsRow(Messages.text("settings.privacy", null, composer, 2),
                    ArrayUtils.composableLambda(805035392, new InfoContent(colors, 0), composer),
                    composer, 48);
            SettingsRow(Messages.text("settings.about", null, composer, 2),
                    ArrayUtils.composableLambda(1383801537, new InfoContent(colors, 1), composer),
                    composer, 48);
            // The first end(true) closes the scrolling column and the second closes the outer
            // full-size column, matching the two startReusableNode calls.
            composer.end(true);
            composer.end(true);
        }
        else {
            composer.skipToGroupEnd();
        }
        final RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // The restart block keeps the caller's original changedFlags.
            restartScope.updateBlock = new ScreenRestart(actionRepository, changedFlags, 2);
        }
    }
}
