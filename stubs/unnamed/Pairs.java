/*
 * show draws nothing, unlike Compose's TextFieldSelectionHandle.
 */
package unnamed;

import kotlin.Pair;

/** Joins the renamed pair builder to Kotlin's Pair. */
public final class Pairs {
    public static Pair of(Object first, Object second) {
        return new Pair(first, second);
    }

    /** TextFieldSelectionHandle(isStartHandle, direction, manager): a drawn handle, nothing a person reads here. */
    public static void show(boolean isStartHandle, Selection direction, ItemState manager, UiComposer composer, int changed) {
    }
}
