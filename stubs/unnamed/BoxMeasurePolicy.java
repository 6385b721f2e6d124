package unnamed;

/** Stand-in for a Compose measure policy type (held, not run). */
public interface BoxMeasurePolicy extends IntrinsicMeasurePolicy {
}
