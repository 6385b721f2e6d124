package unnamed;

import kotlin.jvm.functions.Function2;

/** Stand-in for Compose's inline composite-key-hash update, as the settings screen names it. */
public class Outlines {
    public static void setKeyHash(int hash, UiComposer composer, Function2 setter, UiComposer same) {
        Updater.setCompositeKeyHash(hash, composer, setter, same);
    }
}
