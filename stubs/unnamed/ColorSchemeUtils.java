package unnamed;

/** Stand-in for LocalColorScheme and ColorScheme.fromToken. */
public class ColorSchemeUtils {
    public static final CompositionLocal LOCAL_COLOR_SCHEME = new CompositionLocal(
            composer -> new ColorScheme(ThemeDefaults.colors((UiComposer) composer)));

    public static long fromToken(ColorScheme scheme, ColorToken token) {
        return EqualityUtil.colorOf(token, scheme, ColorUtils.UNSPECIFIED);
    }
}
