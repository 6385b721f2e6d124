package unnamed;

/** Stand-in for Room's InvalidationTracker as the open delegate reaches it: its config and lock. */
public final class DatabaseHolder {
    public final InvalidationConfig config = new InvalidationConfig(true);
    public final Object lock = new Object();
}
