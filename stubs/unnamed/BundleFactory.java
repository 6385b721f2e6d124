package unnamed;

import android.os.Bundle;

/** Stand-in for androidx.core's bundleOf(). */
public final class BundleFactory {
    public static Bundle bundleOf() {
        return new Bundle();
    }
}
