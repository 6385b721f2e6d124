/*
 * Gives a settings screen the current theme's colour palette, read through ThemeDefaults with the
 * composer, and names the background colour token.
 */
package unnamed;

/** The app theme's palette accessor as the settings screen names it. */
public final class ThemeColors {
    /** The colour token of the background in a Material colour scheme. */
    public static final ColorToken Background = new ColorToken("background");

    public static ColorPalette current(UiComposer composer) {
        return ThemeDefaults.colors(composer);
    }
}
