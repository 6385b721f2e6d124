package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.ContextWrapper;
import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import java.util.UUID;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in for activity-compose's rememberLauncherForActivityResult(RequestPermission()) as the settings screen
 * uses it: registered with the activity's result registry while remembered, it asks for the notification
 * permission; the answer goes to the latest onResult.
 */
public final class PermissionLauncher implements Action, RememberObserver {
    final ComponentActivity activity;
    Function1 onResult;
    ActivityResultLauncher<String> launcher;

    PermissionLauncher(ComponentActivity activity, Function1 onResult) {
        this.activity = activity;
        this.onResult = onResult;
    }

    public static PermissionLauncher remember(Function1 onResult, UiComposer composer) {
        composer.startReplaceGroup(-1672765924);
        Object remembered = composer.rememberedValue();
        if (remembered == ThemeDefaults.defaultSpacing) {
            remembered = new PermissionLauncher(owner((Context) composer.consume(Locals.CONTEXT)), onResult);
            composer.updateRememberedValue(remembered);
        }
        PermissionLauncher launcher = (PermissionLauncher) remembered;
        launcher.onResult = onResult;
        composer.end(false);
        return launcher;
    }

    /** The activity whose registry takes the request (LocalActivityResultRegistryOwner). */
    static ComponentActivity owner(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof ComponentActivity) {
                return (ComponentActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        throw new IllegalStateException("No ActivityResultRegistryOwner was provided via LocalActivityResultRegistryOwner");
    }

    @Override
    public void onRemembered() {
        // The key is a new random UUID each time the launcher is remembered. activity-compose
        // keeps the key with rememberSaveable, so a result can still reach the launcher after the
        // activity is recreated.
        launcher = activity.getActivityResultRegistry().register(UUID.randomUUID().toString(),
                new ActivityResultContracts.RequestPermission(), granted -> onResult.invoke(granted));
    }

    @Override
    public void onForgotten() {
        launcher.unregister();
    }

    @Override
    public Object invoke() {
        if (launcher == null) {
            throw new IllegalStateException("Launcher has not been initialized");
        }
        launcher.launch(Manifest.permission.POST_NOTIFICATIONS);
        return kotlin.Unit.INSTANCE;
    }
}
