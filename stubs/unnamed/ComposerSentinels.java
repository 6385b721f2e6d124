package unnamed;

/** Stand-in for Composer.Empty, the "nothing remembered yet" sentinel: ThemeDefaults.defaultSpacing. */
public class ComposerSentinels {
    public static final Spacing EMPTY = ThemeDefaults.defaultSpacing;
}
