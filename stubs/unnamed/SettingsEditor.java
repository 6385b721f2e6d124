package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for Compose's SemanticsPropertyReceiver: the properties a semantics block sets, by key. */
public class SettingsEditor {
    public final Map<SettingKey, Object> values = new LinkedHashMap<>();

    public void put(SettingKey key, Object value) {
        values.put(key, value);
    }

    public Object get(SettingKey key) {
        return values.get(key);
    }
}
