package unnamed;

/** Stand-in for androidx.lifecycle LifecycleEventObserver: told each event of a lifecycle. */
public interface StateObserver {
    void onStateChanged(LifecycleOwner owner, LifecycleEvent event);
}
