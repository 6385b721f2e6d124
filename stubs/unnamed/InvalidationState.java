package unnamed;

import java.util.concurrent.locks.ReentrantLock;

/** Stand-in for Room's ObservedTableStates: the lock and the flag that asks for a trigger sync. */
public final class InvalidationState {
    public final ReentrantLock lock = new ReentrantLock();
    public boolean invalidated;
}
