package unnamed;

/** Stand-in for Column's measure policy (columnMeasurePolicy): held, not run. */
public class Columns {
    public static Policy columnMeasurePolicy(Object arrangement, Object alignment, UiComposer composer, int changed) {
        return new Policy("column", arrangement, alignment);
    }

    public static Policy measurePolicy(Object arrangement, Object alignment, UiComposer composer, int changed) {
        return columnMeasurePolicy(arrangement, alignment, composer, changed);
    }
}
