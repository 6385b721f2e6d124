/*
 * Adapts a two-argument apply call into one of two composable calls, a toggle button or
 * Pairs.show, and forwards the stored arguments. The composer arrives as the first argument; the
 * second is unboxed as an Integer and otherwise ignored.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ComposeActionWrapper implements Applier {

    /**
     * 0 calls the toggle button with a Modifier and a Function0; 1 calls Pairs.show with a
     * Selection and an ItemState.
     */
    public final int variant;

    public final boolean enabled;

    public final int changedFlags;

    public final Object first;

    public final Object second;

    public ComposeActionWrapper(boolean z, Selection selection, ItemState itemState, int i) {
        this.variant = 1;
        this.enabled = z;
        this.first = selection;
        this.second = itemState;
        this.changedFlags = i;
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer table = (Composer) obj;
                ((Integer) obj2).intValue();
                // The low bit of the stored changed flags is set before
                // CursorUtil.updateChangedFlags processes them, so the callee gets the caller's
                // flags with that bit forced on.
                ComposeRuntime.ToggleButton((Modifier) this.first, (Function0) this.second, this.enabled, table, CursorUtil.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            default:
                Composer table2 = (Composer) obj;
                ((Integer) obj2).intValue();
                Pairs.show(this.enabled, (Selection) this.first, (ItemState) this.second, table2, CursorUtil.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }

    public ComposeActionWrapper(Modifier modifier, Function0 function0, boolean z, int i) {
        this.variant = 0;
        this.first = modifier;
        this.second = function0;
        this.enabled = z;
        this.changedFlags = i;
    }
}
