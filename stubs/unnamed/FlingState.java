package unnamed;

import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

/** Stand-in for Compose's MutatorMutex: one drag at a time. */
public final class FlingState {
    public final Mutex mutex = MutexKt.Mutex(false);
}
