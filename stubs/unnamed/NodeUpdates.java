package unnamed;

/** Stand-in for Compose's Updater under another name. */
public class NodeUpdates extends Updater {
    public static void updateCompositeKeyHash(UiComposer composer) {
        apply(composer);
    }
}
