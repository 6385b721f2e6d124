package unnamed;

import kotlinx.coroutines.CoroutineScope;

/** Stand-in for material3 Snackbar(snackbarData, ...) and rememberCoroutineScope, as some files name them. */
public class Coroutines {
    /** Snackbar(data, modifier, shape, colours...): the message, and its action as a button. */
    public static void renderPanel(PanelHeader data, Modifier2 modifier, PanelShape shape, long containerColor, long contentColor,
            long actionColor, long actionContentColor, long dismissActionContentColor, UiComposer composer, int changed) {
        // Only the message and an optional action button appear. The shape and every colour
        // argument are ignored, and no dismiss button is ever shown. material3's Snackbar draws
        // its container in the given shape and colours and can show a dismiss action.
        Node node = Nodes.begin(composer, "snackbar", modifier);
        Material.Text(composer, data.getMessage(), null);
        composer.startReplaceGroup(-1112047590);
        if (data.getActionLabel() != null) {
            Material.Button(composer, () -> {
                data.performAction();
                return kotlin.Unit.INSTANCE;
            }, null, true, (ComposableContent) c -> Material.Text(c, data.getActionLabel(), null));
        }
        composer.end(false);
        composer.end(true);
    }

    public static CompositionScope rememberScope(UiComposer composer) {
        return composer.scope;
    }

    /** coroutineScope(block), as DraggableState names it: the block runs in a child scope of the caller's. */
    @SuppressWarnings("unchecked")
    public static Object withScope(kotlin.jvm.functions.Function2 block, kotlin.coroutines.Continuation continuation) {
        return kotlinx.coroutines.CoroutineScopeKt.coroutineScope(block, continuation);
    }
}
