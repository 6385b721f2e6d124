package unnamed;

/** Stand-in for Room's TriggerBasedInvalidationTracker settings: temp-table use and table states. */
public final class InvalidationConfig {
    public final boolean temporary;
    public final InvalidationState state = new InvalidationState();

    public InvalidationConfig(boolean temporary) {
        this.temporary = temporary;
    }
}
