package unnamed;

/** Stand-in for Compose's navigation-bar inset modifier and the unspecified colour, as some files name them. */
public class BundleFactory {
    public static final long defaultColor = ColorUtils.UNSPECIFIED;

    public static UiModifier withInsets(Modifier2 modifier) {
        return (UiModifier) modifier;
    }
}
