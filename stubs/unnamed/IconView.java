package unnamed;

/** Stand-in for material3 Icon under another name. */
public class IconView extends Icons {
    public static void icon(Painter painter, String contentDescription, Modifier2 modifier, long tint, UiComposer composer, int changed, int defaults) {
        Icon(painter, contentDescription, modifier, tint, composer, changed, defaults);
    }
}
