package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Stand-in for the Kotlin collection functions Room's generated code calls. */
public final class CollectionHelpers {
    public static NameList createNameList() {
        return new NameList();
    }

    public static List<String> toList(NameList list) {
        // This is a view, not a copy as Kotlin's toList makes, so later changes to the list show
        // through.
        return Collections.unmodifiableList(list);
    }

    public static <T> List<T> toList(Iterable<T> values) {
        return kotlin.collections.CollectionsKt.toList(values);
    }

    public static List<String> listOf(String[] values) {
        return Arrays.asList(values);
    }

    public static List<String> listOfOne(String value) {
        return Collections.singletonList(value);
    }
}
