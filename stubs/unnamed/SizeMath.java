package unnamed;

/** Stand-in for Compose's resolveDefaults(style, direction). */
public final class SizeMath {
    public static SizeState createResult(SizeState style, LayoutDirection layoutDirection) {
        return style.resolve(layoutDirection);
    }
}
