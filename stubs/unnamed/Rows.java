package unnamed;

/** Stand-in for Row's measure policy (rowMeasurePolicy): held, not run. */
public class Rows {
    /**
     * The composer and changed are ignored, so unlike Compose a new policy is built on every call
     * and nothing is remembered.
     */
    public static Policy rowMeasurePolicy(Object arrangement, Object alignment, UiComposer composer, int changed) {
        return new Policy("row", arrangement, alignment);
    }

    public static Policy measurePolicy(Object arrangement, Object alignment, UiComposer composer, int changed) {
        return rowMeasurePolicy(arrangement, alignment, composer, changed);
    }
}
