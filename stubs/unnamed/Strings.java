package unnamed;

import java.util.Map;
import kotlin.text.StringsKt;

/** Stand-in for Kotlin's string helpers and the composable string lookup (StringResolver.resolve). */
public class Strings {
    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static String stringResource(String key, Map args, UiComposer composer, int changed) {
        return StringResolver.resolve(key, args, composer, changed);
    }
}
