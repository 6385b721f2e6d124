package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for material3 ColorScheme: colours by role, and the date picker colours it caches. */
public class ColorScheme {
    /**
     * Only these nine roles exist, while material3's ColorScheme has a value for every role.
     */
    public final Map<String, Long> colors = new HashMap<>();
    public final long navigationContent;
    public DatePickerColors datePickerColorsCache;

    public ColorScheme(Palette palette) {
        colors.put("background", palette.background);
        colors.put("surfaceContainerHigh", palette.surface);
        colors.put("onSurface", palette.textPrimary);
        colors.put("onSurfaceVariant", palette.textSecondary);
        colors.put("primary", palette.accent);
        colors.put("onPrimary", palette.onAccent);
        colors.put("outlineVariant", palette.outline);
        colors.put("secondaryContainer", palette.surface);
        colors.put("onSecondaryContainer", palette.textPrimary);
        navigationContent = palette.textSecondary;
    }
}
