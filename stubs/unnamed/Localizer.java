package unnamed;

import java.util.Map;

/** Stand-in for the composable string lookup (StringResolver.resolve) as the easy-day sheet names it. */
public class Localizer {
    public static String text(String key, Map args, UiComposer composer, int changed) {
        return StringResolver.resolve(key, args, composer, changed);
    }
}
