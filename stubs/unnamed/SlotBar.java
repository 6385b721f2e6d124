package unnamed;

/** Stand-in for a material3 container with slot content (a tooltip-like bar): a box holding its content. */
public class SlotBar {
    public static void show(Object scope, Modifier2 modifier, float caretSize, Object shape, long contentColor, long containerColor,
            Object content, UiComposer composer, int changed) {
        Material.layout(composer, "box", modifier, content);
    }
}
