package unnamed;

import java.util.Map;

/** Stand-in for Compose's CompositionLocalMap: the locals provided where a node is composed. */
public class CompositionLocalMap {
    public final Map<CompositionLocal, Object> values;

    public CompositionLocalMap(Map<CompositionLocal, Object> values) {
        this.values = values;
    }
}
