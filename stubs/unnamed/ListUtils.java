package unnamed;

import java.util.List;

/** Stand-in for Kotlin's List.lastOrNull(). */
public final class ListUtils {
    public static Object lastOrNull(List<?> list) {
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }
}
