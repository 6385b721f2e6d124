/*
 * Changing this map while iterating over it throws ConcurrentModificationException, unlike
 * FastSafeIterableMap, whose iterators survive removals made during iteration.
 */
package unnamed;

import java.util.LinkedHashMap;

/** Stand-in for androidx.arch FastSafeIterableMap: observers in the order they were added. */
public final class ObserverMap extends LinkedHashMap<StateObserver, ObserverEntry> {
    public boolean contains(Object observer) {
        return containsKey(observer);
    }
}
