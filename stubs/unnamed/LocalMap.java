package unnamed;

import java.util.Map;

/** Stand-in for Compose's CompositionLocalMap under its other name. */
public class LocalMap extends CompositionLocalMap {
    public LocalMap(Map<CompositionLocal, Object> values) {
        super(values);
    }
}
