/*
 * Turns the screens' component calls into Material calls on the composer each one is handed, so
 * every call emits its element into the current composition pass. Children that sit inside another
 * element, such as button text, the switch with its hint, or the chips, are given as a
 * ComposableContent lambda that receives the child composer and emits into it. The lower-case
 * functions forward to the capitalised ones with the same arguments, so each behaviour lives in
 * one place. ChipRow and SettingsItem wrap repeated or optional children in composer groups, which
 * are always opened and closed in pairs.
 */
package unnamed;

import java.util.List;
import java.util.Locale;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** The app's small UI components (rows, captions, chips, spacers...), built from the Compose calls the stand-in gives. */
public class UiComponentsKt {
    static final Unit UNIT = Unit.INSTANCE;

    public static void VerticalSpacer(float height, UiComposer composer, int changed) {
        Material.Spacer(composer, null);
    }

    public static void HorizontalSpacer(float width, UiComposer composer, int changed) {
        Material.Spacer(composer, null);
    }

    public static void verticalSpace(float height, UiComposer composer, int changed) {
        VerticalSpacer(height, composer, changed);
    }

    public static void Divider(Modifier2 modifier, UiComposer composer, int changed) {
        Material.Divider(composer, modifier);
    }

    public static void divider(Modifier2 modifier, UiComposer composer, int changed) {
        Divider(modifier, composer, changed);
    }

    public static void Label(String text, Modifier2 modifier, UiComposer composer, int changed) {
        Material.Text(composer, text, modifier);
    }

    /** A small eyebrow label, in capitals. */
    public static void UppercaseLabel(String text, Modifier2 modifier, long color, UiComposer composer, int changed, int defaults) {
        // Upper-casing uses the locale read from the composition rather than the JVM default, so
        // under a Turkish locale "i" becomes "İ".
        Material.Text(composer, text.toUpperCase(((LocaleInfo) composer.consume(Locals.LOCALE)).locale), modifier);
    }

    public static void sectionTitle(String text, Modifier2 modifier, long color, UiComposer composer, int changed, int defaults) {
        Material.Text(composer, text, modifier);
    }

    /** A button with its text and, when given, a leading icon. */
    public static void TitledText(String text, Modifier2 modifier, Integer icon, Function0 onClick, UiComposer composer, int changed, int defaults) {
        // Inside the button's content the icon is emitted first, which is what places it ahead of
        // the text.
        Material.Button(composer, onClick, modifier, true, (ComposableContent) c -> {
            if (icon != null) {
                Material.Icon(c, new Painter(icon), null, null);
            }
            Material.Text(c, text, null);
        });
    }

    /** A small text button. */
    public static void Caption(String text, Modifier2 modifier, long color, Function0 onClick, UiComposer composer, int changed, int defaults) {
        Material.Button(composer, onClick, modifier, true, (ComposableContent) c -> Material.Text(c, text, null));
    }

    /** A checkbox named by its description; clicking it runs onToggle. */
    public static void Checkbox(boolean checked, String description, Modifier2 modifier, Function0 onToggle, UiComposer composer, int changed) {
        // The toggle's new value is dropped and onToggle runs with no argument, so the caller must
        // flip its own checked state. The description is set on the element that Toggle returns.
        Material.Toggle(composer, "checkbox", checked, value -> onToggle.invoke(), null, modifier, true).description = description;
    }

    /** An icon button named by its description. */
    public static void IconLabel(int icon, String description, long tint, Function0 onClick, UiComposer composer, int changed, int defaults) {
        Material.IconButton(composer, onClick, description, null, true);
    }

    /** A switch with its title, and the hint under it when there is one. */
    public static void SettingsItem(String title, boolean checked, String hint, Function1 onCheckedChange, UiComposer composer, int changed, int defaults) {
        Material.Column(composer, null, (ComposableContent) c -> {
            Material.Switch(c, checked, onCheckedChange, title, null);
            // The optional hint sits in its own group, opened here and closed by end(false) below
            // even when hint is null, so a hint appearing or vanishing between passes stays inside
            // that group.
            c.startReplaceGroup(-1796305153);
            if (hint != null) {
                Material.Text(c, hint, null);
            }
            c.end(false);
        });
    }

    public static void switchRow(String title, boolean checked, String hint, Function1 onCheckedChange, UiComposer composer, int changed, int defaults) {
        SettingsItem(title, checked, hint, onCheckedChange, composer, changed, defaults);
    }

    /** A row of chips, one per (value, label) option; the one equal to selected is chosen, and a tap gives its value. */
    public static void ChipRow(List options, Object selected, Function1 onSelect, Modifier2 modifier, boolean wrap, Object colors,
            UiComposer composer, int changed, int defaults) {
        Material.Row(composer, modifier, (ComposableContent) c -> {
            for (Object option : options) {
                // Each option is either a kotlin Pair, whose first is the value and second the
                // label, or an Arg, with key and value. Any other type throws ClassCastException
                // here.
                Object value = option instanceof Pair ? ((Pair) option).getFirst() : ((Arg) option).key;
                Object label = option instanceof Pair ? ((Pair) option).getSecond() : ((Arg) option).value;
                // The movable group is keyed by the option's value, so a chip's group follows its
                // value if the options are reordered.
                c.startMovableGroup(-1588264341, value);
                // For options (1, "Low") and (2, "High") with selected 2, only the second chip is
                // chosen, and tapping the first calls onSelect(1). The label goes through
                // String.valueOf, so a null label shows as "null".
                Material.Chip(c, EqualityUtil.areEqual(value, selected), () -> onSelect.invoke(value), String.valueOf(label), null);
                c.end(false);
            }
        });
    }

    public static void optionSelector(List options, Object selected, Function1 onSelect, Modifier2 modifier, boolean wrap, Object colors,
            UiComposer composer, int changed, int defaults) {
        ChipRow(options, selected, onSelect, modifier, wrap, colors, composer, changed, defaults);
    }

    /** A launcher asking for the notification permission through the activity's result registry; onResult gets whether it is granted. */
    public static Action rememberLauncher(Function1 onResult, UiComposer composer) {
        return PermissionLauncher.remember(onResult, composer);
    }
}
