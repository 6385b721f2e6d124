// Stand-in for androidx.activity.ComponentActivity (activity 1.x, not on Maven Central): an Activity that owns an
// ActivityResultRegistry and hands it the answers to the requests it launched (permission requests only).
package androidx.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

public class ComponentActivity extends Activity {
    private final ActivityResultRegistry activityResultRegistry = new ActivityResultRegistry() {
        @Override
        public <I, O> void onLaunch(int requestCode, ActivityResultContract<I, O> contract, I input) {
            ActivityResultContract.SynchronousResult<O> synchronous = contract.getSynchronousResult(ComponentActivity.this, input);
            if (synchronous != null) {
                // Already known (a permission held already): answered on the main thread, as the library does.
                new Handler(Looper.getMainLooper()).post(() -> dispatchResult(requestCode, synchronous.getValue()));
                return;
            }
            Intent intent = contract.createIntent(ComponentActivity.this, input);
            // Every contract without a synchronous result is handled as a permission request here,
            // unlike the library, which also starts activities and intent senders for other
            // contracts.
            requestPermissions(intent.getStringArrayExtra(ActivityResultContracts.RequestMultiplePermissions.EXTRA_PERMISSIONS), requestCode);
        }
    };

    public final ActivityResultRegistry getActivityResultRegistry() {
        return activityResultRegistry;
    }

    /** The system's answer to a permission request goes to the registry's callback for that request. */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intent data = new Intent()
                .putExtra(ActivityResultContracts.RequestMultiplePermissions.EXTRA_PERMISSIONS, permissions)
                .putExtra(ActivityResultContracts.RequestMultiplePermissions.EXTRA_PERMISSION_GRANT_RESULTS, grantResults);
        activityResultRegistry.dispatchResult(requestCode, Activity.RESULT_OK, data);
    }
}
