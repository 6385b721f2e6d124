package unnamed;

/** Stand-in for Compose's Arrangement values and the material3 date picker's colour tokens, as the task screens name them. */
public class DesignTokens {
    public static final Placement ARRANGE_START = Arrangements.START;
    public static final Placement ARRANGE_TOP = Arrangements.TOP;
    public static final Placement ARRANGE_CENTER = Arrangements.CENTER;
    public static final ColorToken PICKER_CONTAINER = new ColorToken("surfaceContainerHigh");
    public static final ColorToken PICKER_TITLE = new ColorToken("onSurfaceVariant");
    public static final ColorToken PICKER_HEADLINE = new ColorToken("onSurfaceVariant");
    public static final ColorToken PICKER_WEEKDAY = new ColorToken("onSurface");
    public static final ColorToken PICKER_SUBHEAD = new ColorToken("onSurfaceVariant");
    public static final ColorToken PICKER_YEAR = new ColorToken("onSurfaceVariant");
    public static final ColorToken PICKER_CURRENT_YEAR = new ColorToken("primary");
    public static final ColorToken PICKER_SELECTED_YEAR = new ColorToken("onPrimary");
    public static final ColorToken PICKER_SELECTED_YEAR_CONTAINER = new ColorToken("primary");
    public static final ColorToken PICKER_DAY = new ColorToken("onSurface");
    public static final ColorToken PICKER_SELECTED_DAY = new ColorToken("onPrimary");
    public static final ColorToken PICKER_SELECTED_DAY_CONTAINER = new ColorToken("primary");
    public static final ColorToken PICKER_TODAY_BORDER = new ColorToken("primary");
    public static final ColorToken PICKER_RANGE_CONTAINER = new ColorToken("secondaryContainer");
    public static final ColorToken PICKER_RANGE_CONTENT = new ColorToken("onSecondaryContainer");
}
