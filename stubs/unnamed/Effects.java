package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Stand-in for Compose's LaunchedEffect and DisposableEffect composables, keyed. */
public class Effects {
    public static void launched(Object key1, Object key2, Function2 block, UiComposer composer) {
        composer.startReplaceGroup(1179185413);
        boolean changed = composer.changed(key1) | composer.changed(key2);
        Object effect = composer.rememberedValue();
        if (changed || effect == ThemeDefaults.defaultSpacing) {
            composer.updateRememberedValue(new LaunchedEffect(composer.scope, block));
        }
        composer.end(false);
    }

    public static void disposable(Object key, Function1 effect, UiComposer composer) {
        composer.startReplaceGroup(-1371986847);
        boolean changed = composer.changed(key);
        Object value = composer.rememberedValue();
        if (changed || value == ThemeDefaults.defaultSpacing) {
            composer.updateRememberedValue(new DisposableEffect(effect));
        }
        composer.end(false);
    }
}
