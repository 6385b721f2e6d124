/*
 * Forwards to ThemeDefaults.colors, the same lookup that AppColors.palette uses.
 */
package unnamed;

/** The app theme's palette accessor as the task screens name it. */
public final class AppTheme {
    public static ColorPalette colors(UiComposer composer) {
        return ThemeDefaults.colors(composer);
    }
}
