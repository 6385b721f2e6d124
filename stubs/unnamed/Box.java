package unnamed;

/** Stand-in for Box's measure policy and the content-less Box(modifier). */
public class Box extends Layouts {
    /**
     * Builds a new policy on every call, where Compose's remembers it or reuses a default one.
     */
    public static Policy rememberBoxMeasurePolicy(Object alignment, boolean propagateMinConstraints) {
        return measurePolicy(alignment, propagateMinConstraints);
    }

    public static Policy boxMeasurePolicy(Object alignment, boolean propagateMinConstraints) {
        return measurePolicy(alignment, propagateMinConstraints);
    }

    /** Box(modifier) with no content. */
    public static void boxBackground(Modifier2 modifier, UiComposer composer, int changed) {
        Material.layout(composer, "box", modifier, null);
    }

    public static void box(Modifier2 modifier, UiComposer composer, int changed) {
        boxBackground(modifier, composer, changed);
    }
}
