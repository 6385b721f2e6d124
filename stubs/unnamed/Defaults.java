package unnamed;

/** Stand-in for library factory functions named by the app. */
public final class Defaults {
    /** A spring spec: damping ratio, stiffness, visibility threshold (bit 2 of mask: no threshold). */
    public static ShadowParams spring(float damping, float stiffness, Object threshold, int mask) {
        return new ShadowParams(damping, stiffness, (mask & 4) != 0 ? null : threshold);
    }

    // Kotlin collection builders, joined to kotlin.collections.
    public static java.util.List listOf(Object[] items) {
        return kotlin.collections.CollectionsKt.listOf(items);
    }

    public static java.util.List asList(Object[] items) {
        return kotlin.collections.ArraysKt.asList(items);
    }

    public static java.util.List listOfSingle(Object item) {
        return kotlin.collections.CollectionsKt.listOf(item);
    }

    public static java.util.List singletonList(Object item) {
        return java.util.Collections.singletonList(item);
    }

    public static int collectionSizeOrDefault(Iterable items, int fallback) {
        return items instanceof java.util.Collection ? ((java.util.Collection) items).size() : fallback;
    }

    public static int sizeOf(Iterable items, int fallback) {
        return collectionSizeOrDefault(items, fallback);
    }

    /** Compose's composableLambda(key, block): the block as composable content under its key. */
    public static ComposableLambda composableLambda(int key, Object block, UiComposer composer) {
        // The composer is ignored, so nothing is remembered. Compose's composableLambda keeps the
        // lambda in the composition under its key.
        return new ComposableLambda(key, block);
    }

    /** Modifier.border(width, brush, shape): drawing is not kept here. */
    public static UiModifier border(Modifier2 modifier, float width, Brush brush, Object shape) {
        return (UiModifier) modifier;
    }

    /** Kotlin's count overflow failure (CollectionsKt.throwCountOverflow). */
    public static void throwCountOverflow() {
        throw new ArithmeticException("Count overflow has happened.");
    }
}
