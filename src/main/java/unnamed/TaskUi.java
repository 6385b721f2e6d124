/*
 * Draws a task list screen and its parts as composable functions. Each function taking a $changed
 * mask opens a restart group on the composer it is given, skips its body when the change bits show
 * nothing new, and registers a restart block that calls it again with the same arguments.
 * TasksScreen reads the view model state and lays out a header with an add button, then either an
 * empty message or a lazy list, then a snackbar host. It keeps remembered flags for adding a task
 * and for the task being edited, and either flag opens TaskEditorSheet, whose save callback goes
 * to the view model's addTask or to an update lambda. TaskItem turns one record into a checkbox
 * row whose metadata line comes from formatDate and formatEstimate, and DateHeader shows a themed
 * date picker dialog for the editor. Dates move between these functions as ISO day strings that
 * LocalDate.parse must accept.
 */
package unnamed;

import android.content.res.Configuration;
import android.text.format.DateFormat;

import app.normal.android.R;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class TaskUi {
    /**
     * Minute values offered as effort estimates. 60 and 120 are the only values formatEstimate
     * labels with their own hour keys; every other value goes through the generic minutes key.
     */
    public static final List ESTIMATE_OPTIONS;

    /**
     * Renders one task as a row: a checkbox wired to onToggle, a clickable column wired to onEdit
     * that shows the title and a metadata line, and a delete icon wired to onDelete, with a
     * divider under the row. today is the reference day for the due label and must parse as an ISO
     * date whenever the task's due date is not exactly today.
     */
    public static final void TaskItem(final PageRecord task, final String today, final Function0 onToggle, final Function0 onEdit, final Function0 onDelete, Composer $composer, final int $changed) {
        $composer.startRestartGroup(-1346139182);
        // Each argument owns a two-bit slot: task sets 4 or 2, today 32 or 16, and the three
        // callbacks 256/128, 2048/1024 and 16384/8192. In every pair the larger value means the
        // composer saw a different argument than last time.
        int $dirty = $changed | ($composer.changed(task) ? 4 : 2) | ($composer.changed(today) ? 32 : 16)
                | ($composer.changedInstance(onToggle) ? 256 : 128) | ($composer.changedInstance(onEdit) ? 2048 : 1024)
                | ($composer.changedInstance(onDelete) ? 16384 : 8192);
        // With every argument unchanged and bit 0 clear, the masked value is 2+16+128+1024+8192 =
        // 9362, so the second argument is false and the body is skipped. A changed argument swaps
        // its low bit for the next bit up, the comparison fails and the row is rebuilt.
        if ($composer.shouldExecute($dirty & 1, ($dirty & 0x2493) != 9362)) {
            AppColors theme = AppTheme.colors($composer);
            final String status = task.status;
            final String title = task.title;
            // Only the exact status string done counts as completed. This flag sets the checkbox
            // state, the choice between the reopen and complete labels, and the muted title color.
            final boolean done = Common.areEqual(status, "done");
            // Collects up to three labels in a fixed order: high importance, then due date, then
            // estimate.
            final ArrayList parts = new ArrayList<>();
            // Only importance 2 adds a label. Both branches open a replace group under different
            // keys, and the shared end(false) below closes whichever group was opened.
            if (task.importance == 2) {
                $composer.startReplaceGroup(-503943500);
                parts.add(Strings.translate("task.importance.high", null, $composer, 2));
            } else {
                $composer.startReplaceGroup(1557653360);
            }
            $composer.end(false);
            final String dateValue = task.dueDate;
            if (dateValue == null) {
                $composer.startReplaceGroup(1557683553);
                $composer.end(false);
            } else {
                $composer.startReplaceGroup(1557683554);
                // Bit 2 selects formatDate's short day-and-month form, which has no weekday.
                final String dateStr = formatDate(dateValue, $composer, 2);
                final String dueLabel;
                // The cases are tested in order: the same string as today, then the next calendar
                // day, then a date before today, then any later date. LocalDate.parse only accepts
                // ISO year-month-day text here, so comparing the strings also orders them by date.
                // For example, a due date two days in the past gets the overdue label with the
                // formatted date filled in.
                if (dateValue.equals(today)) {
                    $composer.startReplaceGroup(1595342055);
                    dueLabel = Strings.translate("task.due.today", null, $composer, 2);
                    $composer.end(false);
                } else if (Common.areEqual(LocalDate.parse(dateValue), LocalDate.parse(today).plusDays(1L))) {
                    $composer.startReplaceGroup(1595345066);
                    dueLabel = Strings.translate("task.due.tomorrow", null, $composer, 2);
                    $composer.end(false);
                } else if (dateValue.compareTo(today) < 0) {
                    $composer.startReplaceGroup(1595346689);
                    Map args = Collections.singletonMap("date", dateStr);
                    dueLabel = Strings.translate("task.due.overdue", args, $composer, 0);
                    $composer.end(false);
                } else {
                    $composer.startReplaceGroup(1595348796);
                    Map args = Collections.singletonMap("date", dateStr);
                    dueLabel = Strings.translate("task.due.on", args, $composer, 0);
                    $composer.end(false);
                }
                parts.add(dueLabel);
                $composer.end(false);
            }
            // A null estimate adds nothing. Otherwise its int value goes through formatEstimate,
            // so 30 becomes the generic minutes label with 30 filled in.
            final Number estimateMinutes = task.estimateMinutes;
            if (estimateMinutes == null) {
                $composer.startReplaceGroup(1558063117);
            } else {
                $composer.startReplaceGroup(1558063118);
                parts.add(formatEstimate(estimateMinutes.intValue(), $composer));
            }
            $composer.end(false);
            // Joins the labels with a middle dot padded by spaces. For a high-importance task due
            // tomorrow with no estimate, meta is the importance label, the separator, then the
            // tomorrow label. With no labels meta is empty and the secondary line below is not
            // drawn.
            final String meta = CollectionUtils.joinToString(parts, " \u00b7 ", null, null, null, 62);
            // The row fills the width and is at least 56 high. The key hash, composition locals
            // and materialized modifier are captured before the node starts, so they belong to
            // this position.
            Modifier rowModifier = Sizing.heightIn(Sizing.FILL_MAX_WIDTH, 56.0F, 0.0F, 2);
            VerticalAlignment centerVertically = UiDefaults.CENTER_VERTICALLY;
            RowMeasurePolicy rowPolicy = RowLayout.measurePolicy(DesignTokens.ARRANGE_START, centerVertically, $composer, 48);
            int hashCode = Long.hashCode($composer.compoundKeyHash);
            CompositionLocalMap localMap = $composer.currentCompositionLocalMap();
            Modifier rowMaterialized = ModifierUtils.materialize($composer, rowModifier);
            $composer.startReusableNode();
            boolean inserting = $composer.inserting;
            NodeFactory nodeFactory = LayoutNodes.CONSTRUCTOR;
            // On first insertion a new layout node is built from the factory. On later passes the
            // existing node is reused, and the setters below only update its policy, locals, key
            // hash and modifier.
            if (inserting) {
                $composer.createNode(nodeFactory);
            } else {
                $composer.useNode();
            }
            BiLambda setMeasurePolicy = UiDefaults.SET_MEASURE_POLICY;
            NodeUpdater.set(setMeasurePolicy, $composer, rowPolicy);
            BiLambda setLocalMap = UiDefaults.SET_LOCAL_MAP;
            NodeUpdater.set(setLocalMap, $composer, localMap);
            Integer hash = hashCode;
            BiLambda setKeyHash = UiDefaults.SET_COMPOSITE_KEY_HASH;
            NodeUpdater.set(setKeyHash, $composer, hash);
            NodeUpdater.commit($composer);
            BiLambda setModifier = UiDefaults.SET_MODIFIER;
            NodeUpdater.set(setModifier, $composer, rowMaterialized);
            // The checkbox label joins the action (reopen when done, complete otherwise) with the
            // task title, so the label names both the action and the task.
            UiComponentsKt.Checkbox(done, Strings.translate(done ? "action.reopen" : "action.complete", null, $composer, 2) + ": " + title, null, onToggle, $composer,
                    $dirty << 3 & 0x1c00);
            // The text column takes the rest of the row through a weight of 1, is at least 48
            // high, and has 8 of vertical padding. It is clickable, using the edit label and
            // onEdit.
            Modifier columnModifier = Common.paddingSymmetric(Common.clickable(Sizing.heightIn(new Weight(1.0F, true), 48.0F, 0.0F, 2), false,
                    Strings.translate("action.edit", null, $composer, 2), new SemanticRole(0), onEdit, 9), 0.0F, 8.0F, 1);
            ColumnMeasurePolicy columnPolicy = ColumnLayout.measurePolicy(DesignTokens.ARRANGE_CENTER, UiDefaults.ALIGN_START, $composer, 6);
            int columnHashCode = Long.hashCode($composer.compoundKeyHash);
            CompositionLocalMap columnLocalMap = $composer.currentCompositionLocalMap();
            Modifier columnMaterialized = ModifierUtils.materialize($composer, columnModifier);
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(nodeFactory);
            } else {
                $composer.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, $composer, columnPolicy);
            NodeUpdater.set(setLocalMap, $composer, columnLocalMap);
            NodeUpdates.setCompositeKeyHash(columnHashCode, $composer, setKeyHash, $composer);
            NodeUpdater.set(setModifier, $composer, columnMaterialized);
            // The title is read from the record again. Completed tasks show it in the muted color
            // instead of the normal text color.
            final String text7 = task.title;
            TextStyle bodyStyle = Typography.BODY;
            Texts.text(text7, null, done ? theme.mutedText : theme.text, 0L, 0L, null, 0L, 0, false, 0, 0, bodyStyle, $composer, 0, 0, 131066);
            // The secondary line is drawn only when meta is non-empty, in the small style with 2
            // of top padding.
            if (meta.length() > 0) {
                $composer.startReplaceGroup(2041434397);
                TextStyle smallStyle = Typography.SMALL;
                long secondaryColor = theme.secondaryText;
                Texts.text(meta, Common.padding(EmptyModifier.INSTANCE, 0.0F, 2.0F, 0.0F, 0.0F, 13), secondaryColor, 0L, 0L, null, 0L, 0, false, 0, 0,
                        smallStyle, $composer, 48, 0, 131064);
            } else {
                $composer.startReplaceGroup(2041539146);
            }
            $composer.end(false);
            // end(true) here closes the column node, and the end(true) after the delete icon
            // closes the row. That is why the divider is emitted below the row rather than inside
            // it.
            $composer.end(true);
            UiComponentsKt.IconLabel(R.drawable.ic_trash, Strings.translate("action.delete", null, $composer, 2) + ": " + title, theme.mutedText, onDelete, $composer,
                    $dirty >> 3 & 0x1c00, 0);
            $composer.end(true);
            UiComponentsKt.Divider(null, $composer, 0);
        } else {
            // Nothing changed, so the content emitted earlier for this group is kept as it is.
            $composer.skipToGroupEnd();
        }
        RestartScope restartScope = $composer.endRestartGroup();
        if (restartScope != null) {
            // The block captures the arguments and the original $changed, so a later invalidation
            // can call TaskItem again without its caller.
            restartScope.updateBlock = new TaskItemRestart(task, today, onToggle, onEdit, onDelete, $changed);
        }
    }

    /**
     * Shows a date picker dialog whose initial selection is value, an ISO date string. The confirm
     * button lambda gets the theme, the picker state, onValueChange and onDone. onDone is also
     * passed as the dialog's first argument and to the dismiss button lambda.
     */
    public static final void DateHeader(final String value, final Function1 onValueChange, final Function0 onDone, final Composer $composer, int $changed) {
        $composer.startRestartGroup(1821178039);
        // Only value is compared here. The two callbacks affect the skip decision only through the
        // bits the caller put in $changed.
        int $dirty = $changed | ($composer.changed(value) ? 4 : 2);
        if ($composer.shouldExecute($dirty & 1, ($dirty & 0x93) != 146)) {
            final AppColors theme = AppTheme.colors($composer);
            // Converts the day to the epoch milliseconds of its midnight in UTC. The result is a
            // whole multiple of 86,400,000 and does not depend on the device time zone.
            Long millis = LocalDate.parse(value).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
            DatePickerFormat format = DatePickerFormats.DEFAULT;
            YearSpan yearRange = PickerDefaults.YEAR_RANGE;
            SelectableDates selectableDates = PickerDefaults.ALL_DATES;
            $composer.startReplaceGroup(2088426481);
            // The first locale of the current configuration feeds both the saver's restore lambda
            // and the state factory.
            Locale locale = ((Configuration) $composer.consume(AndroidLocals.LOCAL_CONFIGURATION)).getLocales().get(0);
            $composer.end(false);
            Object[] inputs = new Object[0];
            Saver saver = LayoutUtils.saverOf(new BiLambda(15, (byte) 0), new RestoreLambda(12, selectableDates, locale));
            // The remembered factory is rebuilt when any input it captures changes. millis is
            // checked twice because it is passed as both of the factory's first two arguments.
            boolean invalid = $composer.changed(millis) | $composer.changed(millis) | $composer.changedInstance(yearRange) | $composer.changedInt(0)
                    | $composer.changed(selectableDates) | $composer.changedInstance(locale);
            Object factory = $composer.rememberedValue();
            if (invalid || factory == ComposerSentinels.EMPTY) {
                DatePickerStateFactory created = new DatePickerStateFactory(millis, millis, yearRange, selectableDates, locale, 2);
                $composer.updateRememberedValue(created);
                factory = created;
            }
            final DatePickerState dateState = (DatePickerState) StateUtils.rememberSaveable(inputs, saver, (Function0) factory, $composer, 0);
            // The selectable-date rule is written into the state after the state is obtained, so a
            // state that came from the saver also carries the current rule.
            dateState.selectableDates.setValue(selectableDates);
            YearSpan defaultRange = PickerDefaults.YEAR_RANGE;
            long surfaceColor = theme.surface;
            long secondaryColor = theme.secondaryText;
            long textColor = theme.text;
            long accentColor = theme.accent;
            long onAccentColor = theme.onAccent;
            long outlineColor = theme.outline;
            long unspecified = ColorUtils.UNSPECIFIED;
            ColorScheme scheme = (ColorScheme) $composer.consume(ColorSchemeUtils.LOCAL_COLOR_SCHEME);
            // Default picker colors are derived from the scheme once and stored on it. Later calls
            // find the stored copy and only open an empty group.
            DatePickerColors defaults = scheme.datePickerColorsCache;
            if (defaults == null) {
                $composer.startReplaceGroup(642416503);
                long container = ColorSchemeUtils.fromToken(scheme, DesignTokens.PICKER_CONTAINER);
                long titleContent = ColorSchemeUtils.fromToken(scheme, DesignTokens.PICKER_TITLE);
                long headlineContent = ColorSchemeUtils.fromToken(scheme, DesignTokens.PICKER_HEADLINE);
                long weekdayContent = ColorSchemeUtils.fromToken(scheme, DesignTokens.PICKER_WEEKDAY);
                long subheadContent = ColorSchemeUtils.fromToken(scheme, DesignTokens.PICKER_SUBHEAD);
                long navigationContent = scheme.navigationContent;
                ColorToken yearToken = DesignTokens.PICKER_YEAR;
                long yearContent = ColorSchemeUtils.fromToken(scheme, yearToken);
                // Every disabled variant here is the matching enabled token color at 38% alpha.
                long disabledYearContent = ColorUtils.withAlpha(0.38F, ColorSchemeUtils.fromToken(scheme, yearToken));
                ColorToken currentYearToken = DesignTokens.PICKER_CURRENT_YEAR;
                long currentYearContent = ColorSchemeUtils.fromToken(scheme, currentYearToken);
                ColorToken selectedYearToken = DesignTokens.PICKER_SELECTED_YEAR;
                long selectedYearContent = ColorSchemeUtils.fromToken(scheme, selectedYearToken);
                long disabledSelectedYearContent = ColorUtils.withAlpha(0.38F, ColorSchemeUtils.fromToken(scheme, selectedYearToken));
                ColorToken selectedYearContainerToken = DesignTokens.PICKER_SELECTED_YEAR_CONTAINER;
                long selectedYearContainer = ColorSchemeUtils.fromToken(scheme, selectedYearContainerToken);
                long disabledSelectedYearContainer = ColorUtils.withAlpha(0.38F, ColorSchemeUtils.fromToken(scheme, selectedYearContainerToken));
                ColorToken dayToken = DesignTokens.PICKER_DAY;
                long dayContent = ColorSchemeUtils.fromToken(scheme, dayToken);
                long disabledDayContent = ColorUtils.withAlpha(0.38F, ColorSchemeUtils.fromToken(scheme, dayToken));
                ColorToken selectedDayToken = DesignTokens.PICKER_SELECTED_DAY;
                long selectedDayContent = ColorSchemeUtils.fromToken(scheme, selectedDayToken);
                long disabledSelectedDayContent = ColorUtils.withAlpha(0.38F, ColorSchemeUtils.fromToken(scheme, selectedDayToken));
                ColorToken selectedDayContainerToken = DesignTokens.PICKER_SELECTED_DAY_CONTAINER;
                long selectedDayContainer = ColorSchemeUtils.fromToken(scheme, selectedDayContainerToken);
                long disabledSelectedDayContainer = ColorUtils.withAlpha(0.38F, ColorSchemeUtils.fromToken(scheme, selectedDayContainerToken));
                // The today content color reads the current-year token, the same token used for
                // currentYearContent.
                long todayContent = ColorSchemeUtils.fromToken(scheme, currentYearToken);
                long todayBorder = ColorSchemeUtils.fromToken(scheme, DesignTokens.PICKER_TODAY_BORDER);
                long rangeContainer = ColorSchemeUtils.fromToken(scheme, DesignTokens.PICKER_RANGE_CONTAINER);
                long rangeContent = ColorSchemeUtils.fromToken(scheme, DesignTokens.PICKER_RANGE_CONTENT);
                long divider = ColorSchemeUtils.fromToken(scheme, Common.PICKER_DIVIDER);
                TextFieldColors fieldColors = UiDefaults.dateTextFieldColors(scheme, $composer);
                defaults = new DatePickerColors(container, titleContent, headlineContent, weekdayContent, subheadContent, navigationContent, yearContent,
                        disabledYearContent, currentYearContent, selectedYearContent, disabledSelectedYearContent, selectedYearContainer,
                        disabledSelectedYearContainer, dayContent, disabledDayContent, selectedDayContent, disabledSelectedDayContent, selectedDayContainer,
                        disabledSelectedDayContainer, todayContent, todayBorder, rangeContent, rangeContainer, divider, fieldColors);
                scheme.datePickerColorsCache = defaults;
                $composer.end(false);
            } else {
                $composer.startReplaceGroup(642290457);
                $composer.end(false);
            }
            // 16L is the unspecified color; such theme values fall back to the picker defaults.
            long containerColor = surfaceColor == 16L ? defaults.containerColor : surfaceColor;
            long titleColor = secondaryColor != 16L ? secondaryColor : defaults.titleContentColor;
            long headlineColor = textColor != 16L ? textColor : defaults.headlineContentColor;
            long weekdayColor = secondaryColor != 16L ? secondaryColor : defaults.weekdayContentColor;
            long subheadColor = secondaryColor != 16L ? secondaryColor : defaults.subheadContentColor;
            long navigationColor = secondaryColor != 16L ? secondaryColor : defaults.navigationContentColor;
            long yearColor = secondaryColor != 16L ? secondaryColor : defaults.yearContentColor;
            // Disabled and selection-range colors never come from the app theme. They use the
            // unspecified constant, so they fall back to the picker defaults whenever that
            // constant holds the sentinel.
            long disabledYearColor = unspecified != 16L ? unspecified : defaults.disabledYearContentColor;
            // Accent drives the current year, the selected containers and the today marker, while
            // onAccent colors the text on a selected year or day.
            long currentYearColor = accentColor != 16L ? accentColor : defaults.currentYearContentColor;
            long selectedYearColor = onAccentColor != 16L ? onAccentColor : defaults.selectedYearContentColor;
            long disabledSelectedYearColor = unspecified != 16L ? unspecified : defaults.disabledSelectedYearContentColor;
            long selectedYearContainerColor = accentColor != 16L ? accentColor : defaults.selectedYearContainerColor;
            long disabledSelectedYearContainerColor = unspecified != 16L ? unspecified : defaults.disabledSelectedYearContainerColor;
            long dayColor = textColor != 16L ? textColor : defaults.dayContentColor;
            long disabledDayColor = unspecified != 16L ? unspecified : defaults.disabledDayContentColor;
            long selectedDayColor = onAccentColor != 16L ? onAccentColor : defaults.selectedDayContentColor;
            long disabledSelectedDayColor = unspecified != 16L ? unspecified : defaults.disabledSelectedDayContentColor;
            long selectedDayContainerColor = accentColor != 16L ? accentColor : defaults.selectedDayContainerColor;
            long disabledSelectedDayContainerColor = unspecified != 16L ? unspecified : defaults.disabledSelectedDayContainerColor;
            long todayColor = accentColor != 16L ? accentColor : defaults.todayContentColor;
            long todayBorderColor = accentColor == 16L ? defaults.todayDateBorderColor : accentColor;
            long rangeContentColor = unspecified != 16L ? unspecified : defaults.dayInSelectionRangeContentColor;
            long rangeContainerColor = unspecified != 16L ? unspecified : defaults.dayInSelectionRangeContainerColor;
            long dividerColor = outlineColor == 16L ? defaults.dividerColor : outlineColor;
            TextFieldColors textFieldColors = defaults.dateTextFieldColors;
            // The merged palette is passed both to the dialog and to the picker content lambda, so
            // the frame and the calendar use the same colors.
            final DatePickerColors colors = new DatePickerColors(containerColor, titleColor, headlineColor, weekdayColor, subheadColor, navigationColor,
                    yearColor, disabledYearColor, currentYearColor, selectedYearColor, disabledSelectedYearColor, selectedYearContainerColor,
                    disabledSelectedYearContainerColor, dayColor, disabledDayColor, selectedDayColor, disabledSelectedDayColor, selectedDayContainerColor,
                    disabledSelectedDayContainerColor, todayColor, todayBorderColor, rangeContentColor, rangeContainerColor, dividerColor, textFieldColors);
            Dialogs.datePickerDialog(onDone, ComposeUtils.composableLambda(-736614839, new ConfirmButtonLambda(theme, dateState, onValueChange, onDone, 6), $composer), null,
                    ComposeUtils.composableLambda(-1775199413, new DismissButtonLambda(onDone), $composer), null, colors, null,
                    ComposeUtils.composableLambda(1894287200, new DatePickerContentLambda(3, dateState, colors), $composer), $composer, 100666422);
        } else {
            $composer.skipToGroupEnd();
        }
        RestartScope restartScope = $composer.endRestartGroup();
        if (restartScope != null) {
            // The restart block keeps value and both callbacks, so the dialog can be redrawn with
            // the same arguments later.
            restartScope.updateBlock = new DateDialogRestart(value, onValueChange, onDone, $changed, 12);
        }
    }

    /**
     * Stacks a small title in the secondary color above the trailing slot, in a column with 8 of
     * spacing. The title's change bits are forwarded to the text call as $dirty & 0xe.
     */
    public static final void SectionTitle(final String title, final SlotContent trailing, final Composer $composer, int $changed) {
        $composer.startRestartGroup(-1446346786);
        int $dirty = $changed | ($composer.changed(title) ? 4 : 2);
        // The mask keeps bit 0, the title slot and bit 16 of the trailing slot. The body is
        // skipped only when title compares unchanged (2) and the caller marked trailing with 16.
        if ($composer.shouldExecute($dirty & 1, ($dirty & 0x13) != 18)) {
            ColumnMeasurePolicy measurePolicy = ColumnLayout.measurePolicy(new SpacedArrangement(8.0F, new ArrangementAlignment(2)), UiDefaults.ALIGN_START, $composer, 6);
            int hashCode = Long.hashCode($composer.compoundKeyHash);
            CompositionLocalMap localMap = $composer.currentCompositionLocalMap();
            Modifier materialized = ModifierUtils.materialize($composer, EmptyModifier.INSTANCE);
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(LayoutNodes.CONSTRUCTOR);
            } else {
                $composer.useNode();
            }
            NodeUpdater.set(UiDefaults.SET_MEASURE_POLICY, $composer, measurePolicy);
            NodeUpdater.set(UiDefaults.SET_LOCAL_MAP, $composer, localMap);
            Integer hash = hashCode;
            NodeUpdater.set(UiDefaults.SET_COMPOSITE_KEY_HASH, $composer, hash);
            NodeUpdater.commit($composer);
            NodeUpdater.set(UiDefaults.SET_MODIFIER, $composer, materialized);
            TextStyle smallStyle = Typography.SMALL;
            Texts.text(title, null, AppTheme.colors($composer).secondaryText, 0L, 0L, null, 0L, 0, false, 0, 0, smallStyle, $composer, $dirty & 0xe, 0, 131066);
            // The trailing content is emitted inside the same column, directly below the title.
            trailing.render($composer, 6);
            $composer.end(true);
        } else {
            $composer.skipToGroupEnd();
        }
        RestartScope restartScope = $composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new SectionTitleRestart(title, trailing, $changed, 1);
        }
    }

    /**
     * Bottom-sheet editor for a new task when task is null or omitted, and for an existing task
     * otherwise. The save lambda captures onSave, onDismiss and the four form states. today
     * anchors the quick due choices and must parse as an ISO date.
     */
    public static final void TaskEditorSheet(final String today, final Function0 onDismiss, final Function1 onSave, final PageRecord task, Composer $composer, int $changed, int $default) {
        $composer.startRestartGroup(-356987876);
        int $dirty = $changed | ($composer.changed(today) ? 4 : 2) | ($composer.changedInstance(onSave) ? 256 : 128);
        // Bit 8 of $default marks task as omitted, which is how the add path calls this function.
        // Its slot is then forced to 0xc00, and the body treats the task as null.
        int taskDefault = $default & 8;
        PageRecord editing;
        if (taskDefault != 0) {
            $dirty |= 0xc00;
            editing = task;
        } else {
            editing = task;
            $dirty |= $composer.changed(task) ? 2048 : 1024;
        }
        PageRecord current;
        // The mask keeps bit 0 and the low bit of the today, onDismiss, onSave and task slots. An
        // omitted task counts as unchanged because 0xc00 sets 1024, the only bit of its slot the
        // mask keeps.
        if ($composer.shouldExecute($dirty & 1, ($dirty & 0x493) != 1170)) {
            if (taskDefault != 0) {
                editing = null;
            }
            AppColors theme = AppTheme.colors($composer);
            SheetState sheetState = Sheets.rememberSheetState(6, 2, $composer);
            String initialTitle;
            if (editing != null) {
                initialTitle = editing.title;
            } else {
                initialTitle = null;
            }
            // A null task and a task whose title is null both start with an empty title.
            if (initialTitle == null) {
                initialTitle = "";
            }
            // Each form value is remembered by position and seeded from the task only while its
            // slot still holds the EMPTY sentinel. Later changes to task do not reset the form
            // while this sheet stays composed.
            Object titleSlot = $composer.rememberedValue();
            EmptyMarker empty = ComposerSentinels.EMPTY;
            if (titleSlot == empty) {
                int length = initialTitle.length();
                // The text starts with a collapsed selection at the end of the title. For example,
                // a five-character title puts the cursor at 5.
                titleSlot = States.mutableStateOf(new TextValue(4, TextRanges.range(length, length), initialTitle));
                $composer.updateRememberedValue(titleSlot);
            }
            MutableValue titleState = (MutableValue) titleSlot;
            Object dueSlot = $composer.rememberedValue();
            if (dueSlot == empty) {
                dueSlot = States.mutableStateOf(editing != null ? editing.dueDate : null);
                $composer.updateRememberedValue(dueSlot);
            }
            MutableValue dueState = (MutableValue) dueSlot;
            Object importanceSlot = $composer.rememberedValue();
            if (importanceSlot == empty) {
                // New tasks default to importance 1. TaskItem adds a label only for importance 2.
                importanceSlot = States.mutableStateOf(editing != null ? editing.importance : 1);
                $composer.updateRememberedValue(importanceSlot);
            }
            MutableValue importanceState = (MutableValue) importanceSlot;
            Object estimateSlot = $composer.rememberedValue();
            if (estimateSlot == empty) {
                estimateSlot = States.mutableStateOf(editing != null ? editing.estimateMinutes : null);
                $composer.updateRememberedValue(estimateSlot);
            }
            MutableValue estimateState = (MutableValue) estimateSlot;
            Object pickerSlot = $composer.rememberedValue();
            if (pickerSlot == empty) {
                pickerSlot = States.mutableStateOf(Boolean.FALSE);
                $composer.updateRememberedValue(pickerSlot);
            }
            MutableValue pickerVisible = (MutableValue) pickerSlot;
            Object focusSlot = $composer.rememberedValue();
            if (focusSlot == empty) {
                focusSlot = new FocusRequest();
                $composer.updateRememberedValue(focusSlot);
            }
            FocusRequest focus = (FocusRequest) focusSlot;
            // No due date, today, tomorrow and in a week.
            String[] dueOptions = new String[4];
            dueOptions[0] = null;
            dueOptions[1] = today;
            // today is parsed once here, and the derived dates are written back with
            // LocalDate.toString. That gives the same ISO form the rest of this code parses.
            LocalDate date = LocalDate.parse(today);
            dueOptions[2] = date.plusDays(1L).toString();
            dueOptions[3] = date.plusDays(7L).toString();
            List dueChoices = ComposeUtils.listOf(dueOptions);
            // Bits 7 to 9 hold onSave's slot, and 256 means the composer saw a new instance. Only
            // then, or on first use, is the save lambda rebuilt. It captures the state holders,
            // not their current values.
            boolean saveChanged = ($dirty & 0x380) == 256;
            Object saveSlot = $composer.rememberedValue();
            if (saveChanged || saveSlot == empty) {
                saveSlot = new SaveTaskLambda(onSave, onDismiss, titleState, importanceState, dueState, estimateState, 1);
                $composer.updateRememberedValue(saveSlot);
            }
            Function0 save = (Function0) saveSlot;
            // current is the task the restart block receives. In the skip branch it is the raw
            // argument, because the null substitution for an omitted task happens only inside the
            // body.
            current = editing;
            Sheets.bottomSheet(onDismiss, null, sheetState, 0.0F, false, null, theme.surface, theme.text, 0L, null, null, null,
                    ComposeUtils.composableLambda(-1012302722, new TaskEditorContent(editing, theme, save, focus, titleState, today, date, dueState, dueChoices,
                            pickerVisible, importanceState, estimateState), $composer),
                    $composer, 6);
            // The date picker is composed after the sheet while pickerVisible is true. It opens on
            // the chosen due date, or on today when no due date is set.
            if ((Boolean) pickerVisible.getValue()) {
                $composer.startReplaceGroup(532195739);
                String pickerDate = (String) dueState.getValue();
                if (pickerDate == null) {
                    pickerDate = today;
                }
                Object selectSlot = $composer.rememberedValue();
                if (selectSlot == empty) {
                    // A selected date goes into dueState, and the close callback is built on
                    // pickerVisible. Both are created once, because the holders they capture stay
                    // the same for this position.
                    selectSlot = new DateSelectedLambda(dueState, 6);
                    $composer.updateRememberedValue(selectSlot);
                }
                Function1 onDateSelected = (Function1) selectSlot;
                Object closeSlot = $composer.rememberedValue();
                if (closeSlot == empty) {
                    closeSlot = new StateSetterLambda(pickerVisible, 11);
                    $composer.updateRememberedValue(closeSlot);
                }
                DateHeader(pickerDate, onDateSelected, (Function0) closeSlot, $composer, 432);
            } else {
                $composer.startReplaceGroup(-681709978);
            }
            $composer.end(false);
        } else {
            $composer.skipToGroupEnd();
            current = editing;
        }
        RestartScope restartScope = $composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new TaskEditorRestart(today, onDismiss, onSave, current, $changed, $default);
        }
    }

    /**
     * Top-level tasks screen. It collects the view model state, keeps remembered screen state, and
     * lays out a full-size box holding a padded column (header, then content) and a snackbar host.
     * Outside the box it adds the add or edit sheet when one is requested.
     */
    public static final void TasksScreen(final TasksViewModel viewModel, Composer $composer, int $changed) {
        $composer.startRestartGroup(1950723179);
        int $dirty = $changed | ($composer.changedInstance(viewModel) ? 4 : 2);
        if ($composer.shouldExecute($dirty & 1, ($dirty & 3) != 2)) {
            // The state is collected as a composition state, so each emitted value triggers
            // recomposition. tasks and day are both read from the current value.
            StateValue uiState = StateUtils.collectAsState(viewModel.state, $composer);
            AppColors theme = AppTheme.colors($composer);
            Translator translator = (Translator) $composer.consume(Strings.LOCAL_TRANSLATOR);
            Object snackbarSlot = $composer.rememberedValue();
            EmptyMarker empty = ComposerSentinels.EMPTY;
            // Each remembered slot is filled only while it still holds the EMPTY sentinel. After
            // that the same object is returned for this position on every pass.
            if (snackbarSlot == empty) {
                snackbarSlot = new SnackbarState();
                $composer.updateRememberedValue(snackbarSlot);
            }
            SnackbarState snackbarState = (SnackbarState) snackbarSlot;
            Object scopeSlot = $composer.rememberedValue();
            if (scopeSlot == empty) {
                scopeSlot = Coroutines.rememberScope($composer);
                $composer.updateRememberedValue(scopeSlot);
            }
            ScopeHandle coroutineScope = (ScopeHandle) scopeSlot;
            Object addingSlot = $composer.rememberedValue();
            if (addingSlot == empty) {
                addingSlot = States.mutableStateOf(Boolean.FALSE);
                $composer.updateRememberedValue(addingSlot);
            }
            MutableValue adding = (MutableValue) addingSlot;
            Object editingSlot = $composer.rememberedValue();
            if (editingSlot == empty) {
                editingSlot = States.mutableStateOf(null);
                $composer.updateRememberedValue(editingSlot);
            }
            MutableValue editingTask = (MutableValue) editingSlot;
            TaskGroups groups = ((TasksUiState) uiState.getValue()).tasks;
            DayInfo day = ((TasksUiState) uiState.getValue()).day;
            // Without day information there is no today string. The list area then stays empty,
            // and neither sheet opens even if its flag is set.
            String today = day != null ? day.date : null;
            FillModifier fillSize = Sizing.FILL_MAX_SIZE;
            Object semanticsSlot = $composer.rememberedValue();
            if (semanticsSlot == empty) {
                semanticsSlot = new SemanticsLambda(24);
                $composer.updateRememberedValue(semanticsSlot);
            }
            // The semantics lambda is created once and applied to the full-size box that holds
            // everything else.
            Modifier boxModifier = Semantics.semantics(fillSize, false, (Function1) semanticsSlot);
            BoxMeasurePolicy boxPolicy = BoxLayout.measurePolicy(UiDefaults.ALIGN_TOP_START, false);
            int hashCode = Long.hashCode($composer.compoundKeyHash);
            CompositionLocalMap localMap = $composer.currentCompositionLocalMap();
            Modifier boxMaterialized = ModifierUtils.materialize($composer, boxModifier);
            $composer.startReusableNode();
            boolean inserting = $composer.inserting;
            NodeFactory nodeFactory = LayoutNodes.CONSTRUCTOR;
            if (inserting) {
                $composer.createNode(nodeFactory);
            } else {
                $composer.useNode();
            }
            BiLambda setMeasurePolicy = UiDefaults.SET_MEASURE_POLICY;
            NodeUpdater.set(setMeasurePolicy, $composer, boxPolicy);
            BiLambda setLocalMap = UiDefaults.SET_LOCAL_MAP;
            NodeUpdater.set(setLocalMap, $composer, localMap);
            Integer hash = hashCode;
            BiLambda setKeyHash = UiDefaults.SET_COMPOSITE_KEY_HASH;
            NodeUpdater.set(setKeyHash, $composer, hash);
            NodeUpdater.commit($composer);
            BiLambda setModifier = UiDefaults.SET_MODIFIER;
            NodeUpdater.set(setModifier, $composer, boxMaterialized);
            // The column fills the box and adds window inset padding on top of that.
            Modifier columnModifier = Insets.windowPadding(fillSize);
            ColumnMeasurePolicy columnPolicy = ColumnLayout.measurePolicy(DesignTokens.ARRANGE_TOP, UiDefaults.ALIGN_START, $composer, 0);
            int columnHashCode = Long.hashCode($composer.compoundKeyHash);
            CompositionLocalMap columnLocalMap = $composer.currentCompositionLocalMap();
            Modifier columnMaterialized = ModifierUtils.materialize($composer, columnModifier);
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(nodeFactory);
            } else {
                $composer.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, $composer, columnPolicy);
            NodeUpdater.set(setLocalMap, $composer, columnLocalMap);
            NodeUpdates.setCompositeKeyHash(columnHashCode, $composer, setKeyHash, $composer);
            NodeUpdater.set(setModifier, $composer, columnMaterialized);
            // This replace group is closed in each of the three branches below: by the second end
            // in the empty and list branches, and by the only end when data is missing.
            $composer.startReplaceGroup(1413838134);
            // Header row: padded full width, with the title taking the remaining width through a
            // weight of 1 and an add button that switches the adding flag through a remembered
            // setter.
            Modifier headerModifier = Common.padding(Sizing.FILL_MAX_WIDTH, 24.0F, 8.0F, 12.0F, 0.0F, 8);
            VerticalAlignment centerVertically = UiDefaults.CENTER_VERTICALLY;
            RowMeasurePolicy rowPolicy = RowLayout.measurePolicy(DesignTokens.ARRANGE_START, centerVertically, $composer, 48);
            int rowHashCode = Long.hashCode($composer.compoundKeyHash);
            CompositionLocalMap rowLocalMap = $composer.currentCompositionLocalMap();
            Modifier rowMaterialized = ModifierUtils.materialize($composer, headerModifier);
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(nodeFactory);
            } else {
                $composer.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, $composer, rowPolicy);
            NodeUpdater.set(setLocalMap, $composer, rowLocalMap);
            NodeUpdates.setCompositeKeyHash(rowHashCode, $composer, setKeyHash, $composer);
            NodeUpdater.set(setModifier, $composer, rowMaterialized);
            String heading = Strings.translate("tasks.title", null, $composer, 2);
            TextStyle titleStyle = Typography.TITLE;
            long textColor = theme.text;
            Texts.text(heading, new Weight(1.0F, true), textColor, 0L, 0L, null, 0L, 0, false, 0, 0, titleStyle, $composer, 0, 0, 131064);
            String addLabel = Strings.translate("task.add.submit", null, $composer, 2);
            Object showSlot = $composer.rememberedValue();
            if (showSlot == empty) {
                showSlot = new StateSetterLambda(adding, 12);
                $composer.updateRememberedValue(showSlot);
            }
            UiComponentsKt.IconLabel(R.drawable.ic_plus, addLabel, 0L, (Function0) showSlot, $composer, 3072, 4);
            $composer.end(true);
            EmptyModifier modifierRoot = EmptyModifier.INSTANCE;
            // Content appears only when both tasks and today are known. If both the active and
            // completed lists are empty, the empty message is shown with 24 of padding.
            if (groups != null && today != null) {
                if (groups.active.isEmpty() && groups.completed.isEmpty()) {
                    $composer.startReplaceGroup(1414260012);
                    String emptyText = Strings.translate("tasks.empty", null, $composer, 2);
                    TextStyle bodyStyle = Typography.BODY;
                    long secondaryColor = theme.secondaryText;
                    Texts.text(emptyText, Common.paddingAll(modifierRoot, 24.0F), secondaryColor, 0L, 0L, null, 0L, 0, false, 0, 0, bodyStyle, $composer, 48, 0,
                            131064);
                    $composer.end(false);
                    $composer.end(false);
                } else {
                    $composer.startReplaceGroup(1414428187);
                    $composer.end(false);
                    Modifier listModifier = Common.paddingSymmetric(fillSize, 24.0F, 0.0F, 2);
                    // ($dirty & 0xe) == 4 means the viewModel slot is already marked changed.
                    // Otherwise the composer is asked directly whether the instance differs.
                    boolean viewModelChanged = ($dirty & 0xe) == 4 || $composer.changedInstance(viewModel);
                    boolean invalid = $composer.changedInstance(coroutineScope) | viewModelChanged | $composer.changedInstance(translator)
                            | $composer.changedInstance(groups) | $composer.changed(today);
                    Object listSlot = $composer.rememberedValue();
                    // The list builder captures groups, today, the view model, the scope, the
                    // translator, the snackbar state and the editing holder. It is rebuilt
                    // whenever one of the checked inputs changes, so the lazy column gets fresh
                    // content.
                    if (invalid || listSlot == empty) {
                        listSlot = new TaskListContent(groups, viewModel, coroutineScope, snackbarState, translator, today, editingTask);
                        $composer.updateRememberedValue(listSlot);
                    }
                    Function1 listContent = (Function1) listSlot;
                    LayoutUtils.lazyColumn(listModifier, null, null, null, null, null, false, null, listContent, $composer, 6);
                    $composer.end(false);
                }
            } else {
                $composer.end(false);
            }
            $composer.end(true);
            // The snackbar host is aligned to the bottom center of the box and is emitted after
            // the column.
            StateUtils.snackbarHost(snackbarState, UiDefaults.align(modifierRoot, UiDefaults.ALIGN_BOTTOM_CENTER), null, $composer, 6);
            $composer.end(true);
            // The add sheet needs both the adding flag and a known today. It is called with task
            // omitted ($default 8), so it opens a blank form.
            if ((Boolean) adding.getValue() && today != null) {
                $composer.startReplaceGroup(-1205506668);
                Object hideSlot = $composer.rememberedValue();
                if (hideSlot == empty) {
                    hideSlot = new StateSetterLambda(adding, 13);
                    $composer.updateRememberedValue(hideSlot);
                }
                Function0 onDismiss = (Function0) hideSlot;
                boolean viewModelChanged = ($dirty & 0xe) == 4 || $composer.changedInstance(viewModel);
                Object addSlot = $composer.rememberedValue();
                if (viewModelChanged || addSlot == empty) {
                    // A bound reference to addTask on the current view model, rebuilt only when
                    // the view model changes.
                    addSlot = new MethodReferenceLambda(1, viewModel, TasksViewModel.class, "addTask", "addTask(Lapp/normal/data/NewTask;)V", 0, 0, 3);
                    $composer.updateRememberedValue(addSlot);
                }
                TaskEditorSheet(today, onDismiss, (Function1) addSlot, null, $composer, 48, 8);
                $composer.end(false);
            } else {
                $composer.startReplaceGroup(-1205411529);
                $composer.end(false);
            }
            // A non-null editing task opens the editor prefilled from that task, but only while
            // today is known.
            PageRecord editing = (PageRecord) editingTask.getValue();
            if (editing == null) {
                $composer.startReplaceGroup(-1205391783);
                $composer.end(false);
            } else {
                $composer.startReplaceGroup(-1205391782);
                if (today != null) {
                    $composer.startReplaceGroup(1423201480);
                    Object closeSlot = $composer.rememberedValue();
                    if (closeSlot == empty) {
                        closeSlot = new StateSetterLambda(editingTask, 14);
                        $composer.updateRememberedValue(closeSlot);
                    }
                    Function0 onDismiss = (Function0) closeSlot;
                    boolean viewModelChanged = ($dirty & 0xe) == 4 || $composer.changedInstance(viewModel);
                    boolean invalid = $composer.changedInstance(editing) | viewModelChanged;
                    Object updateSlot = $composer.rememberedValue();
                    if (invalid || updateSlot == empty) {
                        // Saving an edit goes through a lambda built from the view model and this
                        // same task. It is rebuilt when either of them changes.
                        updateSlot = new UpdateTaskLambda(viewModel, editing, 0);
                        $composer.updateRememberedValue(updateSlot);
                    }
                    TaskEditorSheet(today, onDismiss, (Function1) updateSlot, editing, $composer, 48, 0);
                    $composer.end(false);
                } else {
                    $composer.startReplaceGroup(1423324798);
                    $composer.end(false);
                }
                $composer.end(false);
            }
        } else {
            $composer.skipToGroupEnd();
        }
        RestartScope restartScope = $composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new TasksScreenRestart($changed, 25, viewModel);
        }
    }

    /**
     * Turns a minute count into a label. Exactly 60 and exactly 120 get their own keys; any other
     * value, for example 90, is passed as the minutes argument of the generic key. Each outcome
     * opens and closes its own replace group, so this must run inside composition.
     */
    public static final String formatEstimate(int minutes, Composer $composer) {
        if (minutes != 60) {
            if (minutes != 120) {
                $composer.startReplaceGroup(866244489);
                Map args = Collections.singletonMap("minutes", minutes);
                String label = Strings.translate("task.estimate.minutes", args, $composer, 0);
                $composer.end(false);
                return label;
            }
            $composer.startReplaceGroup(866243243);
            String label = Strings.translate("task.estimate.hours2", null, $composer, 2);
            $composer.end(false);
            return label;
        }
        $composer.startReplaceGroup(866242059);
        String label = Strings.translate("task.estimate.hours1", null, $composer, 2);
        $composer.end(false);
        return label;
    }

    /**
     * Formats an ISO date string for the locale read from Locals.LOCALE. Android's
     * getBestDateTimePattern turns the skeleton into that locale's own field order and
     * punctuation, and the resulting pattern is applied with the same locale. An unparseable date
     * throws DateTimeParseException.
     */
    public static final String formatDate(String date, Composer $composer, int $default) {
        // Bit 2 of $default selects the short form without the weekday.
        String skeleton = ($default & 2) != 0 ? "dMMM" : "EEEdMMM";
        Locale locale = ((LocaleInfo) $composer.consume(Locals.LOCALE)).locale;
        String formatted = LocalDate.parse(date).format(DateTimeFormatter.ofPattern(DateFormat.getBestDateTimePattern(locale, skeleton), locale));
        return formatted;
    }

    static {
        // Built once when the class loads, so every reader sees the same list of estimate choices.
        ESTIMATE_OPTIONS = ComposeUtils.listOf(new Integer[]{5, 10, 15, 30, 60, 120});
    }
}
