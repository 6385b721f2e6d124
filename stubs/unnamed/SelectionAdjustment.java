package unnamed;

/** Stand-in for Compose foundation's SelectionAdjustment: turns the dragged selection range into the one applied. */
public interface SelectionAdjustment {
    long adjust(FieldValue value, long range);
}
