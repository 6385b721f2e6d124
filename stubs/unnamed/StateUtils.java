package unnamed;

import kotlin.jvm.functions.Function0;

/** Stand-in for Compose's collectAsState, rememberSaveable and SnackbarHost, as the task screens name them. */
public class StateUtils extends Flows {
    /**
     * This stub ignores saver, which Compose's rememberSaveable uses to save and restore the
     * value.
     */
    public static <T> T rememberSaveable(Object[] inputs, Object saver, Function0 init, UiComposer composer, int changed) {
        return rememberSaveable(inputs, init, composer);
    }

    /** SnackbarHost(state): shows the current snackbar, if any. */
    public static void snackbarHost(SnackbarState state, Modifier2 modifier, Object snackbar, UiComposer composer, int changed) {
        SnackbarState.Message message = (SnackbarState.Message) state.current.getValue();
        composer.startReplaceGroup(1470427393);
        if (message != null) {
            Coroutines.renderPanel(message, modifier, null, 0L, 0L, 0L, 0L, 0L, composer, 0);
        }
        composer.end(false);
    }
}
