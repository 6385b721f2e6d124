package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** Renamed Kotlin list helper, joined to the real one. */
public final class ListOps {
    public static Object popLast(List list) {
        return CollectionsKt.removeLast(list);
    }
}
