package unnamed;

/** Stand-in for Kotlin's null-safe equality intrinsic. */
public final class EqualityUtil {
    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    // Compose's padding modifiers as some files name them: sizes are not kept here.
    public static UiModifier padding(Modifier2 modifier, float start, float top, float end, float bottom, int defaults) {
        return (UiModifier) modifier;
    }

    public static UiModifier paddingOf(Modifier2 modifier, float start, float top, float end, float bottom, int defaults) {
        return (UiModifier) modifier;
    }

    public static UiModifier paddingSymmetric(Modifier2 modifier, float horizontal, float vertical, int defaults) {
        return (UiModifier) modifier;
    }

    /** A colour-scheme role's colour, or the fallback when the scheme lacks it. */
    public static long colorOf(ColorToken token, ColorScheme scheme, long fallback) {
        Long color = scheme.colors.get(token.role);
        return color != null ? color : fallback;
    }
}
