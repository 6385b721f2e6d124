/*
 * Hooks activity creation so that each newly created activity is handed to ReportInjector.inject;
 * the saved bundle is ignored.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

public final class ActivityCallbacks extends EmptyActivityCallbacks {
    @Override
    public void onActivityCreated(final Activity activity, final Bundle bundle) {
        final int reportFlags = ReportHost.flags;
        ReportInjector.inject(activity);
    }
}
