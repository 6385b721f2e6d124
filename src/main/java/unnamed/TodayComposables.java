/*
 * Builds the Today screen through a composer protocol. TodayScreen collects the task store's state
 * and keeps two remembered sheet states. Once a day summary exists, it composes DayContent, a
 * column of three cards, and the add, edit and movement sheets. DayContent draws a hero backdrop
 * and header, then TodayTaskCard, which shows the suggested alternative or a follow-up prompt and
 * may nest AlternativesSection, and then EasyDayCard. Each composable here opens a restart group,
 * folds per-parameter change flags into a dirty mask, then either emits nodes or skips, and ends
 * by installing a restart lambda that holds its original arguments. User actions reach the store
 * through TaskStore method references or remembered lambdas, which are rebuilt when the store or
 * the captured item changes.
 */
package unnamed;

import android.text.format.DateFormat;

import app.normal.android.R;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;

/**
 * Abstract holder with only static composables and constants, so callers use it as a namespace
 * rather than an instance.
 */
abstract public class TodayComposables {
    /**
     * Five string type tags. AllTaskTypes below is this same set plus "plan".
     */
    public static final Set BaseTaskTypes = Sets.of(new String[] { "task", "move", "health", "good", "break" });
    public static final Set AllTaskTypes = Sets.of(new String[] { "task", "move", "health", "good", "break", "plan" });
    /**
     * Minute values offered as chips in AlternativesSection, in this order, after an "any" chip
     * whose value is null.
     */
    public static final List AvailableMinutes = Defaults.listOf(new Integer[] { 10, 30, 60 });

    /**
     * Emits a full-width row that calls onClick on tap. The row is at least 48dp tall and nudged
     * 2dp upward, and its click is labelled with the resolved "task.add.submit" text. The row
     * holds a plus icon and the "task.add.placeholder" text in the secondary text color. The
     * composer is never asked about onClick itself, so whether this body is skipped depends only
     * on the flags the caller passes.
     */
    public static final void AddTaskButton(Function0 onClick, Composer composer, int changed) {
        composer.startRestartGroup(-950362331);

        // With one parameter, mask 3 covers bit 0 and that parameter's "unchanged" bit. The second
        // argument is false only for the value 2, e.g. caller flags 2 with bit 0 clear.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            Palette palette = ThemeDefaults.colors(composer);
            // The modifier is applied to the whole row, so the icon and the text share one click
            // target and one accessibility role.
            Modifier2 modifier = Intrinsics.clickable(Offsets.offset(Sizes.heightIn(Sizes.FILL_MAX_WIDTH, 48.0F, 0.0F, 2), 0.0F, -2.0F, 1), false,
                    StringResolver.resolve("task.add.submit", null, composer, 2), new Role(0), onClick, 9);
            VerticalAlignment centerVertically = Alignments.CENTER_VERTICALLY;
            RowMeasurePolicy rowPolicy = Rows.rowMeasurePolicy(Arrangements.START, centerVertically, composer, 48);
            // The measure policy, composite key hash, local scope and materialized modifier are
            // gathered before startReusableNode. They are written into the node right after it is
            // created or reused. Every layout node in this class repeats this sequence and is
            // closed with end(true).
            int hashCode = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap locals = composer.currentCompositionLocalScope();
            Modifier2 materialized = Closer.materialize(composer, modifier);

            composer.startReusableNode();

            // inserting is true when this position holds no node yet, so one is built from
            // Nodes.CONSTRUCTOR. Otherwise useNode keeps the existing node and only the setters
            // below refresh it.
            if (composer.inserting) {
                composer.createNode(Nodes.CONSTRUCTOR);
            }
            else {
                composer.useNode();
            }

            // The policy, locals and hash are set, Updater.apply runs, and only then is the
            // modifier set. The other nodes here keep this same order, so new nodes should follow
            // it.
            Updater.set(Alignments.SET_MEASURE_POLICY, composer, rowPolicy);
            Updater.set(Alignments.SET_DENSITY, composer, locals);
            Updater.set(Alignments.SET_COMPOSITE_KEY_HASH, composer, Integer.valueOf(hashCode));
            Updater.apply(composer);
            Updater.set(Alignments.SET_MODIFIER, composer, materialized);
            Painter plus = Resources.painterResource(R.drawable.ic_plus, 0, composer);
            long tint = palette.textSecondary;

            // The icon has a fixed 20dp size and is tinted with the same secondary color as the
            // placeholder text.
            Icons.Icon(plus, null, Sizes.size(Modifiers.INSTANCE, 20.0F), tint, composer, 440, 0);
            Spacers.HorizontalSpacer(12.0F, composer, 6);
            String placeholder = StringResolver.resolve("task.add.placeholder", null, composer, 2);
            TextStyleDefault style = Typography.bodyMedium;
            long color = palette.textSecondary;

            // The weight of 1 lets the placeholder take all the row width left after the icon and
            // the 12dp spacer.
            Texts.Text(placeholder, new LayoutWeight(1.0F, true), color, 0L, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131064);
            // Closes the row node opened by startReusableNode above.
            composer.end(true);
        }
        else {
            composer.skipToGroupEnd();
        }

        // The scope is null when nothing can restart this group, so no lambda is stored.
        RecomposeScope scope = composer.endRestartGroup();

        if (scope != null) {
            // The lambda captures onClick and the caller's original flags, not the computed dirty
            // mask, so each restart works out the changes again.
            scope.block = new ButtonRestartLambda(changed, onClick);
        }
    }

    /**
     * Card listing the day's other alternatives and then the available-time chips. The
     * alternatives are daySummary.choices.items without any item whose id equals alternative.id.
     * Each one becomes a clickable row with its label and detail resolved with its own args, and a
     * tap runs a remembered AlternativeClick bound to taskStore and that item. The chip header and
     * chip row are emitted even when no other alternatives remain.
     */
    public static final void AlternativesSection(DayUiState dayUiState, DaySummary daySummary, Alternative alternative, TaskStore taskStore, Palette palette, Composer composer, int changed) {
        NodeSetter setModifier = Alignments.SET_MODIFIER;
        NodeSetter setHash = Alignments.SET_COMPOSITE_KEY_HASH;
        NodeSetter setLocals = Alignments.SET_DENSITY;
        NodeSetter setPolicy = Alignments.SET_MEASURE_POLICY;
        HorizontalAlignment start = Alignments.START;
        VerticalArrangement top = Arrangements.TOP;

        composer.startRestartGroup(-1759516665);

        // Compose change flags: two bits per parameter
        int dirty;
        // Each parameter owns a three-bit slot. In that slot 2 means unchanged and 4 means
        // changed, and the slot's top bit (8 here, 64 for daySummary) selects changedInstance over
        // changed. The composer is asked only when the caller left both low bits clear. For
        // example, caller flags 0 with an equal dayUiState give dirty = 2.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(dayUiState) : composer.changedInstance(dayUiState)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }

        if ((changed & 48) == 0) {
            dirty |= ((changed & 64) == 0 ? composer.changed(daySummary) : composer.changedInstance(daySummary)) ? 32 : 16;
        }

        // alternative is always compared with changedInstance, because the stability bit of this
        // slot (512) is never consulted.
        int dirty2 = (changed & 384) == 0 ? dirty | (composer.changedInstance(alternative) ? 256 : 128) : dirty;

        if ((changed & 3072) == 0) {
            dirty2 |= ((changed & 4096) == 0 ? composer.changed(taskStore) : composer.changedInstance(taskStore)) ? 2048 : 1024;
        }

        int dirty3 = (changed & 24576) == 0 ? dirty2 | (composer.changed(palette) ? 16384 : 8192) : dirty2;

        // Mask 9363 keeps bit 0 plus the "unchanged" bit of all five slots (2 + 16 + 128 + 1024 +
        // 8192 = 9362). The second argument is false only when every parameter reports unchanged
        // and bit 0 is clear. A changed daySummary sets 32 instead of 16, so the body runs.
        if (composer.shouldExecute(dirty3 & 1, (dirty3 & 9363) != 9362)) {
            Spacers.VerticalSpacer(12.0F, composer, 6);
            // The clip comes before the background, so the rounded 10dp corners cut the card fill.
            // The 12dp padding applies inside that fill.
            Modifier2 cardModifier = Intrinsics.paddingAll(Intrinsics.backgroundColor(DrawModifiers.clip(Sizes.FILL_MAX_WIDTH, CornerShapes.rounded(10.0F)), palette.cardBackground, DrawModifiers.RECTANGLE), 12.0F);
            ColumnMeasurePolicy columnMeasurePolicy = Columns.columnMeasurePolicy(top, start, composer, 0);
            int hashCode = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap currentCompositionLocalScope = composer.currentCompositionLocalScope();
            Modifier2 cardMaterialized = Closer.materialize(composer, cardModifier);
            composer.startReusableNode();
            boolean isInserting = composer.inserting;
            NodeConstructor constructor = Nodes.CONSTRUCTOR;
            if (isInserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updater.set(setPolicy, composer, columnMeasurePolicy);
            Updater.set(setLocals, composer, currentCompositionLocalScope);
            Updater.set(setHash, composer, Integer.valueOf(hashCode));
            Updater.apply(composer);
            Updater.set(setModifier, composer, cardMaterialized);
            // Copies every choice whose id differs from the current alternative's. Duplicate ids
            // of the current one are all dropped, and other duplicates are kept.
            Iterable items = daySummary.choices.items;
            ArrayList others = new ArrayList();
            for (Object element : items) {
                if (!((Alternative) element).id.equals(alternative.id)) {
                    others.add(element);
                }
            }
            // The replaceable groups below carry different keys for the empty and non-empty
            // shapes. This keeps the composer's structure distinct when the filtered list flips
            // between the two.
            boolean empty = others.isEmpty();
            ComposeObject emptyMarker = ComposerSentinels.EMPTY;
            if (!empty) {
                composer.startReplaceableGroup(1850469543);
                Spacers.UppercaseLabel(StringResolver.resolve("today.alternatives.eyebrow", null, composer, 2), null, 0L, composer, 0, 6);
                Spacers.VerticalSpacer(4.0F, composer, 6);
                // The loop has its own group, and its rows carry no keys. The rememberedValue
                // slots are therefore positional: row n's cached handler is checked against
                // whatever item sits at position n.
                composer.startReplaceableGroup(1306621775);
                int size = others.size();
                int index = 0;
                while (index < size) {
                    Object element = others.get(index);
                    index++;
                    Alternative other = (Alternative) element;
                    Modifier2 rowBase = Sizes.heightIn(Sizes.FILL_MAX_WIDTH, 48.0F, 0.0F, 2);
                    Role role = new Role(0);
                    // (dirty3 & 7168) == 2048 means taskStore was already flagged changed. With
                    // the stability bit 4096 set, the composer is asked again via changedInstance.
                    // A different other instance also sets invalid, so the handler never keeps a
                    // stale store or item.
                    boolean invalid = ((dirty3 & 7168) == 2048 || (dirty3 & 4096) != 0 && composer.changedInstance(taskStore)) | composer.changedInstance(other);
                    Object rememberedValue = composer.rememberedValue();
                    // The EMPTY sentinel marks a slot written for the first time, so a handler is
                    // created on first composition even when invalid is false.
                    if (invalid || rememberedValue == emptyMarker) {
                        rememberedValue = new AlternativeClick(10, taskStore, other);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    // Each row is at least 48dp tall with 8dp of symmetric padding. The click
                    // wraps the padding, so the padded area is tappable too.
                    Modifier2 rowModifier = Intrinsics.paddingSymmetric(Intrinsics.clickable(rowBase, false, null, role, (Function0) rememberedValue, 11), 0.0F, 8.0F, 1);
                    ColumnMeasurePolicy rowPolicy = Columns.columnMeasurePolicy(top, start, composer, 0);
                    int rowHash = Long.hashCode(composer.compositeKeyHash);
                    CompositionLocalMap rowLocals = composer.currentCompositionLocalScope();
                    Modifier2 rowMaterialized = Closer.materialize(composer, rowModifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(setPolicy, composer, rowPolicy);
                    Updater.set(setLocals, composer, rowLocals);
                    Updater.set(setHash, composer, Integer.valueOf(rowHash));
                    Updater.apply(composer);
                    Updater.set(setModifier, composer, rowMaterialized);

                    Map args = other.args;
                    // Both label and detail resolve with the same args map taken from the
                    // alternative, so placeholders in either string read from one source.
                    String displayText = StringResolver.resolve(other.label, args, composer, 0);
                    TextStyleDefault titleStyle = Typography.titleMedium;
                    Texts.Text(displayText, /* modifier= */ null, palette.textPrimary, 0L, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 131066);
                    String displayText2 = StringResolver.resolve(other.detail, args, composer, 0);
                    TextStyleDefault detailStyle = Typography.bodySmall;
                    long detailColor = palette.textSecondary;
                    Texts.Text(displayText2, Intrinsics.paddingWithDefaults(Modifiers.INSTANCE, 0.0f, 2.0f, 0.0f, 0.0f, 13), detailColor, 0L, 0L, null, 0L, 0, false, 0, 0, detailStyle, composer, 48, 0, 131064);
                    composer.end(true);
                }
                // The first end(false) closes the loop group. The spacer follows, and the second
                // end(false) closes the non-empty branch group.
                composer.end(false);

                Spacers.VerticalSpacer(8.0F, composer, 6);
                composer.end(false);
            } else {
                // Empty branch: the group is opened and closed with nothing in it, just to mark
                // this shape.
                composer.startReplaceableGroup(1851174917);
                composer.end(false);
            }

            Spacers.UppercaseLabel(StringResolver.resolve("today.available.eyebrow", null, composer, 2), null, 0L, composer, 0, 6);
            Spacers.VerticalSpacer(8.0F, composer, 6);
            String anyLabel = StringResolver.resolve("today.available.any", null, composer, 2);

            // The "any" option is the single pair (null, resolved label), and it always comes
            // first.
            List list = Defaults.listOfSingle(new Pair(null, anyLabel));

            composer.startReplaceableGroup(1306647711);
            Iterable minuteOptions = TodayComposables.AvailableMinutes;
            // The list is presized from Defaults.sizeOf over the minute options, with 10 as its
            // second argument.
            ArrayList choices = new ArrayList(Defaults.sizeOf(minuteOptions, 10));

            // Each minute value becomes a pair of (value, "today.available.minutes" resolved with
            // a "minutes" argument). For 30, that is the pair (30, text resolved with minutes =
            // 30).
            for (Number number : (Iterable<Number>) minuteOptions) {
                int intValue = number.intValue();
                Integer valueOf = Integer.valueOf(intValue);
                Map singletonMap = Collections.singletonMap("minutes", Integer.valueOf(intValue));
                String displayText3 = StringResolver.resolve("today.available.minutes", singletonMap, composer, 0);
                choices.add(new Pair(valueOf, displayText3));
            }
            composer.end(false);

            // Gives four options in chip order: (null, any), (10, …), (30, …), (60, …).
            // dayUiState.minutes is passed next to them as the current value, and the "any" pair
            // carries null.
            ArrayList options = ListUtils.plus(list, choices);
            Integer num = dayUiState.minutes;
            // Same taskStore test as the row handlers above: the slot flag 2048, or a fresh
            // changedInstance check when the stability bit is set.
            int storeChanged = (dirty3 & 7168) != 2048 && ((dirty3 & 4096) == 0 || !composer.changedInstance(taskStore)) ? 0 : 1;
            Object rememberedValue3 = composer.rememberedValue();

            if (storeChanged != 0 || rememberedValue3 == emptyMarker) {
                // Bound reference to taskStore.setAvailable(Integer). It is rebuilt only when the
                // store changes, so the chip row otherwise keeps receiving the same callback
                // object.
                UnaryMethodReference reference = new UnaryMethodReference(1, taskStore, TaskStore.class, "setAvailable", "setAvailable(Ljava/lang/Integer;)V", 0, 0, 7);
                composer.updateRememberedValue(reference);
                rememberedValue3 = reference;
            }
            Spacers.ChipRow(options, num, (Callback) (FunctionReference) rememberedValue3, null, false, null, composer, 0, 56);
            composer.end(true);
        }
        else {
            composer.skipToGroupEnd();
        }

        RecomposeScope scope = composer.endRestartGroup();

        if (scope != null) {
            // The restart lambda gets all five arguments plus the caller's original flags. The
            // trailing int is passed through as written.
            scope.block = new SectionRestartLambda(dayUiState, daySummary, alternative, taskStore, palette, changed, 1);
        }
    }

    /**
     * Easy-day status under the task card. It shows one of three outcomes in turn. If the easy day
     * is active, it shows a heading, an optional moved-count line and an undo caption wired to
     * taskStore.undoEasyDay. Otherwise, if easyDay.bar exists and no follow-up is pending, it
     * shows the bar's label and its actions. Otherwise it emits only an empty group.
     */
    public static final void EasyDayCard(DayUiState dayUiState, DaySummary daySummary, TaskStore taskStore, Composer composer, int changed) {
        NodeSetter setModifier = Alignments.SET_MODIFIER;
        NodeSetter setHash = Alignments.SET_COMPOSITE_KEY_HASH;
        NodeSetter setLocals = Alignments.SET_DENSITY;
        NodeSetter setPolicy = Alignments.SET_MEASURE_POLICY;
        HorizontalAlignment start = Alignments.START;
        VerticalArrangement top = Arrangements.TOP;
        composer.startRestartGroup(-749507131);

        // Same three-bit flag slots as in AlternativesSection: 14 for dayUiState, 112 for
        // daySummary and 896 for taskStore.
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(dayUiState) : composer.changedInstance(dayUiState)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }

        if ((changed & 48) == 0) {
            dirty |= ((changed & 64) == 0 ? composer.changed(daySummary) : composer.changedInstance(daySummary)) ? 32 : 16;
        }

        if ((changed & 384) == 0) {
            dirty |= ((changed & 512) == 0 ? composer.changed(taskStore) : composer.changedInstance(taskStore)) ? 256 : 128;
        }

        // Mask 147 is bit 0 plus the three "unchanged" bits (2 + 16 + 128 = 146). The body may be
        // skipped only when all three parameters match.
        if (composer.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
            Palette palette = ThemeDefaults.colors(composer);
            // The easy-day fields are read once from the summary, and every branch below works
            // from these locals.
            EasyDayState easyDay = daySummary.easyDay;
            EasyDayBar bar = easyDay.bar;
            int movedCount = easyDay.movedCount;
            boolean active = easyDay.active;
            Modifiers modifier = Modifiers.INSTANCE;
            NodeConstructor constructor = Nodes.CONSTRUCTOR;
            // active wins over the bar: an active easy day never shows the bar, even when bar is
            // non-null.
            if (active) {
                composer.startReplaceableGroup(1278159910);
                Modifier2 padded = Intrinsics.paddingWithDefaults(modifier, 0.0f, 16.0f, 0.0f, 0.0f, 13);
                Object rememberedValue = composer.rememberedValue();
                ComposeObject emptyMarker = ComposerSentinels.EMPTY;
                // The semantics lambda captures nothing from the parameters, so it is created on
                // first composition and reused forever.
                if (rememberedValue == emptyMarker) {
                    rememberedValue = new SemanticsLambdas(6);
                    composer.updateRememberedValue(rememberedValue);
                }
                Modifier2 columnModifier = Semantics.semantics(padded, false, (Callback) rememberedValue);
                ColumnMeasurePolicy columnPolicy = Columns.columnMeasurePolicy(top, start, composer, 0);
                int hashCode = Long.hashCode(composer.compositeKeyHash);
                CompositionLocalMap currentCompositionLocalScope = composer.currentCompositionLocalScope();
                Modifier2 columnMaterialized = Closer.materialize(composer, columnModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                Updater.set(setPolicy, composer, columnPolicy);
                Updater.set(setLocals, composer, currentCompositionLocalScope);
                Updater.set(setHash, composer, Integer.valueOf(hashCode));
                Updater.apply(composer);
                Updater.set(setModifier, composer, columnMaterialized);
                String resolve = StringResolver.resolve("easy.active", null, composer, 2);
                TextStyleDefault titleStyle = Typography.titleMedium;
                Texts.Text(resolve, /* modifier= */ null, palette.heroText, 0L, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 131066);
                // The moved-count line appears only for positive counts. Zero or a negative count
                // emits an empty group with a different key.
                if (movedCount > 0) {
                    composer.startReplaceableGroup(2038261192);
                    // The count is passed under the "count" key, so the "easy.active.moved" text
                    // must use that placeholder name.
                    Map singletonMap = Collections.singletonMap("count", Integer.valueOf(movedCount));
                    String resolve3 = StringResolver.resolve("easy.active.moved", singletonMap, composer, 0);
                    TextStyleDefault subtitle = Typography.bodySmall;
                    long movedColor = palette.heroTextSecondary;
                    Texts.Text(resolve3, Intrinsics.paddingWithDefaults(modifier, 0.0f, 2.0f, 0.0f, 0.0f, 13), movedColor, 0L, 0L, null, 0L, 0, false, 0, 0, subtitle, composer, 48, 0, 131064);
                    composer.end(false);
                } else {
                    composer.startReplaceableGroup(2038431723);
                    composer.end(false);
                }
                String undoText = StringResolver.resolve("easy.undo", null, composer, 2);
                // The undo caption is shifted 9dp left. The bar actions below use the same shift,
                // so both line up.
                Modifier2 undoModifier = Offsets.offset(modifier, -9.0F, 0.0F, 2);
                long undoColor = palette.heroTextSecondary;
                // (dirty & 896) != 256 tests taskStore's slot, and the stability bit 512 makes the
                // composer check the instance again. Either way, a new store yields a new undo
                // reference.
                int storeChanged = (dirty & 896) != 256 && ((dirty & 512) == 0 || !composer.changedInstance(taskStore)) ? 0 : 1;
                Object rememberedValue6 = composer.rememberedValue();
                if (storeChanged != 0 || rememberedValue6 == emptyMarker) {
                    rememberedValue6 = new NullaryMethodReference(0, taskStore, TaskStore.class, "undoEasyDay", "undoEasyDay()V", 0, 0, 8);
                    composer.updateRememberedValue(rememberedValue6);
                }
                Spacers.Caption(undoText, undoModifier, undoColor, (Function0) (FunctionReference) rememberedValue6, composer, 48, 0);
                // end(true) closes the column node, and the following end(false) closes
                // replaceable group 1278159910.
                composer.end(true);

                composer.end(false);
            }
            else if (bar != null && dayUiState.followUp == null) {
                composer.startReplaceableGroup(1278178951);
                Modifier2 columnModifier2 = Intrinsics.paddingWithDefaults(modifier, 0.0f, 16.0f, 0.0f, 0.0f, 13);
                ColumnMeasurePolicy columnPolicy2 = Columns.columnMeasurePolicy(top, start, composer, 0);
                int hashCode2 = Long.hashCode(composer.compositeKeyHash);
                CompositionLocalMap currentCompositionLocalScope2 = composer.currentCompositionLocalScope();
                Modifier2 columnMaterialized2 = Closer.materialize(composer, columnModifier2);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                Updater.set(setPolicy, composer, columnPolicy2);
                Updater.set(setLocals, composer, currentCompositionLocalScope2);
                Updater.set(setHash, composer, Integer.valueOf(hashCode2));
                Updater.apply(composer);
                Updater.set(setModifier, composer, columnMaterialized2);
                // The bar's label is resolved with the bar's own args map.
                String barText = StringResolver.resolve(bar.label, bar.args, composer, 0);
                TextStyleDefault label = Typography.bodySmall;
                Texts.Text(barText, /* modifier= */ null, palette.heroText, 0L, 0L, null, 0L, 0, false, 0, 0, label, composer, 0, 0, 131066);

                // The bar's actions are composed by a BarContent lambda capturing palette and
                // taskStore. The lambda is wrapped with a fixed key so it keeps its identity
                // across passes.
                ScopeTransitions.Snackbar(Offsets.offset(modifier, -9.0F, 0.0F, 2), null, null, Alignments.CENTER_VERTICALLY, 0, 0, Defaults.composableLambda(-377269559, new BarContent(5, palette, taskStore), composer), composer, 1575942, 54);
                composer.end(true);

                composer.end(false);
            } else {
                // Neither active nor a showable bar: an empty group keeps this outcome distinct
                // from the other two.
                composer.startReplaceableGroup(969310973);
                composer.end(false);
            }
        } else {
            composer.skipToGroupEnd();
        }

        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart lambda keeps the three arguments and the original flags. The trailing
            // int is passed through as written.
            scope.block = new CardRestartLambda(dayUiState, daySummary, taskStore, changed, 13);
        }
    }

    /**
     * Hero area of the screen. An outer box at least 520dp tall layers a backdrop: the weather
     * background, two gradient overlays and a 4dp strip. A content column then holds the logo, the
     * resolved day title, the locale-formatted date, TodayTaskCard and EasyDayCard. The callbacks
     * are only forwarded to TodayTaskCard.
     */
    public static final void DayContent(DayUiState dayUiState, DaySummary daySummary, TaskStore taskStore, Function0 onAddTask, Callback onEditTask, Composer composer, int changed) {
        composer.startRestartGroup(587906116);

        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(dayUiState) : composer.changedInstance(dayUiState)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }

        if ((changed & 48) == 0) {
            dirty |= ((changed & 64) == 0 ? composer.changed(daySummary) : composer.changedInstance(daySummary)) ? 32 : 16;
        }

        if ((changed & 384) == 0) {
            dirty |= ((changed & 512) == 0 ? composer.changed(taskStore) : composer.changedInstance(taskStore)) ? 256 : 128;
        }

        // Lambda parameters skip the stability bit and are always compared with changedInstance.
        if ((changed & 3072) == 0) {
            dirty |= composer.changedInstance(onAddTask) ? 2048 : 1024;
        }

        if ((changed & 24576) == 0) {
            dirty |= composer.changedInstance(onEditTask) ? 16384 : 8192;
        }

        if (composer.shouldExecute(dirty & 1, (dirty & 9363) != 9362)) {
            Palette palette = ThemeDefaults.colors(composer);
            // Picks one of two fixed color constants using the dark flag read from the
            // composition. Only the first gradient's stops are built from it.
            long heroColor = ColorUtils.toColor(((Boolean) composer.consume(ThemeDefaults.isDark)).booleanValue() ? 4278652171L : 4294441204L);
            FillModifier fillMaxWidth = Sizes.FILL_MAX_WIDTH;
            // The hero is at least 520dp tall and can grow with its content.
            Modifier2 heroModifier = Sizes.heightIn(fillMaxWidth, 520.0F, 0.0F, 2);

            BoxAlignment topStart = Alignments.TOP_START;
            MeasurePolicy heroPolicy = Box.rememberBoxMeasurePolicy(topStart, false);
            int hashCode = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap currentCompositionLocalScope = composer.currentCompositionLocalScope();
            Modifier2 heroMaterialized = Closer.materialize(composer, heroModifier);

            composer.startReusableNode();
            NodeConstructor constructor = Nodes.CONSTRUCTOR;

            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }

            NodeSetter setPolicy = Alignments.SET_MEASURE_POLICY;
            Updater.set(setPolicy, composer, heroPolicy);
            NodeSetter setLocals = Alignments.SET_DENSITY;
            Updater.set(setLocals, composer, currentCompositionLocalScope);
            NodeSetter setHash = Alignments.SET_COMPOSITE_KEY_HASH;
            Updater.set(setHash, composer, Integer.valueOf(hashCode));
            Updater.apply(composer);
            NodeSetter setModifier = Alignments.SET_MODIFIER;
            Updater.set(setModifier, composer, heroMaterialized);
            // Backdrop child of the hero box. It is centered and sized to fill the box, and the
            // 2dp padding it adds sits under the size.
            Modifier2 backdropModifier = DrawModifiers.fillMaxSize(Intrinsics.paddingWithDefaults(new BoxChildDataElement(Alignments.CENTER, true), 0.0f, 0.0f, 0.0f, 2.0f, 7));
            MeasurePolicy backdropPolicy = Box.rememberBoxMeasurePolicy(topStart, false);
            int hashCode2 = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap currentCompositionLocalScope2 = composer.currentCompositionLocalScope();
            Modifier2 backdropMaterialized = Closer.materialize(composer, backdropModifier);

            composer.startReusableNode();

            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }

            Updater.set(setPolicy, composer, backdropPolicy);
            Updater.set(setLocals, composer, currentCompositionLocalScope2);
            ComposeHelpers.setCompositeKeyHash(hashCode2, composer, setHash, composer);
            Updater.set(setModifier, composer, backdropMaterialized);
            int summaryDirty = dirty & 112;
            // The summary's flag slot is handed on, so the weather background can skip when
            // daySummary did not change.
            Spacers.WeatherBackground(daySummary, composer, 0x46 | summaryDirty);
            FillModifier fillMaxSize = Sizes.FILL_MAX_SIZE;
            // Stops are (fraction, color) pairs. The hero color is at 72% alpha at 0, 60% at 0.72
            // and 10% at 0.84, and is fully transparent at 1.0. Most of the height is tinted, and
            // the weather art shows through toward the end.
            Pair[] colourPairs = new Pair[4];
            Float f2 = 0.0f;
            long alpha2 = Color.withAlpha(0.72f, heroColor);
            colourPairs[0] = new Pair(f2, new Color(alpha2));
            Float f3 = 0.72f;
            long alpha3 = Color.withAlpha(0.6f, heroColor);
            colourPairs[1] = new Pair(f3, new Color(alpha3));
            Float f4 = 0.84f;
            long alpha4 = Color.withAlpha(0.1f, heroColor);
            colourPairs[2] = new Pair(f4, new Color(alpha4));
            Float f5 = 1.0f;
            long transparent = Color.TRANSPARENT;
            colourPairs[3] = new Pair(f5, new Color(transparent));
            Box.boxBackground(Intrinsics.backgroundBrush(fillMaxSize, ComposeObject.verticalGradient(colourPairs)), composer, 0);

            // The second overlay stays transparent up to 0.8 and reaches the page background at
            // 0.98. This blends the hero into the page below.
            Float f8 = 0.8f;
            Pair colourPairs3 = new Pair(f8, new Color(transparent));
            Float f10 = 0.98f;
            long paper = palette.background;
            Box.boxBackground(Intrinsics.backgroundBrush(fillMaxSize, ComposeObject.verticalGradient(new Pair[] {colourPairs3, new Pair(f10, new Color(paper))})), composer, 0);

            BoxAlignment bottomCenter = Alignments.BOTTOM_CENTER;
            Modifiers modifier = Modifiers.INSTANCE;
            // A full-width 4dp strip painted in the page background and aligned to the bottom
            // center of the backdrop box.
            Box.boxBackground(Intrinsics.backgroundColor(Sizes.height(Alignments.align(modifier, bottomCenter).then(fillMaxWidth), 4.0F), palette.background, DrawModifiers.RECTANGLE), composer, 0);
            // Closes the backdrop box. The content column below is a sibling of it inside the hero
            // box.
            composer.end(true);

            // The content column is padded against the navigation bars as well as by fixed insets.
            Modifier2 contentModifier = Intrinsics.padding(DrawModifiers.navigationBarsPadding(modifier), 24.0F, 16.0F, 20.0F, 136.0F);
            ColumnMeasurePolicy columnPolicy = Columns.columnMeasurePolicy(Arrangements.TOP, Alignments.START, composer, 0);
            int hashCode4 = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap currentCompositionLocalScope4 = composer.currentCompositionLocalScope();
            Modifier2 contentMaterialized = Closer.materialize(composer, contentModifier);
            composer.startReusableNode();

            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }

            Updater.set(setPolicy, composer, columnPolicy);
            Updater.set(setLocals, composer, currentCompositionLocalScope4);
            ComposeHelpers.setCompositeKeyHash(hashCode4, composer, setHash, composer);
            Updater.set(setModifier, composer, contentMaterialized);
            Spacers.Logo(palette.heroText, composer, 0);
            Spacers.VerticalSpacer(24.0F, composer, 6);
            // daySummary.title is a string key, resolved here with no arguments, and not literal
            // text.
            String title = StringResolver.resolve(daySummary.title, null, composer, 2);
            TextStyleDefault titleStyle = Typography.headlineSmall;
            Texts.Text(title, /* modifier= */ null, palette.heroText, 0L, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 131066);
            String isoDate = daySummary.date;
            Locale locale = ((PlatformLocale) composer.consume(Locales.LocalLocale)).locale;
            // getBestDateTimePattern reorders the full weekday, day and full month fields to suit
            // the locale, so the same skeleton gives different layouts per language.
            String bestDateTimePattern = DateFormat.getBestDateTimePattern(locale, "EEEEdMMMM");
            // daySummary.date must be an ISO local date string. LocalDate.parse throws
            // DateTimeParseException for anything else, which stops this composition.
            String s2 = LocalDate.parse(isoDate).format(DateTimeFormatter.ofPattern(bestDateTimePattern, locale));

            // Title-case the first character of the formatted date.
            if (s2.length() > 0) {
                StringBuilder sb = new StringBuilder();
                char charAt = s2.charAt(0);
                String first = String.valueOf(charAt);
                String upper = first.toUpperCase(locale);
                // Some characters uppercase to more than one char. The first is then kept and the
                // rest lowercased, so a leading 'ß' turns into "Ss", not "SS".
                if (upper.length() > 1) {
                    // One specific code point is exempt, and it keeps its full uppercase expansion
                    // unchanged.
                    if (charAt != '\u0149') {
                        char charAt2 = upper.charAt(0);
                        String lowerCase2 = upper.substring(1).toLowerCase(Locale.ROOT);
                        upper = charAt2 + lowerCase2;
                    }
                } else {
                    // For a one-char result, the locale's uppercase is compared with the root
                    // uppercase. Turkish 'i' gives "İ" against "I", so the locale form is kept.
                    String charToString = String.valueOf(charAt);
                    String s = charToString.toUpperCase(Locale.ROOT);

                    // When the two forms agree, title case is used instead, which differs for
                    // digraph letters: 'ǆ' becomes 'ǅ', not 'Ǆ'.
                    if (upper.equals(s)) {
                        upper = String.valueOf(Character.toTitleCase(charAt));
                    }
                }
                // Only the first character is replaced, and the rest of the formatted date is
                // appended unchanged.
                s2 = sb.append(upper).append(s2.substring(1)).toString();
            }

            TextStyleDefault dateStyle = Typography.bodySmall;

            long paper2 = palette.heroTextSecondary;
            Modifier2 dateModifier = Intrinsics.paddingWithDefaults(modifier, 0.0f, 2.0f, 0.0f, 0.0f, 13);

            Texts.Text(s2, dateModifier, paper2, 0L, 0L, null, 0L, 0, false, 0, 0, dateStyle, composer, 48, 0, 131064);
            Spacers.VerticalSpacer(24.0F, composer, 6);
            // Flags shared by both cards. The dayUiState (14), daySummary (112) and taskStore
            // (896) slots are copied, since those are the first three parameters in every callee.
            // 0x48 and 0x200 set the stability bits 8, 64 and 512, so each child falls back to
            // changedInstance when a copied slot is undecided.
            int childDirty = dirty & 14 | 0x48 | summaryDirty | 0x200 | dirty & 896;
            // onAddTask (7168) and onEditTask (57344) sit in the same slots as TodayTaskCard's
            // fourth and fifth parameters, so they are copied unchanged.
            TodayTaskCard(dayUiState, daySummary, taskStore, onAddTask, onEditTask, composer, dirty & 7168 | childDirty | 57344 & dirty);
            // EasyDayCard takes only the three shared parameters, so it gets childDirty without
            // the callback slots.
            EasyDayCard(dayUiState, daySummary, taskStore, composer, childDirty);
            // The first end(true) closes the content column, and the second closes the outer hero
            // box.
            composer.end(true);

            composer.end(true);
        }
        else {
            composer.skipToGroupEnd();
        }

        RecomposeScope scope = composer.endRestartGroup();

        if (scope != null) {
            // The trailing int 0 is passed through as written. TodayTaskCard builds the same
            // lambda class with 1 and 2.
            scope.block = new DayRestartLambda(dayUiState, daySummary, taskStore, onAddTask, onEditTask, changed, 0);
        }
    }

    /**
     * Movement header and bar. A row holds the "movement.eyebrow" label, weighted to fill, and a
     * "done of goal" text resolved with the done and goal args. A segmented progress bar for goal
     * and done follows, and then a status line.
     */
    public static final void MovementProgress(DaySummary summary, Composer composer, int changed) {
        composer.startRestartGroup(1904035986);

        // The caller's slot is not consulted: changedInstance(summary) is always asked and ORed
        // in. For caller flags 0 and the same summary, dirty is 2, and (2 & 3) == 2 makes the
        // second argument false.
        int dirty = changed | (composer.changedInstance(summary) ? 4 : 2);

        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            Palette palette = ThemeDefaults.colors(composer);
            Pair[] colourPairs = new Pair[2];
            MovementStats movement = summary.movement;
            Integer done = movement.done;
            colourPairs[0] = new Pair("done", done);
            Integer goal = movement.goal;
            colourPairs[1] = new Pair("goal", goal);
            String s = StringResolver.resolve(
                    "movement.progress",
                    MapUtils.mapOf(colourPairs),
                    composer,
                    0
            );
            // A remaining of 0 is checked first. With remaining 0 and today true, the key is still
            // "movement.goalMet". Any other remaining value picks "movement.today" or
            // "movement.rest" by the today flag.
            String str = movement.remaining == 0 ? "movement.goalMet" : movement.today ? "movement.today" : "movement.rest";

            VerticalAlignment centerVertically = Alignments.CENTER_VERTICALLY;
            RowMeasurePolicy rowPolicy = Rows.rowMeasurePolicy(Arrangements.START, centerVertically, composer, 48);
            int hashCode = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap currentCompositionLocalScope = composer.currentCompositionLocalScope();
            Modifiers modifier = Modifiers.INSTANCE;
            Modifier2 rowMaterialized = Closer.materialize(composer, modifier);

            composer.startReusableNode();

            if (composer.inserting) {
                composer.createNode(Nodes.CONSTRUCTOR);
            } else {
                composer.useNode();
            }

            Updater.set(Alignments.SET_MEASURE_POLICY, composer, rowPolicy);
            Updater.set(Alignments.SET_DENSITY, composer, currentCompositionLocalScope);
            Updater.set(Alignments.SET_COMPOSITE_KEY_HASH, composer, Integer.valueOf(hashCode));
            Updater.apply(composer);
            Updater.set(Alignments.SET_MODIFIER, composer, rowMaterialized);

            Spacers.Label(StringResolver.resolve("movement.eyebrow", null, composer, 2), new LayoutWeight(1.0f, true), composer, 0);
            TextStyleDefault b3 = Typography.bodySmall;
            Texts.Text(s, /* modifier= */ null, palette.textSecondary, 0L, 0L, null, 0L, 0, false, 0, 0, b3, composer, 0, 0, 131066);
            // Closes only the header row. The spacer, progress bar and status text after it are
            // siblings of the row in the caller's layout.
            composer.end(true);

            Spacers.VerticalSpacer(10.0f, composer, 6);
            // The resolved progress string s is also passed to the bar, next to goal and done.
            Spacers.SegmentedProgress(movement.goal, movement.done, s, null, composer, 0, 8);
            String status = StringResolver.resolve(str, null, composer, 2);
            long statusColor = palette.textSecondary;
            Texts.Text(status, Intrinsics.paddingWithDefaults(modifier, 0.0f, 8.0f, 0.0f, 4.0f, 5), statusColor, 0L, 0L, null, 0L, 0, false, 0, 0, b3, composer, 48, 0, 131064);
        } else {
            composer.skipToGroupEnd();
        }

        RecomposeScope scope = composer.endRestartGroup();

        if (scope != null) {
            scope.block = new SummaryRestartLambda(changed, 28, summary);
        }
    }

    /**
     * Main task card. With no alternative it returns early and emits nothing. With a follow-up
     * pending it shows a completion or "done" headline, an optional detail line and AskUndoContent
     * actions. Otherwise it shows the "today.ask" prompt, then the alternative's label, optional
     * hint and detail, and then reminder options. When dayUiState.expanded is set, it also shows
     * AlternativesSection.
     */
    public static final void TodayTaskCard(DayUiState dayUiState, DaySummary daySummary, TaskStore taskStore, Function0 onAddTask, Callback onEditTask, Composer composer, int changed) {
        composer.startRestartGroup(1774622718);

        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(dayUiState) : composer.changedInstance(dayUiState)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }

        if ((changed & 48) == 0) {
            dirty |= ((changed & 64) == 0 ? composer.changed(daySummary) : composer.changedInstance(daySummary)) ? 32 : 16;
        }

        if ((changed & 384) == 0) {
            dirty |= ((changed & 512) == 0 ? composer.changed(taskStore) : composer.changedInstance(taskStore)) ? 256 : 128;
        }

        if ((changed & 3072) == 0) {
            dirty |= composer.changedInstance(onAddTask) ? 2048 : 1024;
        }

        // onEditTask is a lambda slot, so it is compared with changedInstance only.
        int dirty2 = (changed & 24576) == 0 ? dirty | (composer.changedInstance(onEditTask) ? 16384 : 8192) : dirty;

        if (composer.shouldExecute(dirty2 & 1, (dirty2 & 9363) != 9362)) {
            Palette palette = ThemeDefaults.colors(composer);
            // A null alternative means the day has nothing to suggest, and the card is not drawn
            // at all.
            Alternative alternative = dayUiState.alternative();
            if (alternative == null) {
                // The early return must still close the restart group and install a restart
                // lambda, or the group opened at the top would stay open. The trailing 1 here
                // differs from the 2 at the normal end.
                RecomposeScope scope = composer.endRestartGroup();

                if (scope != null) {
                    scope.block = new DayRestartLambda(dayUiState, daySummary, taskStore, onAddTask, onEditTask, changed, 1);
                }
                return;
            }

            Map args = alternative.args;
            FillModifier fillMaxWidth = Sizes.FILL_MAX_WIDTH;
            Object rememberedValue = composer.rememberedValue();
            if (rememberedValue == ComposerSentinels.EMPTY) {
                rememberedValue = new SemanticsLambdas(5);
                composer.updateRememberedValue(rememberedValue);
            }

            // The semantics lambda captures nothing and is remembered without keys, so it is built
            // on first composition only.
            Modifier2 cardModifier = Semantics.semantics(fillMaxWidth, false, (Callback) rememberedValue);
            ColumnMeasurePolicy columnPolicy = Columns.columnMeasurePolicy(Arrangements.TOP, Alignments.START, composer, 0);
            int hashCode = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap currentCompositionLocalScope = composer.currentCompositionLocalScope();
            Modifier2 cardMaterialized = Closer.materialize(composer, cardModifier);
            composer.startReusableNode();

            NodeConstructor constructor = Nodes.CONSTRUCTOR;
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }

            NodeSetter setPolicy = Alignments.SET_MEASURE_POLICY;
            Updater.set(setPolicy, composer, columnPolicy);
            NodeSetter setLocals = Alignments.SET_DENSITY;
            Updater.set(setLocals, composer, currentCompositionLocalScope);
            NodeSetter setHash = Alignments.SET_COMPOSITE_KEY_HASH;
            Updater.set(setHash, composer, Integer.valueOf(hashCode));
            Updater.apply(composer);
            NodeSetter setModifier = Alignments.SET_MODIFIER;
            Updater.set(setModifier, composer, cardMaterialized);
            // Outer replaceable group around both the follow-up and the normal branch, closed by
            // the first end(false) near the end.
            composer.startReplaceableGroup(-598250611);
            FollowUp dialog = dayUiState.followUp;
            Modifiers modifier = Modifiers.INSTANCE;
            // A pending follow-up replaces the whole suggestion layout, including the reminder
            // options and the alternatives.
            if (dialog != null) {
                composer.startReplaceableGroup(-598267166);
                String s5;
                // Headline key. If the day is complete and the easy day active, the key is
                // "wins.complete.easy"; complete otherwise gives "wins.complete"; incomplete gives
                // "today.done.headline".
                if (daySummary.complete) {
                    composer.startReplaceableGroup(950533280);
                    s5 = daySummary.easyDay.active ? "wins.complete.easy" : "wins.complete";
                } else {
                    composer.startReplaceableGroup(950534240);
                    s5 = "today.done.headline";
                }

                String s6 = StringResolver.resolve(s5, null, composer, 2);

                // One end(false) closes whichever of the two key groups was opened just above.
                composer.end(false);
                TextStyleDefault a6 = Typography.headlineMedium;
                Texts.Text(s6, /* modifier= */ null, palette.heroText, 0L, 0L, null, 0L, 0, false, 0, 0, a6, composer, 0, 0, 131066);

                // The detail line appears only while the day is incomplete. A complete day emits
                // an empty group instead.
                if (!daySummary.complete) {
                    composer.startReplaceableGroup(-598052026);
                    String s7 = StringResolver.resolve("today.done.detail", null, composer, 2);
                    TextStyleDefault subtitle0 = Typography.bodyMedium;
                    long p15 = palette.heroText;

                    Texts.Text(s7,
                            Intrinsics.paddingWithDefaults(modifier, 0.0f, 8.0f, 0.0f, 0.0f, 13),
                            p15, 0L, 0L, null, 0L, 0, false, 0, 0, subtitle0, composer, 48, 0, 131064);
                    composer.end(false);
                } else {
                    composer.startReplaceableGroup(-597926662);
                    composer.end(false);
                }
                Spacers.VerticalSpacer(16.0F, composer, 6);

                // The follow-up actions come from AskUndoContent, which captures taskStore, the
                // follow-up and palette, laid out with two 4dp spaced arrangements.
                ScopeTransitions.Snackbar(
                        null,
                        new SpacedArrangement(4.0F, new AlignmentFunction(2)),
                        new SpacedArrangement(4.0F, new AlignmentFunction(2)),
                        null,
                        0,
                        0,
                        Defaults.composableLambda(
                                1365320136,
                                new AskUndoContent(taskStore, dialog, palette),
                                composer
                        ),
                        composer,
                        1573296,
                        57);
                composer.end(false);
            }
            else {
                // Normal branch. Its empty group marks this shape, so the composer tells it apart
                // from the follow-up shape.
                composer.startReplaceableGroup(-597506054);
                composer.end(false);
                VerticalAlignment centerVertically = Alignments.CENTER_VERTICALLY;
                RowMeasurePolicy rowPolicy = Rows.rowMeasurePolicy(Arrangements.START, centerVertically, composer, 48);
                int hashCode2 = Long.hashCode(composer.compositeKeyHash);
                CompositionLocalMap currentCompositionLocalScope2 = composer.currentCompositionLocalScope();
                Modifier2 rowMaterialized = Closer.materialize(composer, modifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                Updater.set(setPolicy, composer, rowPolicy);
                Updater.set(setLocals, composer, currentCompositionLocalScope2);
                ComposeHelpers.setCompositeKeyHash(hashCode2, composer, setHash, composer);
                Updater.set(setModifier, composer, rowMaterialized);
                Painter fb = Resources.painterResource(R.drawable.ic_spark, 0, composer);

                long accent = palette.accent;
                Icons.Icon(fb, /* contentDescription= */ null, Sizes.size(modifier, 14.0F), accent, composer, 440, 0);
                Spacers.HorizontalSpacer(8.0f, composer, 6);
                String s = StringResolver.resolve("today.ask", null, composer, 2);
                TextStyleDefault subtitle = Typography.titleMedium;
                TextStyleDefault b5 = Typography.bodyMedium;
                // Title-medium style with only its font weight replaced by body-medium's weight.
                TextStyleDefault r2 = TextStyleDefault.copy(subtitle,
                        0L,
                        0L,
                        b5.spanStyle.fontWeight,
                        null,
                        0L, 0L,
                        null,
                        16777211);

                Texts.Text(s, /* modifier= */ null, palette.heroTextSecondary, 0L, 0L, /* textAlign= */ null, 0L, 0, false, 0, 0, r2, composer, 0, 0, 131066);
                composer.end(true);
                Spacers.VerticalSpacer(8.0f, composer, 6);
                // The label, hint and detail all resolve against the same alternative.args map.
                String s4 = StringResolver.resolve(alternative.label, args, composer, 0);
                TextStyleDefault b4 = Typography.headlineMedium;

                Texts.Text(s4, /* modifier= */ null, palette.heroText, 0L, 0L, null, 0L, 0, false, 0, 0, b4, composer, 0, 0, 131066);
                // The hint is optional. The null and non-null branches use keys one apart, so the
                // two shapes stay distinct.
                String s2 = alternative.hint;
                if (s2 == null) {
                    composer.startReplaceableGroup(-596984790);
                    composer.end(false);
                }
                else {
                    composer.startReplaceableGroup(-596984789);
                    String s3 = StringResolver.resolve(s2, args, composer, 0);

                    long p16 = palette.heroText;

                    Texts.Text(s3,
                            Intrinsics.paddingWithDefaults(modifier, 0.0f, 8.0f, 0.0f, 0.0f, 13),
                            p16, 0L, 0L, null, 0L, 0, false, 0, 0, b5, composer, 48, 0, 131064);
                    composer.end(false);
                }
                String resolve4 = StringResolver.resolve(alternative.detail, args, composer, 0);
                TextStyleDefault b6 = Typography.bodySmall;

                long q = palette.heroTextSecondary;

                Texts.Text(resolve4,
                        Intrinsics.paddingWithDefaults(modifier, 0.0f, 2.0f, 0.0f, 0.0f, 13),
                        q, 0L, 0L, null, 0L, 0, false, 0, 0, b6, composer, 48, 0, 131064);
                Spacers.VerticalSpacer(16.0F, composer, 6);
                // The reminder options receive the alternative, taskStore, both callbacks and
                // palette, so taps there can add or edit tasks.
                ScopeTransitions.Snackbar(
                        /* modifier= */ null,
                        /* container= */ null,
                        new SpacedArrangement(2.0F, new AlignmentFunction(2)),
                        centerVertically,
                        0,
                        0,
                        Defaults.composableLambda(1233043971, new ReminderOptionsContent(alternative, taskStore, onAddTask, palette, onEditTask, 1), composer),
                        composer,
                        1576320,
                        51);

                if (dayUiState.expanded) {
                    composer.startReplaceableGroup(950624058);
                    // Shifting dirty2 left by 3 moves taskStore's slot from 896 here to 7168
                    // there: a changed store (256) becomes 2048, the value AlternativesSection
                    // tests before rebuilding row handlers. The alternative and palette slots stay
                    // 0, so the child asks the composer about them itself.
                    AlternativesSection(dayUiState, daySummary, alternative, taskStore, palette, composer, dirty2 & 14 | 0x48 | dirty2 & 112 | 0x1000 | dirty2 << 3 & 7168);
                }
                else {
                    composer.startReplaceableGroup(-595377222);
                }
                composer.end(false);
            }
            // The first end(false) closes the outer branch group, and end(true) closes the card
            // column.
            composer.end(false);
            composer.end(true);
        }
        else {
            composer.skipToGroupEnd();
        }

        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new DayRestartLambda(dayUiState, daySummary, taskStore, onAddTask, onEditTask, changed, 2);
        }
    }

    /**
     * Screen entry point. It collects the store state and remembers a Boolean add-sheet flag and a
     * nullable edit draft. Inside a root box it places a scrolling column, which holds DayContent
     * and the card column when a summary exists, then a gradient band. After the box come the add
     * sheet, the edit sheet and the movement sheet, each emitted only when its state and a summary
     * are present.
     */
    public static final void TodayScreen(TaskStore taskStore, Modifier2 modifier, Composer composer, int changed) {
        composer.startRestartGroup(-476428192);
        // 48 fills both bits of the modifier slot. With mask 19, the second argument is false only
        // when taskStore reports unchanged and bit 0 is clear (2 + 16 = 18).
        int dirty = changed | (composer.changedInstance(taskStore) ? 4 : 2) | 48;
        Modifier2 modifier2;
        if (composer.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
            // Reading uiState's value during composition ties this function to the store's state,
            // so new values recompose it.
            MutableState uiState = Flows.collectAsState(taskStore.state, composer);
            DaySummary summary = ((DayUiState) uiState.getValue()).summary;
            Object remembered = composer.rememberedValue();
            ComposeObject emptyMarker = ComposerSentinels.EMPTY;
            // The first remembered slot is the add-sheet flag, false at first, which gates the
            // sheet near the end.
            if (remembered == emptyMarker) {
                remembered = Snapshots.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(remembered);
            }

            MutableState mutableState = (MutableState) remembered;
            Object remembered2 = composer.rememberedValue();
            // The second slot holds a nullable PageRecord. A non-null value opens the edit sheet
            // prefilled with it.
            if (remembered2 == emptyMarker) {
                remembered2 = Snapshots.mutableStateOf(null);
                composer.updateRememberedValue(remembered2);
            }
            MutableState mutableState2 = (MutableState) remembered2;
            FillModifier fillMaxSize = Sizes.FILL_MAX_SIZE;
            MeasurePolicy box = Box.rememberBoxMeasurePolicy(Alignments.TOP_START, false);
            int hashCode = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap currentCompositionLocalScope = composer.currentCompositionLocalScope();
            Modifier2 rootMaterialized = Closer.materialize(composer, fillMaxSize);
            composer.startReusableNode();
            NodeConstructor constructor = Nodes.CONSTRUCTOR;
            if (composer.inserting) {
                composer.createNode(constructor);
            }
            else {
                composer.useNode();
            }
            NodeSetter setPolicy = Alignments.SET_MEASURE_POLICY;
            Updater.set(setPolicy, composer, box);
            NodeSetter setLocals = Alignments.SET_DENSITY;
            Updater.set(setLocals, composer, currentCompositionLocalScope);
            NodeSetter setHash = Alignments.SET_COMPOSITE_KEY_HASH;
            Updater.set(setHash, composer, Integer.valueOf(hashCode));
            Updater.apply(composer);
            NodeSetter setModifier = Alignments.SET_MODIFIER;
            Updater.set(setModifier, composer, rootMaterialized);
            // Everything in this column scrolls together. The gradient band added after it stays
            // in the root box.
            Modifier2 scrollModifier = ScreenParts.verticalScroll(fillMaxSize, ScreenParts.rememberScrollState(composer));
            VerticalArrangement top = Arrangements.TOP;
            HorizontalAlignment start = Alignments.START;
            ColumnMeasurePolicy columnPolicy = Columns.columnMeasurePolicy(top, start, composer, 0);
            int hashCode2 = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap currentCompositionLocalScope2 = composer.currentCompositionLocalScope();
            Modifier2 verticalScroll = Closer.materialize(composer, scrollModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            }
            else {
                composer.useNode();
            }
            Updater.set(setPolicy, composer, columnPolicy);
            Updater.set(setLocals, composer, currentCompositionLocalScope2);
            ComposeHelpers.setCompositeKeyHash(hashCode2, composer, setHash, composer);
            Updater.set(setModifier, composer, verticalScroll);
            composer.startReplaceableGroup(581579565);
            State stateHolder;
            // With no summary yet, only the empty scroll column is emitted. Each branch closes
            // group 581579565 itself.
            if (summary == null) {
                composer.end(false);
                stateHolder = uiState;
            } else {
                DayUiState dayUiState = (DayUiState) uiState.getValue();
                Object onAddRemembered = composer.rememberedValue();
                // onAddTask closes over only the remembered flag holder, so it is built once and
                // never rebuilt.
                if (onAddRemembered == emptyMarker) {
                    onAddRemembered = new StateLambda(mutableState, 15);
                    composer.updateRememberedValue(onAddRemembered);
                }
                Function0 onAddTask = (Function0) onAddRemembered;
                // onEditTask captures uiState and the draft holder. It is rebuilt whenever the
                // composer reports uiState changed.
                boolean uiStateChanged = composer.changed(uiState);
                Object onEditRemembered = composer.rememberedValue();
                if (uiStateChanged || onEditRemembered == emptyMarker) {
                    onEditRemembered = new SelectRowLambda(uiState, mutableState2, 1);
                    composer.updateRememberedValue(onEditRemembered);
                }
                Callback onEditTask = (Callback) onEditRemembered;
                stateHolder = uiState;
                // dirty << 6 & 896 moves taskStore's slot from 14 here to 896, DayContent's third
                // parameter, so a changed store (4) becomes 256. 0xe48 fills the other flag bits.
                DayContent(dayUiState, summary, taskStore, onAddTask, onEditTask, composer, 0xe48 | dirty << 6 & 896);
                // The card column is shifted 40dp up, so it overlaps the lower edge of the hero
                // above it. It has 16dp horizontal padding and 12dp gaps between cards.
                Modifier2 offset = Intrinsics.paddingSymmetric(Offsets.offset(Sizes.FILL_MAX_WIDTH, 0.0F, -40.0f, 1), 16.0f, 0.0f, 2);
                ColumnMeasurePolicy cardsPolicy = Columns.columnMeasurePolicy(new SpacedArrangement(12.0F, new AlignmentFunction(2)), start, composer, 6);
                int hashCode5 = Long.hashCode(composer.compositeKeyHash);
                CompositionLocalMap currentCompositionLocalScope6 = composer.currentCompositionLocalScope();
                Modifier2 cardsMaterialized = Closer.materialize(composer, offset);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                }
                else {
                    composer.useNode();
                }
                Updater.set(setPolicy, composer, cardsPolicy);
                Updater.set(setLocals, composer, currentCompositionLocalScope6);
                ComposeHelpers.setCompositeKeyHash(hashCode5, composer, setHash, composer);
                Updater.set(setModifier, composer, cardsMaterialized);
                // Three card wrappers, each with a fixed-key lambda. The first captures summary,
                // taskStore and the add-sheet flag, the second only summary, and the third only
                // the flag holder.
                Spacers.Divider(null, Defaults.composableLambda(2090227097, new AskUndoContent(summary, taskStore, mutableState), composer), composer, 48);
                Spacers.Divider(null, Defaults.composableLambda(-19381950, new SectionContent(6, summary), composer), composer, 48);
                Spacers.Divider(null, Defaults.composableLambda(932449889, new SectionContent(7, mutableState), composer), composer, 48);
                // end(true) closes the card column, and end(false) closes the summary branch
                // group.
                composer.end(true);
                composer.end(false);
            }
            // Closes the scroll column. The gradient band below is its sibling in the root box,
            // drawn after it.
            composer.end(true);

            // The band uses the theme background, opaque at 0, 86% alpha at 0.7 and transparent at
            // 1.0. It is padded for the navigation bar and an extra 16dp.
            Pair[] demoColors = new Pair[3];
            long bg = ThemeDefaults.colors(composer).background;
            FillModifier fillMaxWidth = Sizes.FILL_MAX_WIDTH;
            Float f0 = 0.0f;
            demoColors[0] = new Pair(f0, new Color(bg));
            Float f1 = 0.7F;
            long faded = Color.withAlpha(0.86F, bg);
            demoColors[1] = new Pair(f1, new Color(faded));
            Float f2 = 1.0f;
            long transparent = Color.TRANSPARENT;
            demoColors[2] = new Pair(f2, new Color(transparent));
            Box.boxBackground(Intrinsics.paddingWithDefaults(DrawModifiers.navigationBarsPadding(Intrinsics.backgroundBrush(fillMaxWidth, ComposeObject.verticalGradient(demoColors))), 0.0f, 0.0f, 0.0f, 16.0F, 7), composer, 0);
            // Closes the root box. The sheets below are composed outside it.
            composer.end(true);
            // Both the flag and a summary are required, because the sheet takes summary.date.
            if ((Boolean) mutableState.getValue() && summary != null) {
                composer.startReplaceableGroup(1596224922);
                String str = summary.date;
                Object onClick = composer.rememberedValue();
                if (onClick == emptyMarker) {
                    // The cancel handler closes over the flag holder only, so it has no keys.
                    onClick = new StateLambda(mutableState, 18);
                    composer.updateRememberedValue(onClick);
                }

                Function0 onCancel = (Function0) onClick;
                // (dirty & 14) == 4 is taskStore flagged changed. Otherwise changedInstance
                // decides whether the cached reference is stale.
                int storeChanged = (dirty & 14) != 4 && !composer.changedInstance(taskStore) ? 0 : 1;
                Object o3 = composer.rememberedValue();
                if (storeChanged != 0 || o3 == emptyMarker) {
                    // Submit is a bound reference to taskStore.addTask. It is rebuilt only when
                    // the store changes.
                    UnaryMethodReference reference = new UnaryMethodReference(1, taskStore, TaskStore.class, "addTask", "addTask(Lapp/normal/data/NewTask;)V", 0, 0, 8);
                    composer.updateRememberedValue(reference);
                    o3 = reference;
                }
                Callback onSubmit = (Callback) (FunctionReference) o3;
                TaskUi.TaskEditorSheet(str, onCancel, onSubmit, null, composer, 48, 8);
                composer.end(false);
            } else {
                composer.startReplaceableGroup(1596324866);
                composer.end(false);
            }

            // The draft set by onEditTask drives the edit sheet. A non-null draft with no summary
            // emits only the empty inner group.
            PageRecord draft = (PageRecord) mutableState2.getValue();
            if (draft == null) {
                composer.startReplaceableGroup(1596344767);
                composer.end(false);
            } else {
                composer.startReplaceableGroup(1596344768);
                if (summary != null) {
                    composer.startReplaceableGroup(-2124447008);
                    String dateStr = summary.date;
                    Object onClick2 = composer.rememberedValue();
                    if (onClick2 == emptyMarker) {
                        onClick2 = new StateLambda(mutableState2, 19);
                        composer.updateRememberedValue(onClick2);
                    }
                    Function0 onCancel2 = (Function0) onClick2;
                    // The submit lambda captures both store and draft, so a change to either
                    // forces a new one, and an edit is never submitted against an older draft.
                    boolean invalid = ((dirty & 14) == 4 || composer.changedInstance(taskStore)) | composer.changedInstance(draft);
                    Object o5 = composer.rememberedValue();
                    if (invalid || o5 == emptyMarker) {
                        o5 = new EditTaskLambda(taskStore, draft, 1);
                        composer.updateRememberedValue(o5);
                    }

                    TaskUi.TaskEditorSheet(dateStr, onCancel2, (Callback) o5, draft, composer, 48, 0);
                    composer.end(false);
                } else {
                    composer.startReplaceableGroup(-2124318885);
                    composer.end(false);
                }
                composer.end(false);
            }
            // winsSummary is read through stateHolder, which holds uiState in both branches above.
            // The sheet is composed only when summary is non-null, because summary.date is passed
            // to it.
            Movement movement = ((DayUiState) stateHolder.getValue()).winsSummary;
            if (movement == null) {
                composer.startReplaceableGroup(1596557613);
                composer.end(false);
            } else {
                composer.startReplaceableGroup(1596557614);
                if (summary != null) {
                    composer.startReplaceableGroup(-861854611);
                    // The same shift as for DayContent moves taskStore's slot from 14 to 896 for
                    // MovementSheet's third parameter. 0x200 marks that slot for changedInstance.
                    TodayUi.MovementSheet(movement, summary.date, taskStore, composer, dirty << 6 & 896 | 0x200);
                } else {
                    composer.startReplaceableGroup(-947653606);
                }
                composer.end(false);
                composer.end(false);
            }
            // The executing path never reads the incoming modifier, and the restart lambda
            // receives Modifiers.INSTANCE. A skipped pass forwards the caller's modifier instead.
            modifier2 = Modifiers.INSTANCE;
        } else {
            composer.skipToGroupEnd();
            modifier2 = modifier;
        }
        RecomposeScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ScreenRestartLambda(changed, 29, taskStore, modifier2);
        }
    }

    /**
     * One row of the day's task list. Kind "empty" renders a tappable placeholder that calls onAdd
     * and returns early. Any other kind renders a checkbox, the title colored by state, and either
     * a "not today" note for skipped rows or a replace action for replaceable ones. Both actions
     * are TaskRowAction instances bound to the store and the row.
     */
    public static final void TodayTaskRow(TaskRowData row, TaskStore taskStore, Function0 onAdd, Composer composer, int changed) {
        NodeSetter setModifier = Alignments.SET_MODIFIER;
        NodeSetter setHash = Alignments.SET_COMPOSITE_KEY_HASH;
        NodeSetter setLocals = Alignments.SET_DENSITY;
        NodeSetter setPolicy = Alignments.SET_MEASURE_POLICY;
        HorizontalArrangement startArrangement = Arrangements.START;
        VerticalAlignment centerVertically = Alignments.CENTER_VERTICALLY;

        composer.startRestartGroup(220212097);

        // Both parameters are always checked with changedInstance. onAdd never enters the skip
        // decision, so a new onAdd alone does not force this body to run.
        int dirty = changed | (composer.changedInstance(row) ? 4 : 2) | (composer.changedInstance(taskStore) ? 32 : 16);

        if (composer.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
            Palette palette = ThemeDefaults.colors(composer);
            String s = row.title;
            String s2 = row.state;

            // A null title falls back to fallbackTitle resolved with row.args. A null
            // fallbackTitle is replaced by an empty key before resolving, so resolve never
            // receives null.
            if (s == null) {
                composer.startReplaceableGroup(1170431910);
                String s3 = row.fallbackTitle;
                s = StringResolver.resolve(s3 == null ? "" : s3, row.args, composer, 0);
            } else {
                composer.startReplaceableGroup(1170431507);
            }
            composer.end(false);

            // Only the exact kind "empty" takes the placeholder path. Other kinds, including null,
            // use the full row.
            boolean j2 = Intrinsics.areEqual(row.kind, "empty");
            NodeConstructor constructor = Nodes.CONSTRUCTOR;

            if (j2) {
                composer.startReplaceableGroup(1923736404);
                // The placeholder row is at least 48dp tall, and tapping anywhere on it runs
                // onAdd.
                Modifier2 rowModifier = Intrinsics.clickable(Sizes.heightIn(Sizes.FILL_MAX_WIDTH, 48.0f, 0.0f, 2), false, /* indication= */ null, new Role(0), onAdd, 11);

                RowMeasurePolicy rowPolicy = Rows.rowMeasurePolicy(startArrangement, centerVertically, composer, 48);
                int hashCode6 = Long.hashCode(composer.compositeKeyHash);
                CompositionLocalMap currentCompositionLocalScope = composer.currentCompositionLocalScope();
                Modifier2 rowMaterialized = Closer.materialize(composer, rowModifier);
                composer.startReusableNode();

                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }

                Updater.set(setPolicy, composer, rowPolicy);
                Updater.set(setLocals, composer, currentCompositionLocalScope);
                Updater.set(setHash, composer, Integer.valueOf(hashCode6));
                Updater.apply(composer);
                Updater.set(setModifier, composer, rowMaterialized);
                // A 36dp spacer stands in for the checkbox column, so placeholder text lines up
                // with real row titles.
                Gaps.Spacer(composer, Sizes.width(36.0F));

                TextStyleDefault a3 = Typography.bodyMedium;

                long j3 = palette.textSecondary;
                Texts.Text(s, new LayoutWeight(1.0f, true), j3, 0L, 0L, null, 0L, 0, false, 0, 0, a3, composer, 0, 0, 131064);
                composer.end(true);
                composer.end(false);

                // The early return closes the restart group and installs a restart lambda
                // (trailing 0) itself, because the normal end of the function is never reached.
                RecomposeScope emptyScope = composer.endRestartGroup();
                if (emptyScope != null) {
                    emptyScope.block = new RowRestartLambda(row, taskStore, onAdd, changed, 0);
                }
                return;
            }

            // An empty group marks the non-placeholder shape before the full row is emitted.
            composer.startReplaceableGroup(1924148673);
            composer.end(false);

            boolean j6 = Intrinsics.areEqual(s2, "open");

            // The full row is shifted 12dp left and keeps the 48dp minimum height.
            Modifier2 offset = Offsets.offset(Sizes.heightIn(Sizes.FILL_MAX_WIDTH, 48.0F, 0.0F, 2), -12.0F, 0.0F, 2);
            RowMeasurePolicy rowPolicy = Rows.rowMeasurePolicy(startArrangement, centerVertically, composer, 48);
            int hashCode = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap currentCompositionLocalScope = composer.currentCompositionLocalScope();
            Modifier2 rowMaterialized = Closer.materialize(composer, offset);
            composer.startReusableNode();

            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }

            Updater.set(setPolicy, composer, rowPolicy);
            Updater.set(setLocals, composer, currentCompositionLocalScope);
            Updater.set(setHash, composer, Integer.valueOf(hashCode));
            Updater.apply(composer);
            Updater.set(setModifier, composer, rowMaterialized);
            boolean j7 = Intrinsics.areEqual(s2, "done");

            int storeDirty = dirty & 112;
            // storeChanged is 1 when slot 112 holds 32 or when the composer reports a new store
            // instance.
            int storeChanged = storeDirty != 32 && !composer.changedInstance(taskStore) ? 0 : 1;
            int rowDirty = dirty & 14;
            // invalid also covers the row: 4 in slot 14, or a new row instance. The checkbox
            // action is rebuilt around the current pair whenever either changes.
            int invalid = (rowDirty != 4 && !composer.changedInstance(row) ? 0 : 1) | storeChanged;

            Object rememberedValue2 = composer.rememberedValue();
            ComposeObject emptyMarker = ComposerSentinels.EMPTY;
            if (invalid != 0 || rememberedValue2 == emptyMarker) {
                rememberedValue2 = new TaskRowAction(taskStore, row, 0);
                composer.updateRememberedValue(rememberedValue2);
            }

            // Checked only for state "done". The title doubles as the checkbox's text argument.
            Spacers.Checkbox(j7, s, null, (Function0) rememberedValue2, composer, 0);

            TextStyleDefault a2 = Typography.bodyMedium;
            // Only "open" rows use the primary text color. "done", "skipped" and every other state
            // render muted.
            long textColor = !j6 ? palette.textMuted : palette.textPrimary;

            Texts.Text(s, Intrinsics.paddingSymmetric(new LayoutWeight(1.0F, true), 0.0f, 8.0f, 1), textColor, 0L, 0L, null, 0L, 0, false, 0, 0, a2, composer, 0, 0, 131064);
            // "skipped" takes precedence, so a skipped row shows the "action.notToday" note and
            // never the replace action, even when it is replaceable.
            if (Intrinsics.areEqual(s2, "skipped")) {
                composer.startReplaceableGroup(-234479054);

                String display3 = StringResolver.resolve("action.notToday", null, composer, 2);
                TextStyleDefault b3 = Typography.bodySmall;
                Texts.Text(display3, /* modifier= */ null, palette.textMuted, 0L, 0L, null, 0L, 0, false, 0, 0, b3, composer, 0, 0, 131066);
                composer.end(false);
            } else if (row.replaceable) {
                composer.startReplaceableGroup(-234357999);
                // The label is the resolved "wins.replace" text, a colon and a space, and then the
                // row title.
                String replaceLabel = StringResolver.resolve("wins.replace", null, composer, 2) + ": " + s;

                long muted = palette.textMuted;

                // Same keys as the checkbox action, but a separate remembered slot. This
                // TaskRowAction with trailing 1 keeps its own cache.
                int storeChanged2 = storeDirty != 32 && !composer.changedInstance(taskStore) ? 0 : 1;
                int invalid2 = (rowDirty != 4 && !composer.changedInstance(row) ? 0 : 1) | storeChanged2;
                Object rememberedValue3 = composer.rememberedValue();
                if (invalid2 != 0 || rememberedValue3 == emptyMarker) {
                    rememberedValue3 = new TaskRowAction(taskStore, row, 1);
                    composer.updateRememberedValue(rememberedValue3);
                }

                Spacers.IconLabel(R.drawable.ic_refresh, replaceLabel, muted, (Function0) rememberedValue3, composer, 0, 0);
                composer.end(false);
            } else {
                composer.startReplaceableGroup(-234215771);
                composer.end(false);
            }
            // Closes the full row node. The placeholder path closed its own node before returning.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }

        RecomposeScope recomposeScope = composer.endRestartGroup();

        if (recomposeScope != null) {
            // Trailing 1 distinguishes this lambda from the early-return one (0) for the same
            // arguments.
            recomposeScope.block = new RowRestartLambda(row, taskStore, onAdd, changed, 1);
        }
    }

    /**
     * Wins card body. A header row holds a weighted eyebrow, easy or normal by easyDay.active, and
     * a "done of total" count. One TodayTaskRow follows per summary row, then a completion line
     * when the day is complete, then an easy-day caption wired to store.openEasyDay when that
     * option is available.
     */
    public static final void WinsSummary(DaySummary summary, TaskStore store, Function0 onAdd, Composer composer, int changed) {
        composer.startRestartGroup(1423491033);

        // summary and store are always compared with changedInstance. onAdd is not part of the
        // skip test.
        int dirty = changed | (composer.changedInstance(summary) ? 4 : 2) | (composer.changedInstance(store) ? 32 : 16);

        if (composer.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
            Palette palette = ThemeDefaults.colors(composer);
            VerticalAlignment vAlign = Alignments.CENTER_VERTICALLY;
            RowMeasurePolicy rowPolicy = Rows.rowMeasurePolicy(Arrangements.START, vAlign, composer, 48);
            int hashCode4 = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap currentCompositionLocalScope = composer.currentCompositionLocalScope();
            Modifiers modifier = Modifiers.INSTANCE;
            Modifier2 rowMaterialized = Closer.materialize(composer, modifier);
            composer.startReusableNode();

            if (composer.inserting) {
                composer.createNode(Nodes.CONSTRUCTOR);
            } else {
                composer.useNode();
            }

            Updater.set(Alignments.SET_MEASURE_POLICY, composer, rowPolicy);
            Updater.set(Alignments.SET_DENSITY, composer, currentCompositionLocalScope);
            Updater.set(Alignments.SET_COMPOSITE_KEY_HASH, composer, Integer.valueOf(hashCode4));
            Updater.apply(composer);
            Updater.set(Alignments.SET_MODIFIER, composer, rowMaterialized);

            EasyDayState easyDay = summary.easyDay;
            // The eyebrow key follows easyDay.active, and the completion line below applies the
            // same rule.
            Spacers.Label(StringResolver.resolve(easyDay.active ? "wins.eyebrow.easy" : "wins.eyebrow", null, composer, 2), new LayoutWeight(1.0F, true), composer, 0);
            Pair[] ir = new Pair[2];
            Integer done = summary.done;
            ir[0] = new Pair("done", done);
            Integer total = summary.total;
            ir[1] = new Pair("total", total);
            // The count is passed under "done" and "total", so the "wins.progress" text must use
            // those placeholder names.
            String resolvedWform = StringResolver.resolve("wins.progress", MapUtils.mapOf(ir), composer, 0);
            TextStyleDefault progressStyle = Typography.bodySmall;
            Texts.Text(resolvedWform, /* modifier= */ null, palette.textSecondary, 0L, 0L, null, 0L, 0, false, 0, 0, progressStyle, composer, 0, 0, 131066);
            composer.end(true);

            Spacers.VerticalSpacer(2.0F, composer, 6);
            composer.startReplaceableGroup(-2119667417);
            // Rows are emitted in summary.rows order without keys, inside their own replaceable
            // group. An empty list emits just that group.
            Iterator iterator = summary.rows.iterator();
            while (iterator.hasNext()) {
                // The store's slot (112) is copied, because it is the second parameter in both
                // functions. The row slot is left open, and TodayTaskRow checks each row with
                // changedInstance anyway.
                TodayTaskRow((TaskRowData) iterator.next(), store, onAdd, composer, dirty & 112 | 0x1c8);
            }
            composer.end(false);

            boolean complete = summary.complete;
            ComposeObject emptyMarker = ComposerSentinels.EMPTY;
            // The completion line uses the success color and a semantics lambda with no keys,
            // remembered on first use.
            if (complete) {
                composer.startReplaceableGroup(-1285092848);
                String completeText = StringResolver.resolve(easyDay.active ? "wins.complete.easy" : "wins.complete", null, composer, 2);
                TextStyleDefault completeStyle = Typography.titleLarge;
                long success = palette.success;
                Modifier2 padded = Intrinsics.paddingWithDefaults(modifier, 0.0F, 4.0F, 0.0F, 4.0F, 5);
                Object rememberedValue = composer.rememberedValue();
                if (rememberedValue == emptyMarker) {
                    rememberedValue = new SemanticsLambdas(7);
                    composer.updateRememberedValue(rememberedValue);
                }
                Texts.Text(completeText, Semantics.semantics(padded, false, (Callback) rememberedValue), success, 0L, 0L, null, 0L, 0, false, 0, 0, completeStyle, composer, 0, 0, 131064);
                composer.end(false);
            } else {
                composer.startReplaceableGroup(-1284909111);
                composer.end(false);
            }

            // The action appears only while the easy day is available and easyDay.bar is null.
            if (easyDay.available && easyDay.bar == null) {
                composer.startReplaceableGroup(-1284739200);
                String actionText = StringResolver.resolve("easy.action", null, composer, 2);
                Modifier2 actionModifier = Offsets.offset(modifier, -9.0F, 0.0F, 2);
                // (dirty & 112) != 32 tests the store's slot. Failing that, changedInstance
                // decides whether the openEasyDay reference is rebuilt.
                int storeChanged = (dirty & 112) != 32 && !composer.changedInstance(store) ? 0 : 1;
                Object store8 = composer.rememberedValue();
                if (storeChanged != 0 || store8 == emptyMarker) {
                    NullaryMethodReference reference = new NullaryMethodReference(0, store, TaskStore.class, "openEasyDay", "openEasyDay()V", 0, 0, 17);
                    composer.updateRememberedValue(reference);
                    store8 = reference;
                }
                // 0L is passed for the color, unlike the undo caption in EasyDayCard, which passes
                // a palette color.
                Spacers.Caption(actionText, actionModifier, 0L, (Function0) (FunctionReference) store8, composer, 48, 4);
                composer.end(false);
            } else {
                composer.startReplaceableGroup(-1284638295);
                composer.end(false);
            }
        } else {
            composer.skipToGroupEnd();
        }

        RecomposeScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            // The trailing 13 is passed through as written, together with the original flags.
            recomposeScope.block = new ListRestartLambda(summary, store, onAdd, changed, 13);
        }
    }
}
