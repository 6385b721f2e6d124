package unnamed;

/**
 * Shared default spacing, built once at class load from the value 28.
 */
public final class ThemeDefaults {
    public static final Spacing defaultSpacing = new Spacing(28);

    /** True in the dark theme: the system's night mode unless a theme choice provides it. */
    public static final CompositionLocal isDark = new CompositionLocal(composer -> {
        android.content.res.Configuration configuration = (android.content.res.Configuration) ((UiComposer) composer).consume(Locals.LOCAL_CONFIGURATION);
        return (configuration.uiMode & android.content.res.Configuration.UI_MODE_NIGHT_MASK) == android.content.res.Configuration.UI_MODE_NIGHT_YES;
    });

    /** The palette of the current theme. */
    public static ColorPalette colors(UiComposer composer) {
        return ((Boolean) composer.consume(isDark)) ? Palette.DARK : Palette.LIGHT;
    }
}
