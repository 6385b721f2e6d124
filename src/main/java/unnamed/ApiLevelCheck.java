package unnamed;

import android.os.Build;

/** Internal class for API Level checks. */
public abstract class ApiLevelCheck {
    /**
     * Read once at class load, since the SDK level cannot change while the process runs.
     */
    public static final boolean supportsApi34 = Build.VERSION.SDK_INT >= 34;
}
