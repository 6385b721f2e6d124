package unnamed;

/** Stand-in for androidx.lifecycle LifecycleOwner: something with a lifecycle. */
public interface LifecycleOwner {
    LifecycleRegistry getLifecycle();
}
