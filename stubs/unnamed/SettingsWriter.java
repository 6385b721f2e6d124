package unnamed;

/** Stand-in for Compose's semantics property setters (liveRegion, stateDescription, contentDescription, role). */
public final class SettingsWriter {
    public static void setMode(SettingsEditor receiver, int mode) {
        // Stores the mode as a plain Integer, where Compose stores a LiveRegionMode.
        receiver.put(SettingNames.MODE, mode);
    }

    public static void setText(SettingsEditor receiver, String text) {
        receiver.put(SettingNames.TEXT, text);
    }

    public static void setValue(SettingsEditor receiver, String value) {
        receiver.put(SettingNames.VALUE, java.util.Collections.singletonList(value));
    }

    public static void setLevel(SettingsEditor receiver, int level) {
        receiver.put(SettingNames.LEVEL, new NodeRole(level));
    }
}
