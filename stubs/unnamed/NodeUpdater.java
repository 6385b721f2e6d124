package unnamed;

/** Stand-in for Compose's Updater under another name. */
public class NodeUpdater extends Updater {
    public static void updateKeyHash(UiComposer composer) {
        apply(composer);
    }

    public static void commit(UiComposer composer) {
        apply(composer);
    }

    public static void reconcileKeyHash(UiComposer composer) {
        apply(composer);
    }

    public static void reconcile(UiComposer composer) {
        apply(composer);
    }
}
