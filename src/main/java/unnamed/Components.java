/*
 * Gives the onboarding screens their own names for the shared components, mostly by forwarding to
 * UiComponentsKt, Material and Spacers, and adds a remembered time-picker launcher. The launcher
 * and its dialog share one remembered open flag. The returned action sets it, and a valid time or
 * a dismissal clears it.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function1;

/** The app's small UI components as the onboarding screens name them. */
public class Components extends UiComponentsKt {
    public static void verticalSpacer(float height, UiComposer composer, int changed) {
        VerticalSpacer(height, composer, changed);
    }

    public static void horizontalSpacer(float width, UiComposer composer, int changed) {
        HorizontalSpacer(width, composer, changed);
    }

    public static void choiceChips(List options, Object selected, Function1 onSelect, Modifier2 modifier, boolean wrap, Object colors,
            UiComposer composer, int changed, int defaults) {
        ChipRow(options, selected, onSelect, modifier, wrap, colors, composer, changed, defaults);
    }

    public static void textButton(String text, Modifier2 modifier, long color, Action onClick, UiComposer composer, int changed, int defaults) {
        Caption(text, modifier, color, onClick, composer, changed, defaults);
    }

    public static void primaryButton(String text, Modifier2 modifier, Object colors, Action onClick, UiComposer composer, int changed, int defaults) {
        Material.Button(composer, onClick, modifier, true, (ComposableContent) c -> Material.Text(c, text, null));
    }

    public static void iconButton(int icon, String description, long tint, Action onClick, UiComposer composer, int changed, int defaults) {
        IconLabel(icon, description, tint, onClick, composer, changed, defaults);
    }

    /** Step n of count, read by its description. */
    public static void stepIndicator(int count, int current, String description, Modifier2 modifier, UiComposer composer, int changed, int defaults) {
        // The step is drawn as one leaf node of kind progress that carries the description.
        Nodes.leaf(composer, "progress", modifier).description = description;
    }

    public static void card(Modifier2 modifier, Object content, UiComposer composer, int changed) {
        Material.Column(composer, modifier, content);
    }

    public static void brandMark(long color, UiComposer composer, int changed) {
        Spacers.Logo(color, composer, changed);
    }

    /**
     * A time picker: the launcher opens a dialog with a time field (HH:mm); typing a time of day (H:mm or HH:mm) gives
     * its minutes of the day to onTime and closes it; anything else leaves it open. Back closes it unchanged.
     */
    public static Action rememberPickerLauncher(Function1 onTime, UiComposer composer) {
        composer.startReplaceGroup(-1470906347);
        Object remembered = composer.rememberedValue();
        // An empty slot comes back as ThemeDefaults.defaultSpacing; the flag is created closed
        // once and then reused on every recomposition.
        if (remembered == ThemeDefaults.defaultSpacing) {
            remembered = new MutableState(Boolean.FALSE);
            composer.updateRememberedValue(remembered);
        }
        MutableState open = (MutableState) remembered;
        // The dialog is part of the composition only while the flag is set.
        if ((Boolean) open.getValue()) {
            // Dismissing clears the flag without calling onTime.
            Material.Dialog(composer, () -> {
                open.setValue(Boolean.FALSE);
                return UNIT;
            }, (ComposableContent) c -> Material.TextField(c, "", text -> {
                String time = ((String) text).trim();
                // Accepts hours 0 to 23 with or without a leading zero and minutes with exactly
                // two digits. "7:05" and "07:05" pass, while "24:00" and "7:5" do not, and then
                // the dialog stays open.
                if (!time.matches("([01]?\\d|2[0-3]):[0-5]\\d")) {
                    return UNIT;
                }
                String[] parts = time.split(":");
                open.setValue(Boolean.FALSE);
                // For example, "7:45" gives 7 * 60 + 45 = 465 and "23:59" gives 1439; the flag is
                // cleared before onTime runs, and onTime's result is returned.
                return onTime.invoke(Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1]));
            }, "HH:mm", null, true));
        }
        composer.end(false);
        // Opening just sets the flag; the dialog is drawn when this group composes again with the
        // flag set.
        return () -> {
            open.setValue(Boolean.TRUE);
            return UNIT;
        };
    }

    /** The day's summary card, shown behind the onboarding: its greeting. */
    public static void daySummary(DaySummary summary, UiComposer composer, int changed) {
        // summary.title is a string key, resolved to text for the current composition.
        Material.Column(composer, null, (ComposableContent) c -> Material.Text(c, StringResolver.resolve(summary.title, null, c, 2), null));
    }
}
