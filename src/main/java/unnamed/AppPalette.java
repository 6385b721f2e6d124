/*
 * Passes the eleven palette colors, as longs, straight up to Palette, adding no fields or behavior
 * of its own.
 */
package unnamed;

/** The app's palette under the name the onboarding screens use. */
public class AppPalette extends Palette {
    public AppPalette(long background, long surface, long textPrimary, long textSecondary, long textMuted, long accent,
            long onAccent, long success, long outline, long heroText, long heroTextSecondary) {
        super(background, surface, textPrimary, textSecondary, textMuted, accent, onAccent, success, outline, heroText, heroTextSecondary);
    }
}
