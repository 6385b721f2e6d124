package unnamed;

/** Stand-in for Compose's SemanticsProperties: the semantics properties the app sets. */
public final class SettingNames {
    /**
     * Only these properties are keys here; Compose's SemanticsProperties defines many more, such
     * as Heading and Error.
     */
    public static final SettingKey MODE = new SettingKey("LiveRegion");
    public static final SettingKey TEXT = new SettingKey("StateDescription");
    public static final SettingKey VALUE = new SettingKey("ContentDescription");
    public static final SettingKey LEVEL = new SettingKey("Role");
    public static final SettingKey ACTIVE_TEXT = new SettingKey("Text");
    public static final SettingKey LAST_VALUE = new SettingKey("ProgressBarRangeInfo");
    public static final SettingKey DEFAULT_NOTE = new SettingKey("TestTag");
    public static final SettingKey TOGGLE_STATE = new SettingKey("ToggleableState");
    public static final SettingKey contentDataType = new SettingKey("ContentDataType");
    public static final SettingKey contentDescription = VALUE;
    public static final SettingKey contentType = new SettingKey("ContentType");
    public static final SettingKey autofillValue = new SettingKey("AutofillValue");
    public static final SettingKey editableText = new SettingKey("EditableText");
    public static final SettingKey focused = new SettingKey("Focused");
    public static final SettingKey maxTextLength = new SettingKey("MaxTextLength");
    public static final SettingKey password = new SettingKey("Password");
    public static final SettingKey sensitiveData = new SettingKey("SensitiveData");
    public static final SettingKey role = LEVEL;
    public static final SettingKey selected = new SettingKey("Selected");
    public static final SettingKey toggleableState = TOGGLE_STATE;
    public static final SettingKey disabled = new SettingKey("Disabled");
    public static final SettingKey text = ACTIVE_TEXT;
}
