package unnamed;

/** Stand-in for MaterialTheme: the current theme, and content in the theme a setting chooses (light, dark or system). */
public class Themes {
    public final ColorScheme colors;

    public Themes(ColorScheme colors) {
        this.colors = colors;
    }

    public static Themes current(UiComposer composer) {
        return new Themes((ColorScheme) composer.consume(ColorSchemeUtils.LOCAL_COLOR_SCHEME));
    }

    /** "dark" and "light" fix the theme; anything else follows the system. The content keeps one place either way, so its state stays. */
    public static void withTheme(String source, Object content, UiComposer composer, int changed) {
        boolean dark = "dark".equals(source) || !"light".equals(source) && (Boolean) composer.consume(ThemeDefaults.isDark);
        composer.provide(ThemeDefaults.isDark, dark, (ComposableContent) c -> Material.content(content, c), 0);
    }
}
