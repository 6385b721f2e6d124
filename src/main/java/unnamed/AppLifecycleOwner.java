/*
 * Process-wide lifecycle owner whose registry is driven by counting activity resumes. Only a move
 * of resumeCount from zero to one does anything. The very first one sends ON_RESUME straight to
 * the registry, and later ones cancel resumeRunnable on handler. Counts above one are ignored.
 */
package unnamed;

import android.os.Handler;

public final class AppLifecycleOwner implements LifecycleOwner {
    public static final AppLifecycleOwner INSTANCE = new AppLifecycleOwner();
    public int startCount;
    public int resumeCount;
    public Handler handler;
    public boolean isFirstResume = true;
    public boolean isPaused = true;
    public final LifecycleRegistry registry = new LifecycleRegistry(this, true);
    public final ResumeRunnable resumeRunnable = new ResumeRunnable(8, this);
    public final ScopeOwner startRunnable = new ScopeOwner(1, this);

    public final void activityResumed() {
        // handler must already be assigned before any transition after the first, because
        // removeCallbacks is called on it directly.
        if (++resumeCount == 1) {
            if (isFirstResume) {
                registry.handleLifecycleEvent(LifecycleEvent.ON_RESUME);
                isFirstResume = false;
                return;
            }
            // A pending delayed callback is dropped when an activity resumes again in time.
            Handler handler = this.handler;
            handler.removeCallbacks(resumeRunnable);
        }
    }

    @Override
    public final LifecycleRegistry getLifecycle() {
        return registry;
    }
}
