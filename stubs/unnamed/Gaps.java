package unnamed;

/** Stand-in for Spacer(modifier). */
public class Gaps {
    public static void Spacer(UiComposer composer, Modifier2 modifier) {
        Material.Spacer(composer, modifier);
    }
}
