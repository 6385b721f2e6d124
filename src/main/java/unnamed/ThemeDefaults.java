package unnamed;

/**
 * Shared default spacing, built once at class load from the value 28.
 */
public final class ThemeDefaults {
    public static final Spacing defaultSpacing = new Spacing(28);
}
