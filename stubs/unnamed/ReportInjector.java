package unnamed;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for androidx.lifecycle ReportFragment.injectIfNeededIn: an activity that is a LifecycleOwner
 * has each of its lifecycle events sent to its lifecycle (API 29 and up, through activity callbacks).
 */
public final class ReportInjector {
    /**
     * Unlike ReportFragment.injectIfNeededIn, this registers the callbacks without its API 29
     * check and adds no ReportFragment to the activity.
     */
    public static void inject(Activity activity) {
        activity.registerActivityLifecycleCallbacks(new EmptyActivityCallbacks() {
            @Override
            public void onActivityPostCreated(Activity activity, Bundle savedInstanceState) {
                dispatch(activity, LifecycleEvent.ON_CREATE);
            }

            @Override
            public void onActivityPostStarted(Activity activity) {
                dispatch(activity, LifecycleEvent.ON_START);
            }

            @Override
            public void onActivityPostResumed(Activity activity) {
                dispatch(activity, LifecycleEvent.ON_RESUME);
            }

            @Override
            public void onActivityPrePaused(Activity activity) {
                dispatch(activity, LifecycleEvent.ON_PAUSE);
            }

            @Override
            public void onActivityPreStopped(Activity activity) {
                dispatch(activity, LifecycleEvent.ON_STOP);
            }

            @Override
            public void onActivityPreDestroyed(Activity activity) {
                dispatch(activity, LifecycleEvent.ON_DESTROY);
            }
        });
    }

    static void dispatch(Activity activity, LifecycleEvent event) {
        if (activity instanceof LifecycleOwner) {
            ((LifecycleOwner) activity).getLifecycle().handleLifecycleEvent(event);
        }
    }
}
