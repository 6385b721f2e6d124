package unnamed;

/** Stand-in for Composer.Empty, the "nothing remembered yet" sentinel: ThemeDefaults.defaultSpacing. */
public class ComposerDefaults {
    public static final Spacing EMPTY = ThemeDefaults.defaultSpacing;
    public static final Spacing empty = ThemeDefaults.defaultSpacing;
}
