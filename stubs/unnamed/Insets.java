package unnamed;

/** Stand-in for Compose's windowInsetsPadding(safeDrawing): insets are not kept here. */
public class Insets {
    public static UiModifier windowPadding(Modifier2 modifier) {
        return (UiModifier) modifier;
    }

    /** androidx.core Insets.NONE, as InsetsCompat names it: no insets on any side. */
    public static final Insets NONE = new Insets();
}
