package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlin.collections.CollectionsKt;

/** Stand-in for Kotlin's list builders and Compose's composableLambda, as some files name them. */
public class ArrayUtils {
    public static List listOf(Object[] items) {
        return CollectionsKt.listOf(items);
    }

    public static int sizeOrDefault(Iterable items, int fallback) {
        return Defaults.collectionSizeOrDefault(items, fallback);
    }

    /** buildList { }: a new list, finished by build. */
    public static NameList newList() {
        return new NameList();
    }

    public static NameList build(List list) {
        return (NameList) list;
    }

    /**
     * Compose remembers the lambda in the composer, but this ignores the composer and builds a new
     * lambda on every call.
     */
    public static ComposableLambda composableLambda(int key, Object block, UiComposer composer) {
        return new ComposableLambda(key, block);
    }
}
