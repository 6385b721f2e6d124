package unnamed;

/** Stand-in for Compose's inline composite-key-hash update, as the Today screen names it. */
public class ComposeHelpers extends Updater {
}
