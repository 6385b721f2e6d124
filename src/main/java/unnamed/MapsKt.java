/*
 * Map helpers: a strict lookup that fails only when a key is truly absent, a capacity calculation
 * for an expected entry count, and builders. The builders return the shared empty map, an
 * immutable singleton, or an insertion-ordered LinkedHashMap, depending on the number of entries.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.NoSuchElementException;

public abstract class MapsKt extends AppUtils {
    public static Object getOrFail(HashMap hashMap, Object key) {
        Object obj = hashMap.get(key);
        // A null value still counts as present when containsKey confirms the key, so only a
        // missing key throws.
        if (obj != null || hashMap.containsKey(key)) {
            return obj;
        }
        throw new NoSuchElementException("Key " + key + " is missing in the map.");
    }

    /**
     * Sizes a hash map so that i entries fit under a 0.75 load factor. For example, 6 gives
     * (int)(6 / 0.75 + 1) = 9, and counts below 3 just add one. Negative input is returned as is,
     * and counts of 2^30 or more saturate at Integer.MAX_VALUE.
     */
    public static int mapCapacity(int i) {
        if (i < 0) {
            return i;
        }
        if (i < 3) {
            return i + 1;
        }
        if (i < 1073741824) {
            return (int) (i / 0.75f + 1.0f);
        }
        return Integer.MAX_VALUE;
    }

    public static Map mapOf(Arg... pairs) {
        if (pairs.length <= 0) {
            return EmptyMap.INSTANCE;
        }
        // The map is presized from the pair count. Later pairs with an equal key overwrite earlier
        // ones, while the key keeps its first position in the order.
        LinkedHashMap linkedHashMap = new LinkedHashMap(mapCapacity(pairs.length));
        putAllPairs(linkedHashMap, pairs);
        return linkedHashMap;
    }

    public static LinkedHashMap plus(Map map, Map map2) {
        // The getClass calls make either null argument throw before any copying starts. Entries of
        // map2 then overwrite equal keys taken from map.
        map.getClass();
        map2.getClass();
        LinkedHashMap linkedHashMap = new LinkedHashMap(map);
        linkedHashMap.putAll(map2);
        return linkedHashMap;
    }

    public static final void putAllPairs(HashMap hashMap, Arg[] arguments) {
        for (Arg arg : arguments) {
            hashMap.put(arg.key, arg.value);
        }
    }

    /**
     * Zero entries give the shared empty map and one entry gives an immutable singleton. Larger
     * sizes get an ordered LinkedHashMap copy, so later changes to the source do not show through.
     */
    public static Map toMap(Map map) {
        int size = map.size();
        if (size == 0) {
            return EmptyMap.INSTANCE;
        }
        if (size != 1) {
            return new LinkedHashMap(map);
        }
        Map.Entry entry = (Map.Entry) map.entrySet().iterator().next();
        Map singletonMap = Collections.singletonMap(entry.getKey(), entry.getValue());
        return singletonMap;
    }
}
