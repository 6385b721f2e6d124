package unnamed;

/**
 * Stand-in for a merged runnable class. Kind 8 is ProcessLifecycleOwner's delayed pause: with no
 * activity resumed it sends ON_PAUSE, and with none started, ON_STOP.
 */
public final class ResumeRunnable implements Runnable {
    public final int kind;
    public final Object owner;

    public ResumeRunnable(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        AppLifecycleOwner process = (AppLifecycleOwner) owner;
        if (process.resumeCount == 0) {
            process.isFirstResume = true;
            process.registry.handleLifecycleEvent(LifecycleEvent.ON_PAUSE);
        }
        if (process.startCount == 0 && process.isFirstResume) {
            process.registry.handleLifecycleEvent(LifecycleEvent.ON_STOP);
            process.isPaused = true;
        }
    }
}
