package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Stand-in for Compose runtime composables (LaunchedEffect) and a toggle button, as some files name them. */
public class ComposeRuntime {
    public static void launchedEffect(Object key1, Object key2, Function2 block, UiComposer composer) {
        Effects.launched(key1, key2, block, composer);
    }

    /** IconToggleButton-like (modifier, onClick, enabled) with no content: a button named by its modifier's semantics. */
    public static void ToggleButton(Modifier2 modifier, Function0 onClick, boolean enabled, UiComposer composer, int changed) {
        Node node = Nodes.leaf(composer, "button", modifier);
        node.onClick = onClick;
        node.role = "button";
        node.enabled = enabled;
    }
}
