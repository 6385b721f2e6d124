package unnamed;

import kotlin.Pair;

/** Joins the renamed pair builder to Kotlin's Pair. */
public final class Pairs {
    public static Pair of(Object first, Object second) {
        return new Pair(first, second);
    }
}
