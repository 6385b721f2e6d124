/*
 * Builds three onboarding screens and the host that moves between them, all as functions that emit
 * UI through a UiComposer. showOnboardingStep keeps the current step index in saveable state. It
 * draws a background gradient chosen by step, a header with a skip button, an animated content
 * area keyed on the step, a three-step indicator, and a primary button whose label switches on
 * index 2. Per-step content goes through StepContent, which gets the same store, repository and
 * settings. Each function opens a restart group and can skip its body when its change flags show
 * no input changed. On exit it registers a restart block that calls it again with the same
 * arguments. IDEA_KEYS and STEP_NUMBERS are filled once in the static initializer and feed the
 * idea chips and the movement count chips.
 */
package unnamed;

import app.normal.android.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Has no instance members; every field and method below is static, so nothing depends on an
 * instance.
 */
public abstract class OnboardingScreens {
    /**
     * Counts 1 through 5, in that order, offered as movement choices on screen three after a
     * separate "none" option with value 0.
     */
    public static final List STEP_NUMBERS;
    /**
     * Four idea keys whose order sets chip order on screen two; each key builds two resource keys,
     * "onboarding.two.idea.<key>" for the chip label and "onboarding.two.idea.<key>.start" for the
     * starting text mapped in ideaStarts.
     */
    public static final List IDEA_KEYS;

    /**
     * Static intro screen: title, body and promise text stacked in a centered column that fills
     * the screen. Its only input is $changed, so only that value decides whether the body runs or
     * is skipped.
     */
    public static final void showOnboardingOne(int $changed, UiComposer $composer) {
        $composer.startRestartGroup(-156661454);
        // The first argument is bit 0 of $changed and the second is whether any flag was passed at
        // all; when shouldExecute returns false the previous output is kept through skipToGroupEnd
        // instead of emitting anything.
        if ($composer.shouldExecute($changed & 1, $changed != 0)) {
            AppPalette colors = AppColors.palette($composer);
            FillModifier fillSize = SizeModifiers.fillMaxSize;
            // Content is centered vertically and aligned to the start horizontally.
            ColumnPolicy columnPolicy = ColumnLayout.columnMeasurePolicy(Arrangements.center, ComposeKeys.startHorizontally, $composer, 6);
            // compoundKeyHash is a long; Long.hashCode folds it to an int by XOR-ing its upper and
            // lower 32 bits, the form the key-hash setter takes.
            int keyHash = Long.hashCode($composer.compoundKeyHash);
            LocalMap locals = $composer.currentCompositionLocalMap();
            Modifier2 materialized = ModifierMaterializer.materialize($composer, fillSize);
            // Node protocol used throughout this class: open a reusable node, create or reuse it,
            // then set measure policy, locals, key hash and modifier in that order, and close with
            // end(true). The setters act on the node opened here, so they must follow it.
            $composer.startReusableNode();
            // On the first composition the composer is inserting and a new node is built from
            // nodeConstructor; on later passes the node already at this position is reused and
            // only updated.
            if ($composer.inserting) {
                $composer.createNode(ComposeNodes.nodeConstructor);
            } else {
                $composer.useNode();
            }
            NodeUpdates.set(ComposeKeys.setMeasurePolicy, $composer, columnPolicy);
            NodeUpdates.set(ComposeKeys.setLocalMap, $composer, locals);
            Integer keyHashValue = keyHash;
            NodeUpdates.set(ComposeKeys.setCompositeKeyHash, $composer, keyHashValue);
            // Applied right after the raw key hash is stored, before the modifier is set.
            NodeUpdates.updateCompositeKeyHash($composer);
            NodeUpdates.set(ComposeKeys.setModifier, $composer, materialized);
            String title = StringResources.stringResource("onboarding.one.title", null, $composer, 2);
            TextAppearance displayStyle = AppTypography.display;
            // Title uses the display style and the primary text color, with no modifier of its
            // own.
            TextBlock.text(title, null, colors.textPrimary, 0L, 0L, null, 0L, 0, false, 0, 0, displayStyle, $composer, 0, 0, 131066);
            String body = StringResources.stringResource("onboarding.one.body", null, $composer, 2);
            TextAppearance bodyStyle = AppTypography.body;
            long primary = colors.textPrimary;
            EmptyModifier baseModifier = EmptyModifier.instance;
            // Body keeps the primary color but is padded 12 units away from the title by a
            // modifier built on the shared empty base.
            TextBlock.text(body, LayoutModifiers.padding(baseModifier, 0.0F, 12.0F, 0.0F, 0.0F, 13), primary, 0L, 0L, null, 0L, 0, false, 0, 0, bodyStyle, $composer, 48, 0, 131064);
            String promise = StringResources.stringResource("onboarding.one.promise", null, $composer, 2);
            TextAppearance labelStyle = AppTypography.label;
            long secondary = colors.textSecondary;
            // The promise line differs from the body only in the secondary color and the label
            // style.
            TextBlock.text(promise, LayoutModifiers.padding(baseModifier, 0.0F, 12.0F, 0.0F, 0.0F, 13), secondary, 0L, 0L, null, 0L, 0, false, 0, 0, labelStyle, $composer, 48, 0, 131064);
            // Closes the column node opened before the texts; end(true) pairs with
            // startReusableNode.
            $composer.end(true);
        } else {
            $composer.skipToGroupEnd();
        }

        // endRestartGroup returns null when there is nothing to restart. Otherwise the block
        // re-invokes the screen with the original $changed. The same OnboardingStepRestart type
        // serves showOnboardingThree with real arguments and 0; here both argument slots are null
        // and the last value is 1.
        ScopeUpdate scopeUpdate = $composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new OnboardingStepRestart(null, null, $changed, 1);
        }
    }

    /**
     * Host screen: holds the step index and a second saveable value, builds the finish, skip, next
     * and back actions from them, and lays out gradient, header, animated step content, indicator
     * and main button over an optional day summary.
     */
    public static final void showOnboardingStep(ActionRepository vm, TaskStore store, ReminderSettings day, UiComposer $composer, int $changed) {
        // Boxed first and last gradient stop positions, shared by both gradient branches below.
        Float gradientEnd = 1.0F;
        Float gradientStart = 0.0F;
        $composer.startRestartGroup(1838325984);
        // Bit flags recording which arguments changed since the last composition.
        int dirty = $changed | ($composer.changedInstance(vm) ? 4 : 2) | ($composer.changedInstance(store) ? 32 : 16) | ($composer.changedInstance(day) ? 256 : 128);
        // Each argument adds two bits: vm 4 or 2, store 32 or 16, day 256 or 128 (changed or not).
        // The mask 0x93 is 147 and 146 is 2+16+128, so the second argument is false only when bit
        // 0 is clear and every argument is unchanged; for example, $changed 0 with nothing changed
        // gives dirty 146.
        if ($composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            // Later reads of uiState.getValue() see the store's current state, so the summary
            // below follows it.
            ObservedState uiState = StateHelpers.collectAsState(store.state, $composer);
            AppPalette colors = AppColors.palette($composer);
            // rememberedValue returns the sentinel ComposerDefaults.empty when nothing is stored
            // yet. The scope is then created once and stored. These remember calls take no key and
            // read and write the next slot in order, so adding, removing or reordering them shifts
            // which value each one sees.
            Object remembered = $composer.rememberedValue();
            BrushFactory empty = ComposerDefaults.empty;
            if (remembered == empty) {
                remembered = ViewEffect.rememberScope($composer);
                $composer.updateRememberedValue(remembered);
            }
            CoroutineScope2 scope = (CoroutineScope2) remembered;
            Object[] stepInputs = new Object[0];
            Object stepInit = $composer.rememberedValue();
            if (stepInit == empty) {
                stepInit = new ArgsHolder(10);
                $composer.updateRememberedValue(stepInit);
            }
            // The step index survives through rememberSaveable, starting from the value produced
            // by ArgsHolder(10). Below, 0 is treated as the first step and 2 as the last.
            StepState stepState = (StepState) StateHelpers.rememberSaveable(stepInputs, (Action) stepInit, $composer, 48);
            Object[] progressInputs = new Object[0];
            Object progressInit = $composer.rememberedValue();
            if (progressInit == empty) {
                progressInit = new ArgsHolder(11);
                $composer.updateRememberedValue(progressInit);
            }
            // A second saveable value, started by ArgsHolder(11), shared with the skip action and
            // the step content.
            Function0Holder drawProgress = StateHelpers.rememberSaveableValue(progressInputs, (Action) progressInit, $composer);
            // The gradient base color is one of two fixed colors, picked by the dark-theme local.
            long gradientColor = Materials.color(((Boolean) $composer.consume(AppColors.localDarkTheme)).booleanValue() ? 4278652171L : 4294441204L);
            // (dirty & 0xe) == 4 means vm was flagged as changed. The finish action is rebuilt
            // when the scope or vm changes or the slot is still empty.
            boolean finishChanged = $composer.changedInstance(scope) | ((dirty & 0xe) == 4 || $composer.changedInstance(vm));
            Object finishAction = $composer.rememberedValue();
            if (finishChanged || finishAction == empty) {
                finishAction = new TaskActionHolder(29, scope, vm);
                $composer.updateRememberedValue(finishAction);
            }
            Action finishOnboarding = (Action) finishAction;
            // (dirty & 0x70) == 32 means store was flagged as changed; the skip action also
            // depends on drawProgress.
            boolean skipChanged = $composer.changed(drawProgress) | ((dirty & 0x70) == 32 || $composer.changedInstance(store));
            Object skipAction = $composer.rememberedValue();
            if (skipChanged || skipAction == empty) {
                skipAction = new ScopeCallback(0, store, drawProgress);
                $composer.updateRememberedValue(skipAction);
            }
            Action skipStep = (Action) skipAction;
            // The next action wraps skip, finish and the step state, so it must be rebuilt
            // whenever any of those three is replaced.
            boolean nextChanged = $composer.changed(skipStep) | $composer.changed(stepState) | $composer.changed(finishOnboarding);
            Object nextAction = $composer.rememberedValue();
            if (nextChanged || nextAction == empty) {
                nextAction = new NextStepAction(skipStep, finishOnboarding, stepState, 12);
                $composer.updateRememberedValue(nextAction);
            }
            Action nextStep = (Action) nextAction;
            // Back handling is enabled only past the first step; on step 0 the back press is left
            // to other handlers.
            boolean canGoBack = stepState.intValue() > 0;
            boolean stepChanged = $composer.changed(stepState);
            Object backAction = $composer.rememberedValue();
            if (stepChanged || backAction == empty) {
                backAction = new OnboardingBackAction(1, stepState);
                $composer.updateRememberedValue(backAction);
            }
            LayoutModifiers.backHandler(canGoBack, (Action) backAction, $composer, 0);
            FillModifier fillSize = SizeModifiers.fillMaxSize;
            // Root box fills the screen with the palette background, and children are aligned
            // top-start.
            Modifier2 boxModifier = LayoutModifiers.background(fillSize, colors.background, InsetModifiers.rectangleShape);
            BoxAlignment topStart = ComposeKeys.topStart;
            BoxPolicy boxPolicy = BoxLayout.boxMeasurePolicy(topStart, false);
            int boxKeyHash = Long.hashCode($composer.compoundKeyHash);
            LocalMap boxLocals = $composer.currentCompositionLocalMap();
            Modifier2 boxMaterialized = ModifierMaterializer.materialize($composer, boxModifier);
            $composer.startReusableNode();
            boolean inserting = $composer.inserting;
            NodeFactory nodeFactory = ComposeNodes.nodeConstructor;
            if (inserting) {
                $composer.createNode(nodeFactory);
            } else {
                $composer.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeKeys.setMeasurePolicy;
            NodeUpdates.set(setMeasurePolicy, $composer, boxPolicy);
            NodeSetter setLocalMap = ComposeKeys.setLocalMap;
            NodeUpdates.set(setLocalMap, $composer, boxLocals);
            Integer boxKeyHashValue = boxKeyHash;
            NodeSetter setCompositeKeyHash = ComposeKeys.setCompositeKeyHash;
            NodeUpdates.set(setCompositeKeyHash, $composer, boxKeyHashValue);
            NodeUpdates.updateCompositeKeyHash($composer);
            NodeSetter setModifier = ComposeKeys.setModifier;
            NodeUpdates.set(setModifier, $composer, boxMaterialized);
            // The summary comes from the collected store state; null draws nothing.
            DaySummary summary = ((DayUiState) uiState.getValue()).summary;
            // Both branches open a replace group with distinct keys, so switching between summary
            // and no summary replaces that group's content.
            if (summary == null) {
                $composer.startReplaceGroup(-2143144910);
                $composer.end(false);
            } else {
                $composer.startReplaceGroup(-2143144909);
                BoxPolicy summaryPolicy = BoxLayout.boxMeasurePolicy(topStart, false);
                int summaryKeyHash = Long.hashCode($composer.compoundKeyHash);
                LocalMap summaryLocals = $composer.currentCompositionLocalMap();
                Modifier2 summaryMaterialized = ModifierMaterializer.materialize($composer, fillSize);
                $composer.startReusableNode();
                if ($composer.inserting) {
                    $composer.createNode(nodeFactory);
                } else {
                    $composer.useNode();
                }
                NodeUpdates.set(setMeasurePolicy, $composer, summaryPolicy);
                NodeUpdates.set(setLocalMap, $composer, summaryLocals);
                Messages.applyCompositeKeyHash(summaryKeyHash, $composer, setCompositeKeyHash, $composer);
                NodeUpdates.set(setModifier, $composer, summaryMaterialized);
                Components.daySummary(summary, $composer, 70);
                $composer.end(true);
                // end(true) closes the summary box node and end(false) closes the replace group
                // opened with key -2143144909.
                $composer.end(false);
            }

            Arg[] gradientStops;
            // The first step gets five stops: alpha 0.3 at 0, fading to 0.08 at 0.18 and 0.1 at
            // 0.5, then rising to 0.82 at 0.68 and 0.96 at 1. Later steps use four stops: 0.72
            // held to 0.55, then 0.84 at 0.8 and 0.96 at 1.
            if (stepState.intValue() == 0) {
                gradientStops = new Arg[5];
                gradientStops[0] = new Arg(gradientStart, new ColorValue(ColorValue.withAlpha(0.3F, gradientColor)));
                Float secondStop = 0.18F;
                gradientStops[1] = new Arg(secondStop, new ColorValue(ColorValue.withAlpha(0.08F, gradientColor)));
                Float thirdStop = 0.5F;
                gradientStops[2] = new Arg(thirdStop, new ColorValue(ColorValue.withAlpha(0.1F, gradientColor)));
                Float fourthStop = 0.68F;
                gradientStops[3] = new Arg(fourthStop, new ColorValue(ColorValue.withAlpha(0.82F, gradientColor)));
                gradientStops[4] = new Arg(gradientEnd, new ColorValue(ColorValue.withAlpha(0.96F, gradientColor)));
            } else {
                gradientStops = new Arg[4];
                gradientStops[0] = new Arg(gradientStart, new ColorValue(ColorValue.withAlpha(0.72F, gradientColor)));
                Float secondStop = 0.55F;
                gradientStops[1] = new Arg(secondStop, new ColorValue(ColorValue.withAlpha(0.72F, gradientColor)));
                Float thirdStop = 0.8F;
                gradientStops[2] = new Arg(thirdStop, new ColorValue(ColorValue.withAlpha(0.84F, gradientColor)));
                gradientStops[3] = new Arg(gradientEnd, new ColorValue(ColorValue.withAlpha(0.96F, gradientColor)));
            }
            // The gradient box is emitted after the summary inside the same root box.
            // Arrays.copyOf passes the stops as the varargs array.
            BoxLayout.box(LayoutModifiers.backgroundBrush(fillSize, BrushFactory.verticalGradient(Arrays.copyOf(gradientStops, gradientStops.length))), $composer, 0);
            // Content is inset from the status bar, navigation bar and keyboard, then padded 24 on
            // each side horizontally.
            Modifier2 contentModifier = LayoutModifiers.paddingSymmetric(InsetModifiers.imePadding(InsetModifiers.navigationBarsPadding(InsetModifiers.statusBarsPadding(fillSize))), 24.0F, 0.0F, 2);
            ColumnPolicy columnPolicy = ColumnLayout.columnMeasurePolicy(Arrangements.top, ComposeKeys.startHorizontally, $composer, 0);
            int columnKeyHash = Long.hashCode($composer.compoundKeyHash);
            LocalMap columnLocals = $composer.currentCompositionLocalMap();
            Modifier2 columnMaterialized = ModifierMaterializer.materialize($composer, contentModifier);
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(nodeFactory);
            } else {
                $composer.useNode();
            }
            NodeUpdates.set(setMeasurePolicy, $composer, columnPolicy);
            NodeUpdates.set(setLocalMap, $composer, columnLocals);
            Messages.applyCompositeKeyHash(columnKeyHash, $composer, setCompositeKeyHash, $composer);
            NodeUpdates.set(setModifier, $composer, columnMaterialized);
            FillModifier fillWidth = SizeModifiers.fillMaxWidth;
            // Header row: the brand mark, a weighted spacer that takes the free width, then the
            // skip text button at the far end.
            Modifier2 headerModifier = LayoutModifiers.padding(fillWidth, 0.0F, 8.0F, 0.0F, 0.0F, 13);
            VerticalAlignment centerVertically = ComposeKeys.centerVertically;
            RowPolicy headerPolicy = RowLayout.rowMeasurePolicy(Arrangements.start, centerVertically, $composer, 48);
            int headerKeyHash = Long.hashCode($composer.compoundKeyHash);
            LocalMap headerLocals = $composer.currentCompositionLocalMap();
            Modifier2 headerMaterialized = ModifierMaterializer.materialize($composer, headerModifier);
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(nodeFactory);
            } else {
                $composer.useNode();
            }
            NodeUpdates.set(setMeasurePolicy, $composer, headerPolicy);
            NodeUpdates.set(setLocalMap, $composer, headerLocals);
            Messages.applyCompositeKeyHash(headerKeyHash, $composer, setCompositeKeyHash, $composer);
            NodeUpdates.set(setModifier, $composer, headerMaterialized);
            Components.brandMark(colors.textPrimary, $composer, 0);
            Spinner.weightedSpacer($composer, new WeightModifier(1.0F, true));
            String skipLabel = StringResources.stringResource("onboarding.skip", null, $composer, 2);
            long skipColor = colors.textSecondary;
            // The skip button's callback combines skipStep and finishOnboarding and is rebuilt if
            // either is replaced.
            boolean skipButtonChanged = $composer.changed(skipStep) | $composer.changed(finishOnboarding);
            Object skipButtonAction = $composer.rememberedValue();
            if (skipButtonChanged || skipButtonAction == empty) {
                skipButtonAction = new ScopeCallback(1, skipStep, finishOnboarding);
                $composer.updateRememberedValue(skipButtonAction);
            }
            Components.textButton(skipLabel, null, skipColor, (Action) skipButtonAction, $composer, 0, 2);
            // Closes the header row node.
            $composer.end(true);
            // The boxed step index is the animation's target state, so a step change triggers the
            // transition.
            Integer currentStep = stepState.intValue();
            Modifier2 stepModifier = new WeightModifier(1.0F, true).then(fillWidth);
            // The transition handler has no inputs and is created only once, on the first pass.
            Object transition = $composer.rememberedValue();
            if (transition == empty) {
                transition = new Queue(17);
                $composer.updateRememberedValue(transition);
            }
            // The step body takes the weighted remaining height. Its content lambda captures
            // drawProgress, skipStep, store, vm and day, so each step renders from the same shared
            // state.
            ContentHelpers.animatedContent(currentStep, stepModifier, (Handler) transition, null, "onboarding-step", null,
                    Defaults.composableLambda(-32571942, new StepContent(drawProgress, skipStep, store, vm, day), $composer), $composer, 1597824);
            // The indicator is 1-based while the state is 0-based; index 0 shows as step 1 of 3,
            // and the same value fills the "step" argument of the label.
            int stepNumber = stepState.intValue() + 1;
            Map stepArgs = Collections.singletonMap("step", stepState.intValue() + 1);
            Components.stepIndicator(3, stepNumber, StringResources.stringResource("onboarding.step", stepArgs, $composer, 0), LayoutModifiers.padding(EmptyModifier.instance, 0.0F, 16.0F, 0.0F, 16.0F, 5), $composer, 3078, 0);
            // Index 2 is the last step, so it shows the finish label; every other index shows
            // continue.
            String buttonLabel = StringResources.stringResource(stepState.intValue() == 2 ? "onboarding.finish" : "onboarding.continue", null, $composer, 2);
            Modifier2 buttonModifier = LayoutModifiers.padding(fillWidth, 0.0F, 0.0F, 0.0F, 16.0F, 7);
            // The button callback wraps nextStep and is rebuilt when nextStep is replaced.
            boolean nextButtonChanged = $composer.changed(nextStep);
            Object nextButtonAction = $composer.rememberedValue();
            if (nextButtonChanged || nextButtonAction == empty) {
                nextButtonAction = new Function3Holder(3, nextStep);
                $composer.updateRememberedValue(nextButtonAction);
            }
            Components.primaryButton(buttonLabel, buttonModifier, null, (Action) nextButtonAction, $composer, 48, 4);
            // Closes the content column, then the root box.
            $composer.end(true);
            $composer.end(true);
        } else {
            $composer.skipToGroupEnd();
        }

        // The restart block keeps vm, store, day and the original $changed so the host can be
        // recomposed alone.
        ScopeUpdate scopeUpdate = $composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new StepUpdate(vm, store, day, $changed, 8);
        }
    }

    /**
     * Step two: a text field bound to draft with a placeholder, the current tasks from the store
     * each with a delete button, and idea chips that start the draft from a chosen idea.
     */
    public static final void showOnboardingTwo(TaskHolder draft, Handler onCategorySelected, Action onSkipStep, TaskStore store, UiComposer $composer, int $changed) {
        // Node setters and row layout settings are read once up front and reused by every node
        // below.
        NodeSetter setModifier = ComposeKeys.setModifier;
        NodeSetter setCompositeKeyHash = ComposeKeys.setCompositeKeyHash;
        NodeSetter setLocalMap = ComposeKeys.setLocalMap;
        NodeSetter setMeasurePolicy = ComposeKeys.setMeasurePolicy;
        HorizontalArrangement rowArrangement = Arrangements.start;
        VerticalAlignment rowAlignment = ComposeKeys.centerVertically;
        $composer.startRestartGroup(995831045);
        // Bit flags recording which arguments changed since the last composition.
        int dirty = $changed | ($composer.changed(draft) ? 4 : 2);
        // Flags continue the scheme: onCategorySelected 32 or 16, onSkipStep 256 or 128, store
        // 2048 or 1024. Draft uses changed (equality) where the others use changedInstance.
        dirty = dirty | ($composer.changedInstance(onCategorySelected) ? 32 : 16) | ($composer.changedInstance(onSkipStep) ? 256 : 128) | ($composer.changedInstance(store) ? 2048 : 1024);
        // 0x493 is 1171 and 1170 is 2+16+128+1024; the body is skipped only when bit 0 is clear
        // and all four arguments are unchanged.
        if ($composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            ObservedState uiState = StateHelpers.collectAsState(store.state, $composer);
            AppPalette colors = AppColors.palette($composer);
            Object remembered = $composer.rememberedValue();
            BrushFactory empty = ComposerDefaults.empty;
            if (remembered == empty) {
                // A remembered holder used as the field's focus requester, so the chip handler can
                // refocus the field.
                remembered = new ScopeHolder();
                $composer.updateRememberedValue(remembered);
            }
            ScopeHolder focus = (ScopeHolder) remembered;
            InputController inputController = (InputController) $composer.consume(LocalKeys.localInputController);
            // The lookup runs inside its own replace group, so the resource reads stay grouped
            // apart from the layout.
            $composer.startReplaceGroup(-784061959);
            int capacity = MapUtils.mapCapacity(Defaults.collectionSizeOrDefault(IDEA_KEYS, 10));
            // A LinkedHashMap keeps IDEA_KEYS order, and its initial capacity is never below 16.
            LinkedHashMap ideaStarts = new LinkedHashMap<>(capacity >= 16 ? capacity : 16);
            for (Object idea : IDEA_KEYS) {
                // For example, the key "bill" maps to the string under
                // "onboarding.two.idea.bill.start".
                ideaStarts.put(idea, StringResources.stringResource(Messages.concat("onboarding.two.idea.", (String) idea, ".start"), null, $composer, 2));
            }
            $composer.end(false);
            String placeholder = StringResources.stringResource("onboarding.two.placeholder.touch", null, $composer, 2);
            // A vertically scrollable column that fills the screen, padded 24 units.
            Modifier2 columnModifier = LayoutModifiers.padding(ContentHelpers.verticalScroll(SizeModifiers.fillMaxSize, ContentHelpers.rememberScrollState($composer)), 0.0F, 24.0F, 0.0F, 0.0F, 13);
            ColumnPolicy columnPolicy = ColumnLayout.columnMeasurePolicy(Arrangements.top, ComposeKeys.startHorizontally, $composer, 0);
            int columnKeyHash = Long.hashCode($composer.compoundKeyHash);
            LocalMap columnLocals = $composer.currentCompositionLocalMap();
            Modifier2 columnMaterialized = ModifierMaterializer.materialize($composer, columnModifier);
            $composer.startReusableNode();
            boolean inserting = $composer.inserting;
            NodeFactory nodeFactory = ComposeNodes.nodeConstructor;
            if (inserting) {
                $composer.createNode(nodeFactory);
            } else {
                $composer.useNode();
            }
            NodeUpdates.set(setMeasurePolicy, $composer, columnPolicy);
            NodeUpdates.set(setLocalMap, $composer, columnLocals);
            Messages.applyCompositeKeyHash(columnKeyHash, $composer, setCompositeKeyHash, $composer);
            NodeUpdates.set(setModifier, $composer, columnMaterialized);
            String title = StringResources.stringResource("onboarding.two.title", null, $composer, 2);
            TextAppearance headlineStyle = AppTypography.headline;
            TextBlock.text(title, null, colors.textPrimary, 0L, 0L, null, 0L, 0, false, 0, 0, headlineStyle, $composer, 0, 0, 131066);
            String body = StringResources.stringResource("onboarding.two.body", null, $composer, 2);
            TextAppearance bodyStyle = AppTypography.body;
            long secondary = colors.textSecondary;
            EmptyModifier baseModifier = EmptyModifier.instance;
            TextBlock.text(body, LayoutModifiers.padding(baseModifier, 0.0F, 8.0F, 0.0F, 0.0F, 13), secondary, 0L, 0L, null, 0L, 0, false, 0, 0, bodyStyle, $composer, 48, 0, 131064);
            Components.verticalSpacer(20.0F, $composer, 6);
            FillModifier fillWidth = SizeModifiers.fillMaxWidth;
            // Input row: at least 52 high, full width, surface color on a 10-radius rounded shape,
            // a 1-wide outline border of the same shape, and 14 units of horizontal padding.
            Modifier2 inputBackground = LayoutModifiers.background(SizeModifiers.heightIn(fillWidth, 52.0F, 0.0F, 2), colors.surface, ShapeFactory.rounded(10.0F));
            StrokeSpec stroke = Materials.borderStroke(1.0F, colors.outline);
            RoundedShape borderShape = ShapeFactory.rounded(10.0F);
            Modifier2 inputModifier = LayoutModifiers.paddingSymmetric(Defaults.border(inputBackground, stroke.width, stroke.brush, borderShape), 14.0F, 0.0F, 2);
            RowPolicy rowPolicy = RowLayout.rowMeasurePolicy(rowArrangement, rowAlignment, $composer, 48);
            int rowKeyHash = Long.hashCode($composer.compoundKeyHash);
            LocalMap rowLocals = $composer.currentCompositionLocalMap();
            Modifier2 rowMaterialized = ModifierMaterializer.materialize($composer, inputModifier);
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(nodeFactory);
            } else {
                $composer.useNode();
            }
            NodeUpdates.set(setMeasurePolicy, $composer, rowPolicy);
            NodeUpdates.set(setLocalMap, $composer, rowLocals);
            Messages.applyCompositeKeyHash(rowKeyHash, $composer, setCompositeKeyHash, $composer);
            NodeUpdates.set(setModifier, $composer, rowMaterialized);
            PainterRef plusIcon = PainterResources.painterResource(R.drawable.ic_plus, 0, $composer);
            long accent = colors.accent;
            IconView.icon(plusIcon, null, SizeModifiers.size(baseModifier, 20.0F), accent, $composer, 440, 0);
            Components.horizontalSpacer(12.0F, $composer, 6);
            // The field box takes all width left after the icon and spacer, and its content is
            // centered vertically at the start.
            WeightModifier fieldWeight = new WeightModifier(1.0F, true);
            BoxPolicy boxPolicy = BoxLayout.boxMeasurePolicy(ComposeKeys.centerStart, false);
            int boxKeyHash = Long.hashCode($composer.compoundKeyHash);
            LocalMap boxLocals = $composer.currentCompositionLocalMap();
            Modifier2 boxMaterialized = ModifierMaterializer.materialize($composer, fieldWeight);
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(nodeFactory);
            } else {
                $composer.useNode();
            }
            NodeUpdates.set(setMeasurePolicy, $composer, boxPolicy);
            NodeUpdates.set(setLocalMap, $composer, boxLocals);
            Messages.applyCompositeKeyHash(boxKeyHash, $composer, setCompositeKeyHash, $composer);
            NodeUpdates.set(setModifier, $composer, boxMaterialized);
            // The placeholder is drawn only while the draft text is empty, in the same box before
            // the field. Both branches open a replace group with distinct keys and share the
            // end(false) below.
            if (draft.content.text.length() == 0) {
                $composer.startReplaceGroup(-739118218);
                TextBlock.text(placeholder, null, colors.textHint, 0L, 0L, null, 0L, 0, false, 0, 0, bodyStyle, $composer, 0, 0, 131066);
            } else {
                $composer.startReplaceGroup(-739049987);
            }
            $composer.end(false);
            // The input keeps the body style and only swaps in the input text color.
            TextAppearance inputStyle = TextAppearance.copy(bodyStyle, colors.textInput, 0L, null, null, 0L, 0L, null, 16777214);
            BorderStrokeHolder cursorBrush = new BorderStrokeHolder(colors.cursor);
            VerticalMetrics keyboardOptions = new VerticalMetrics(0, 118);
            // (dirty & 0x380) == 256 holds when onSkipStep was flagged as changed, so the done
            // handler is rebuilt only then or when its slot is empty.
            boolean skipChanged = (dirty & 0x380) == 256;
            Object doneAction = $composer.rememberedValue();
            if (skipChanged || doneAction == empty) {
                doneAction = new KeyboardDoneHandler(4, onSkipStep);
                $composer.updateRememberedValue(doneAction);
            }
            Handler onDone = (Handler) doneAction;
            ActionsHolder keyboardActions = new ActionsHolder(onDone, 62);
            // The focus requester is attached before the semantics block, and both wrap the
            // full-width modifier.
            Modifier2 focusModifier = ContentHelpers.focusRequester(fillWidth, focus);
            // The semantics block carries the placeholder text and is rebuilt whenever the
            // resolved placeholder string changes.
            boolean placeholderChanged = $composer.changed(placeholder);
            Object semanticsBlock = $composer.rememberedValue();
            if (placeholderChanged || semanticsBlock == empty) {
                semanticsBlock = new PlaceholderSemantics(placeholder);
                $composer.updateRememberedValue(semanticsBlock);
            }
            Modifier2 fieldModifier = Modifiers.semantics(focusModifier, false, (Handler) semanticsBlock);
            // Kept so the chip handler check below can reuse the onCategorySelected change bits.
            int categoryBits = dirty & 0x70;
            boolean categoryChanged = categoryBits == 32;
            Object valueChange = $composer.rememberedValue();
            if (categoryChanged || valueChange == empty) {
                valueChange = new ValueChangeLambda(onCategorySelected, 1);
                $composer.updateRememberedValue(valueChange);
            }
            // dirty & 0xe passes draft's change bits on to the field, and edits reach
            // onCategorySelected through ValueChangeLambda.
            ModalSurface.textField(draft, (Handler) valueChange, fieldModifier, false, inputStyle, keyboardOptions, keyboardActions, true, 0, 0, null, null, null, cursorBrush, null, $composer, dirty & 0xe | 0x6180000,
                    0, 48664);
            // Closes the field box, then the input row.
            $composer.end(true);
            $composer.end(true);
            DaySummary items = ((DayUiState) uiState.getValue()).summary;
            List entries;
            // A missing summary, a null task list and an empty task list all become null here, so
            // a single check decides whether the list is drawn.
            if (items == null || (entries = items.tasks) == null || entries.isEmpty()) {
                entries = null;
            }
            if (entries == null) {
                $composer.startReplaceGroup(-1208091067);
                $composer.end(false);
            } else {
                $composer.startReplaceGroup(-1208091066);
                Components.verticalSpacer(8.0F, $composer, 6);
                // The loop runs in its own nested replace group, closed before the outer branch
                // group.
                $composer.startReplaceGroup(-454610888);
                for (Task entry : (List<Task>) entries) {
                    // Each task row is full width, at least 48 high, with the title weighted to
                    // push the delete button to the end.
                    Modifier2 entryModifier = SizeModifiers.heightIn(SizeModifiers.fillMaxWidth, 48.0F, 0.0F, 2);
                    RowPolicy entryPolicy = RowLayout.rowMeasurePolicy(rowArrangement, rowAlignment, $composer, 48);
                    int entryKeyHash = Long.hashCode($composer.compoundKeyHash);
                    LocalMap entryLocals = $composer.currentCompositionLocalMap();
                    Modifier2 entryMaterialized = ModifierMaterializer.materialize($composer, entryModifier);
                    $composer.startReusableNode();
                    if ($composer.inserting) {
                        $composer.createNode(nodeFactory);
                    } else {
                        $composer.useNode();
                    }
                    NodeUpdates.set(setMeasurePolicy, $composer, entryPolicy);
                    NodeUpdates.set(setLocalMap, $composer, entryLocals);
                    Messages.applyCompositeKeyHash(entryKeyHash, $composer, setCompositeKeyHash, $composer);
                    NodeUpdates.set(setModifier, $composer, entryMaterialized);
                    String entryTitle = entry.getTitle();
                    TextAppearance entryStyle = AppTypography.body;
                    long primary = colors.textPrimary;
                    TextBlock.text(entryTitle, new WeightModifier(1.0F, true), primary, 0L, 0L, null, 0L, 0, false, 0, 0, entryStyle, $composer, 0, 0, 131064);
                    // The accessibility label joins the delete text and the title with ": "; a
                    // title "Pay rent" with delete text "Delete" gives "Delete: Pay rent".
                    String deleteLabel = StringResources.stringResource("action.delete", null, $composer, 2) + ": " + entry.getTitle();
                    long deleteTint = colors.textSecondary;
                    // (dirty & 0x1c00) == 2048 means store was flagged as changed. This remember
                    // sits inside the loop, so each row position owns its own slot and its action
                    // is rebuilt when that row's task instance changes.
                    boolean deleteChanged = ((dirty & 0x1c00) == 2048 || $composer.changedInstance(store)) | $composer.changedInstance(entry);
                    Object deleteAction = $composer.rememberedValue();
                    if (deleteChanged || deleteAction == empty) {
                        deleteAction = new TaskActionHolder(28, store, entry);
                        $composer.updateRememberedValue(deleteAction);
                    }
                    Components.iconButton(R.drawable.ic_trash, deleteLabel, deleteTint, (Action) deleteAction, $composer, 0, 0);
                    $composer.end(true);
                    // A divider follows every row, including the last one.
                    Components.divider(null, $composer, 0);
                }
                // Closes the loop group, then the branch group opened with key -1208091066.
                $composer.end(false);
                $composer.end(false);
            }
            Components.verticalSpacer(24.0F, $composer, 6);
            String ideasTitle = StringResources.stringResource("onboarding.two.ideas", null, $composer, 2);
            TextAppearance labelStyle = AppTypography.label;
            TextBlock.text(ideasTitle, null, colors.textSecondary, 0L, 0L, null, 0L, 0, false, 0, 0, labelStyle, $composer, 0, 0, 131066);
            Components.verticalSpacer(8.0F, $composer, 6);
            $composer.startReplaceGroup(-454590183);
            // Chip options pair each idea key with its label, in IDEA_KEYS order.
            ArrayList ideaOptions = new ArrayList<>(Defaults.collectionSizeOrDefault(IDEA_KEYS, 10));
            for (String idea : (Iterable<String>) IDEA_KEYS) {
                String ideaLabel = StringResources.stringResource("onboarding.two.idea." + idea, null, $composer, 2);
                ideaOptions.add(new Arg(idea, ideaLabel));
            }
            $composer.end(false);
            // The chip handler depends on the start-text map, the category callback and the input
            // controller, and is rebuilt when any of them changes.
            boolean chipChanged = $composer.changedInstance(ideaStarts) | categoryBits == 32 | $composer.changed(inputController);
            Object chipHandler = $composer.rememberedValue();
            if (chipChanged || chipHandler == empty) {
                chipHandler = new ChipHandler(ideaStarts, onCategorySelected, focus, inputController);
                $composer.updateRememberedValue(chipHandler);
            }
            // No chip is passed as selected, so the chips act as one-shot triggers through
            // ChipHandler.
            Components.choiceChips(ideaOptions, null, (Handler) chipHandler, null, true, null, $composer, 24624, 40);
            Components.verticalSpacer(16.0F, $composer, 6);
            // Closes the scrollable column node.
            $composer.end(true);
        } else {
            $composer.skipToGroupEnd();
        }

        ScopeUpdate scopeUpdate = $composer.endRestartGroup();
        if (scopeUpdate != null) {
            // The restart block keeps all four arguments plus $changed.
            scopeUpdate.block = new OnboardingTwoUpdate(draft, onCategorySelected, onSkipStep, store, $changed);
        }
    }

    /**
     * Step three: a reminder time card that opens a picker, and a movement count choice from none
     * or 1 to 5, both saved through the repository's settings store.
     */
    public static final void showOnboardingThree(ActionRepository vm, ReminderSettings day, UiComposer $composer, int $changed) {
        // Read before the restart group opens, so it runs on every call, including ones that skip
        // the body.
        int minutes = day.getFirstTime();
        $composer.startRestartGroup(-1996071507);
        // Bit flags recording which arguments changed since the last composition.
        int dirty = $changed | ($composer.changedInstance(vm) ? 4 : 2) | ($composer.changedInstance(day) ? 32 : 16);
        // 0x13 is 19 and 18 is 2+16; the body is skipped only when bit 0 is clear and neither vm
        // nor day changed.
        if ($composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            AppPalette colors = AppColors.palette($composer);
            Object remembered = $composer.rememberedValue();
            BrushFactory empty = ComposerDefaults.empty;
            if (remembered == empty) {
                remembered = ViewEffect.rememberScope($composer);
                $composer.updateRememberedValue(remembered);
            }
            CoroutineScope2 scope = (CoroutineScope2) remembered;
            // The settings store comes from vm and feeds both choice handlers and the card
            // content.
            SettingsStore prefs = vm.getSettings();
            // Minutes are split into hours and minutes as zero-padded fields; 545 gives 9 and 5,
            // shown as "09:05". Locale.ROOT keeps the digits ASCII whatever the device locale.
            String time = String.format(Locale.ROOT, "%02d:%02d",
                    Arrays.copyOf(new Object[]{Integer.valueOf(minutes / 60), Integer.valueOf(minutes % 60)}, 2));
            boolean timeChanged = $composer.changedInstance(scope) | $composer.changedInstance(prefs);
            Object timeCallback = $composer.rememberedValue();
            if (timeChanged || timeCallback == empty) {
                // Discriminator 0 marks this as the time handler; the movement handler below is
                // the same class with 1.
                timeCallback = new OnboardingChoiceHandler(scope, prefs, 0);
                $composer.updateRememberedValue(timeCallback);
            }
            // The launcher is built from the time handler and handed to the card so the card can
            // open the picker.
            Action pickTime = Components.rememberPickerLauncher((Handler) timeCallback, $composer);
            Modifier2 columnModifier = LayoutModifiers.padding(ContentHelpers.verticalScroll(SizeModifiers.fillMaxSize, ContentHelpers.rememberScrollState($composer)), 0.0F, 24.0F, 0.0F, 0.0F, 13);
            ColumnPolicy columnPolicy = ColumnLayout.columnMeasurePolicy(Arrangements.top, ComposeKeys.startHorizontally, $composer, 0);
            int keyHash = Long.hashCode($composer.compoundKeyHash);
            LocalMap locals = $composer.currentCompositionLocalMap();
            Modifier2 materialized = ModifierMaterializer.materialize($composer, columnModifier);
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(ComposeNodes.nodeConstructor);
            } else {
                $composer.useNode();
            }
            NodeUpdates.set(ComposeKeys.setMeasurePolicy, $composer, columnPolicy);
            NodeUpdates.set(ComposeKeys.setLocalMap, $composer, locals);
            Integer keyHashValue = keyHash;
            NodeUpdates.set(ComposeKeys.setCompositeKeyHash, $composer, keyHashValue);
            NodeUpdates.updateCompositeKeyHash($composer);
            NodeUpdates.set(ComposeKeys.setModifier, $composer, materialized);
            String title = StringResources.stringResource("onboarding.three.title", null, $composer, 2);
            TextAppearance headlineStyle = AppTypography.headline;
            TextBlock.text(title, null, colors.textPrimary, 0L, 0L, null, 0L, 0, false, 0, 0, headlineStyle, $composer, 0, 0, 131066);
            String body = StringResources.stringResource("onboarding.three.body", null, $composer, 2);
            TextAppearance bodyStyle = AppTypography.body;
            long secondary = colors.textSecondary;
            TextBlock.text(body, LayoutModifiers.padding(EmptyModifier.instance, 0.0F, 8.0F, 0.0F, 0.0F, 13), secondary, 0L, 0L, null, 0L, 0, false, 0, 0, bodyStyle, $composer, 48, 0,
                    131064);
            Components.verticalSpacer(20.0F, $composer, 6);
            // The card content receives the settings, the formatted time, the picker launcher, the
            // scope and the prefs.
            Components.card(null, Defaults.composableLambda(474957410, new ReminderOptionsContent(day, time, pickTime, scope, prefs, 0), $composer), $composer, 48);
            Components.verticalSpacer(24.0F, $composer, 6);
            String movementTitle = StringResources.stringResource("onboarding.three.movement", null, $composer, 2);
            TextAppearance titleStyle = AppTypography.title;
            TextBlock.text(movementTitle, null, colors.textPrimary, 0L, 0L, null, 0L, 0, false, 0, 0, titleStyle, $composer, 0, 0, 131066);
            Components.verticalSpacer(12.0F, $composer, 6);
            // A "move" entry in the day list decides the movement choice shown below.
            boolean hasMoveTag = day.getDays().contains("move");
            Integer noneValue = 0;
            String noneLabel = StringResources.stringResource("onboarding.three.movement.none", null, $composer, 2);
            List noneOption = Defaults.singletonList(new Arg(noneValue, noneLabel));
            ArrayList countOptions = new ArrayList<>(Defaults.collectionSizeOrDefault(STEP_NUMBERS, 10));
            for (Number number : (Iterable<Number>) STEP_NUMBERS) {
                int count = number.intValue();
                Integer countValue = count;
                String countLabel = String.valueOf(count);
                countOptions.add(new Arg(countValue, countLabel));
            }
            // The combined list is "none" with value 0 followed by 1 through 5, so the values run
            // 0 to 5.
            ArrayList movementOptions = ListUtils.plus(noneOption, countOptions);
            // When the day list contains "move" the selection is 0, the none option; otherwise it
            // is the stored count.
            Integer selected = hasMoveTag ? 0 : day.getCount();
            boolean movementChanged = $composer.changedInstance(scope) | $composer.changedInstance(prefs);
            Object movementCallback = $composer.rememberedValue();
            if (movementChanged || movementCallback == empty) {
                // A separate slot and discriminator 1 keep this handler apart from the time
                // handler, even though both share the same scope and prefs.
                movementCallback = new OnboardingChoiceHandler(scope, prefs, 1);
                $composer.updateRememberedValue(movementCallback);
            }
            Components.choiceChips(movementOptions, selected, (Handler) movementCallback, null, true, null, $composer, 24576, 40);
            Components.verticalSpacer(16.0F, $composer, 6);
            $composer.end(true);
        } else {
            $composer.skipToGroupEnd();
        }

        ScopeUpdate scopeUpdate = $composer.endRestartGroup();
        if (scopeUpdate != null) {
            // The restart block keeps vm and day, with 0 as the last value, where
            // showOnboardingOne passes nulls and 1.
            scopeUpdate.block = new OnboardingStepRestart(vm, day, $changed, 0);
        }
    }

    static {
        // Runs once at class load, so both lists exist before any screen reads them.
        IDEA_KEYS = Defaults.listOf(new String[]{"bill", "call", "form", "appointment"});
        STEP_NUMBERS = Defaults.listOf(new Integer[]{1, 2, 3, 4, 5});
    }
}
