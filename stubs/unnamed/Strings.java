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

    /** The composable string lookup as the task screens name it. */
    public static String translate(String key, Map args, UiComposer composer, int changed) {
        return StringResolver.resolve(key, args, composer, changed);
    }

    /** The app's string lookup as a composition local, in the composition's context. */
    public static final CompositionLocal LOCAL_TRANSLATOR = new CompositionLocal(
            composer -> new Translator(new StringResolver((android.content.Context) ((UiComposer) composer).consume(Locals.CONTEXT))));
}
