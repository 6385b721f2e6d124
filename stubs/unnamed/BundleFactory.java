package unnamed;

import android.os.Bundle;

/**
 * Stand-in for Compose's navigation-bar inset modifier and the unspecified colour, as some files
 * name them, and for androidx.core's bundleOf().
 */
public class BundleFactory {
    public static final long defaultColor = ColorUtils.UNSPECIFIED;

    public static UiModifier withInsets(Modifier2 modifier) {
        // The modifier comes back unchanged, while Compose's navigation-bar modifier adds the
        // inset padding.
        return (UiModifier) modifier;
    }

    public static Bundle bundleOf() {
        return new Bundle();
    }
}
