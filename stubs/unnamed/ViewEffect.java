package unnamed;

import kotlinx.coroutines.CoroutineScope;

/** Stand-in for rememberCoroutineScope(): the composition's scope. */
public class ViewEffect {
    /**
     * Returns the composer's one shared scope, while Compose remembers a separate scope for each
     * call site.
     */
    public static CompositionScope rememberScope(UiComposer composer) {
        return composer.scope;
    }

    public static CompositionScope createScope(UiComposer composer) {
        return composer.scope;
    }
}
