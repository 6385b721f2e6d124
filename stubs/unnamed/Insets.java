package unnamed;

/** Stand-in for Compose's windowInsetsPadding(safeDrawing): insets are not kept here. */
public class Insets {
    public static UiModifier windowPadding(Modifier2 modifier) {
        return (UiModifier) modifier;
    }
}
