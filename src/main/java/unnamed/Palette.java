/*
 * Holds the app colours as ARGB values in longs, in a light and a dark set, and copies the eleven
 * base colours into further fields under the names other screens use.
 */
package unnamed;

/** The app's colours (ARGB), light and dark; every screen's name for its palette is this one. */
public class Palette {
    /**
     * The constructor order is background, surface, textPrimary, textSecondary, textMuted, accent,
     * onAccent, success, outline, heroText, heroTextSecondary. The L suffix keeps each literal
     * positive; 0xFFF7F8F4 without it would be a negative int.
     */
    public static final ColorPalette LIGHT = new ColorPalette(0xFFF7F8F4L, 0xFFFFFFFFL, 0xFF16201CL, 0xFF4E5A55L, 0xFF8A948FL,
            0xFF2F6B55L, 0xFFFFFFFFL, 0xFF2F7D4FL, 0xFFD5DBD7L, 0xFF16201CL, 0xFF4E5A55L);
    /**
     * In both sets, heroText and heroTextSecondary repeat the textPrimary and textSecondary
     * values.
     */
    public static final ColorPalette DARK = new ColorPalette(0xFF070D0BL, 0xFF141C19L, 0xFFEDF2EFL, 0xFFA9B4AFL, 0xFF6E7A75L,
            0xFF8FD1B3L, 0xFF07140FL, 0xFF7FCB97L, 0xFF2C3833L, 0xFFEDF2EFL, 0xFFA9B4AFL);

    public final long background;
    public final long surface;
    public final long cardBackground;
    public final long textPrimary;
    public final long textSecondary;
    public final long textMuted;
    public final long accent;
    public final long onAccent;
    public final long success;
    public final long outline;
    public final long heroText;
    public final long heroTextSecondary;
    // The same colours under the names other screens use.
    public final long text;
    public final long secondaryText;
    public final long mutedText;
    public final long textHint;
    public final long textInput;
    public final long cursor;
    public final long titleColor;
    public final long hintColor;
    public final long primary;
    public final long secondary;

    public Palette(long background, long surface, long textPrimary, long textSecondary, long textMuted, long accent,
            long onAccent, long success, long outline, long heroText, long heroTextSecondary) {
        this.background = background;
        this.surface = surface;
        // Cards take the surface colour; there is no separate card argument.
        this.cardBackground = surface;
        this.textPrimary = textPrimary;
        this.textSecondary = textSecondary;
        this.textMuted = textMuted;
        this.accent = accent;
        this.onAccent = onAccent;
        this.success = success;
        this.outline = outline;
        this.heroText = heroText;
        this.heroTextSecondary = heroTextSecondary;
        // Every alias below copies a base argument. Changing textMuted therefore also changes
        // mutedText and textHint, and changing accent also changes cursor.
        this.text = textPrimary;
        this.secondaryText = textSecondary;
        this.mutedText = textMuted;
        this.textHint = textMuted;
        this.textInput = textPrimary;
        this.cursor = accent;
        this.titleColor = textPrimary;
        this.hintColor = textSecondary;
        // primary and secondary are text colours, not the accent.
        this.primary = textPrimary;
        this.secondary = textSecondary;
    }
}
