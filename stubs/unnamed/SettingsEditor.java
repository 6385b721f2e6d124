package unnamed;

import java.util.LinkedHashMap;

/** Stand-in for Compose's SemanticsConfiguration: semantics properties by key. */
public final class SettingsEditor {
    public final LinkedHashMap<SettingKey, Object> values = new LinkedHashMap<>();

    public void put(SettingKey key, Object value) {
        values.put(key, value);
    }
}
