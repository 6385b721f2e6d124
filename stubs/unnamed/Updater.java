package unnamed;

import java.util.Objects;
import kotlin.jvm.functions.Function2;

/** Stand-in for Compose's Updater: applies a setter to the node being composed (nodes are built again each pass, so always). */
public class Updater {
    public static void set(Function2 setter, UiComposer composer, Object value) {
        // Compose's set keeps the value in a slot and applies the setter only when it changed;
        // here no slot is used.
        setter.invoke(composer.currentNode(), value);
    }

    public static void update(Function2 setter, UiComposer composer, Object value) {
        set(setter, composer, value);
    }

    /** The composite key hash, remembered in the node group as Compose does, then stored on the node. */
    public static void setCompositeKeyHash(int hash, UiComposer composer, Function2 setter, UiComposer same) {
        if (composer.inserting || !Objects.equals(composer.rememberedValue(), hash)) {
            composer.updateRememberedValue(hash);
        }
        set(setter, composer, hash);
    }

    /** Compose checks here that the node is not deactivated; nodes of this stand-in always are live. */
    public static void apply(UiComposer composer) {
    }
}
