package unnamed;

import android.view.View;

/** Stand-in for AndroidPrefetchScheduler, tied to a view. */
public class ViewPrefetchScheduler implements PrefetchScheduler {
    public final View view;

    public ViewPrefetchScheduler(View view) {
        this.view = view;
    }
}
