package unnamed;

import java.util.Arrays;
import kotlin.collections.ArraysKt;

/** Renamed Kotlin array helpers, joined to the real ones. */
public final class ArrayOps {
    /** copyInto(destination, destinationOffset, startIndex, endIndex). */
    public static Object[] copyInto(Object[] source, Object[] destination, int destinationOffset, int startIndex, int endIndex) {
        return ArraysKt.copyInto(source, destination, destinationOffset, startIndex, endIndex);
    }

    /** copyInto(destination, endIndex = end): mask bits 1 and 2 leave destinationOffset and startIndex at 0. */
    public static Object[] copyIntoWithDefaults(Object[] source, Object[] destination, int destinationOffset, int endIndex, int mask) {
        return ArraysKt.copyInto(source, destination, (mask & 2) != 0 ? 0 : destinationOffset, 0, endIndex);
    }

    /**
     * Kotlin's copyOfRange throws when to exceeds the size, but Arrays.copyOfRange pads the copy
     * with nulls instead.
     */
    public static Object[] copyOfRange(Object[] array, int from, int to) {
        return Arrays.copyOfRange(array, from, to);
    }

    public static int indexOf(Object[] array, Object element) {
        return ArraysKt.indexOf(array, element);
    }
}
