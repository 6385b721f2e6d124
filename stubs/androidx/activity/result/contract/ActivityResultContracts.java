// Stand-in for androidx.activity.result.contract.ActivityResultContracts (RequestPermission only).
package androidx.activity.result.contract;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

public final class ActivityResultContracts {
    /**
     * Holds only the names, while the androidx class is also a contract from a permission array to
     * a grant map.
     */
    public static final class RequestMultiplePermissions {
        public static final String ACTION_REQUEST_PERMISSIONS = "androidx.activity.result.contract.action.REQUEST_PERMISSIONS";
        public static final String EXTRA_PERMISSIONS = "androidx.activity.result.contract.extra.PERMISSIONS";
        public static final String EXTRA_PERMISSION_GRANT_RESULTS = "androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS";
    }

    /** Asks for one permission; the answer is whether it is granted. */
    public static final class RequestPermission extends ActivityResultContract<String, Boolean> {
        @Override
        public Intent createIntent(Context context, String input) {
            return new Intent(RequestMultiplePermissions.ACTION_REQUEST_PERMISSIONS)
                    .putExtra(RequestMultiplePermissions.EXTRA_PERMISSIONS, new String[] {input});
        }

        @Override
        public Boolean parseResult(int resultCode, Intent intent) {
            if (intent == null || resultCode != Activity.RESULT_OK) {
                return false;
            }
            int[] results = intent.getIntArrayExtra(RequestMultiplePermissions.EXTRA_PERMISSION_GRANT_RESULTS);
            if (results == null) {
                return false;
            }
            for (int result : results) {
                if (result == PackageManager.PERMISSION_GRANTED) {
                    return true;
                }
            }
            return false;
        }

        /** A permission already held needs no asking (ContextCompat.checkSelfPermission's rule). */
        @Override
        public SynchronousResult<Boolean> getSynchronousResult(Context context, String input) {
            return granted(context, input) ? new SynchronousResult<>(true) : null;
        }

        private static boolean granted(Context context, String permission) {
            // Before Android 13 there is no notification permission: notifications are allowed unless turned off.
            if (Manifest.permission.POST_NOTIFICATIONS.equals(permission) && Build.VERSION.SDK_INT < 33) {
                // ContextCompat goes through NotificationManagerCompat here, but this calls
                // NotificationManager.areNotificationsEnabled directly, which exists only from API
                // 24.
                return context.getSystemService(NotificationManager.class).areNotificationsEnabled();
            }
            return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        }
    }
}
