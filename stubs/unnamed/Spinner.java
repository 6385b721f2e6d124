package unnamed;

/** Stand-in for Spacer(modifier) under another name. */
public class Spinner {
    public static void weightedSpacer(UiComposer composer, Modifier2 modifier) {
        Material.Spacer(composer, modifier);
    }
}
