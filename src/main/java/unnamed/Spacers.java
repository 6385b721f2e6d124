/*
 * Lets the Today screen call small pieces by these names: each static method forwards to Material,
 * Nodes or UiComponentsKt with the arguments that piece takes.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/** The app's small UI components as the Today screen names them. */
public class Spacers extends UiComponentsKt {
    /** A card holding its content. */
    public static void Divider(Modifier2 modifier, Object content, UiComposer composer, int changed) {
        Material.Column(composer, modifier, content);
    }

    /** The app's mark: its name. */
    public static void Logo(long color, UiComposer composer, int changed) {
        // The label is looked up under the "app.name" message key on each composition.
        Material.Text(composer, StringResolver.resolve("app.name", null, composer, 2), null);
    }

    /** Progress in segments, read by its description (done of goal). */
    public static void SegmentedProgress(Integer goal, Integer done, String description, Modifier2 modifier, UiComposer composer, int changed, int defaults) {
        // Only the description reaches the leaf node, so callers must already write the done and
        // goal numbers into it.
        Nodes.leaf(composer, "progress", modifier).description = description;
    }

    public static void Caption(String text, Modifier2 modifier, long color, Function0 onClick, UiComposer composer, int changed, int defaults) {
        // The class name is needed: Spacers extends UiComponentsKt, so an unqualified Caption here
        // would call this same method again.
        UiComponentsKt.Caption(text, modifier, color, onClick, composer, changed, defaults);
    }

    /** The hero's backdrop: a picture of the day's weather, which shows no text. */
    public static void WeatherBackground(DaySummary summary, UiComposer composer, int changed) {
        Nodes.leaf(composer, "weather", null);
    }
}
