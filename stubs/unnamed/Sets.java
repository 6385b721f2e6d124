package unnamed;

import java.util.Set;
import kotlin.collections.SetsKt;

/** Stand-in for Kotlin's setOf. */
public class Sets {
    public static Set of(Object[] items) {
        return SetsKt.setOf(items);
    }
}
