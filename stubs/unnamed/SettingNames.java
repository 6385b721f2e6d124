package unnamed;

/** Stand-in for Compose's SemanticsProperties, the keys AutofillToggleAction sets. */
public final class SettingNames {
    public static final SettingKey TOGGLE_STATE = new SettingKey("ToggleableState");
}
