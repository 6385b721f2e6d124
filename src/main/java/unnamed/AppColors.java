/*
 * Adds one more name to the palette chain, together with the dark-theme local and a palette lookup
 * that both come from ThemeDefaults.
 */
package unnamed;

/** The app's palette under the name the task screens use, with the onboarding screens' theme accessors. */
public class AppColors extends AppPalette {
    public static final CompositionLocal localDarkTheme = ThemeDefaults.isDark;

    public AppColors(long background, long surface, long textPrimary, long textSecondary, long textMuted, long accent,
            long onAccent, long success, long outline, long heroText, long heroTextSecondary) {
        super(background, surface, textPrimary, textSecondary, textMuted, accent, onAccent, success, outline, heroText, heroTextSecondary);
    }

    /**
     * Returns whatever ThemeDefaults.colors gives for this composition; its type, ColorPalette, is
     * a subclass of this class, so it serves callers of either name.
     */
    public static ColorPalette palette(UiComposer composer) {
        return ThemeDefaults.colors(composer);
    }
}
