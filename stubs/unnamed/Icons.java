package unnamed;

/** Stand-in for material3 Icon(painter, contentDescription, modifier, tint): an icon node showing its description. */
public class Icons {
    public static void Icon(Painter painter, String contentDescription, Modifier2 modifier, long tint, UiComposer composer, int changed, int defaults) {
        // The tint is dropped here, unlike material3 Icon, which draws the painter tinted with it.
        Material.Icon(composer, painter, contentDescription, modifier);
    }
}
