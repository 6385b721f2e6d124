package unnamed;

/** Stand-in for a Compose measure policy type (held, not run). */
public interface ColumnPolicy extends IntrinsicMeasurePolicy {
}
