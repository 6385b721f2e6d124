package unnamed;

/** Stand-in for Compose's SemanticsProperties: the semantics properties the first commit sets. */
public final class SettingNames {
    public static final SettingKey MODE = new SettingKey("LiveRegion");
    public static final SettingKey TEXT = new SettingKey("StateDescription");
    public static final SettingKey VALUE = new SettingKey("ContentDescription");
    public static final SettingKey LEVEL = new SettingKey("Role");
    public static final SettingKey ACTIVE_TEXT = new SettingKey("Text");
    public static final SettingKey LAST_VALUE = new SettingKey("ProgressBarRangeInfo");
    public static final SettingKey DEFAULT_NOTE = new SettingKey("TestTag");
    public static final SettingKey TOGGLE_STATE = new SettingKey("ToggleableState");
}
