/*
 * Renders one of three composable bodies for a fixed label, chosen by kind. Kinds 0 and 1 put a
 * LabelContent built from the label inside a SlotBar, and differ only in the LabelContent variant
 * and the lambda key. Any other kind draws the label directly as TextLabel text. Each branch skips
 * its work when the composer reports nothing to execute.
 */
package unnamed;

import kotlin.Unit;

public final class ContentSlot implements TriCallback {
    public final int kind;
    public final String label;

    public ContentSlot(String label, int kind) {
        this.kind = kind;
        this.label = label;
    }

    @Override
    public final Object invoke(Object box, Object object, Object number) {
        int i = this.kind;
        String str = this.label;
        kotlin.Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0: {
                SlotScope scope = (SlotScope) box;
                UiComposer composer = (UiComposer) object;
                int flags = ((Number) number).intValue();
                // When neither bit 2 nor bit 4 is set, the scope's change state is worked out
                // here. It uses changedInstance if bit 8 is set and changed otherwise, then adds 4
                // when the scope changed and 2 when it did not.
                if ((flags & 6) == 0) {
                    flags |= !((flags & 8) == 0 ? composer.changed(scope) : composer.changedInstance(scope)) ? 2 : 4;
                }
                // The second argument is false only when the bits under mask 0x13 read exactly 18,
                // with bits 2 and 16 set and bit 1 clear. Flags 18 and 50 are examples.
                if (composer.shouldExecute(flags & 1, (flags & 0x13) != 18)) {
                    // Only the scope bits under mask 0xE are passed on, combined with 0x30000000.
                    SlotBar.show(scope, null, 0F, null, 0L, 0L, Defaults.composableLambda(1905952188, new LabelContent(str, 1), composer), composer, flags & 0xE | 0x30000000);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                SlotScope scope = (SlotScope) box;
                UiComposer composer = (UiComposer) object;
                int flags = ((Number) number).intValue();
                if ((flags & 6) == 0) {
                    flags |= !((flags & 8) == 0 ? composer.changed(scope) : composer.changedInstance(scope)) ? 2 : 4;
                }
                if (composer.shouldExecute(flags & 1, (flags & 0x13) != 18)) {
                    SlotBar.show(scope, null, 0F, null, 0L, 0L, Defaults.composableLambda(-999924215, new LabelContent(str, 2), composer), composer, flags & 0xE | 0x30000000);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                LabelScope labelScope = (LabelScope) box;
                UiComposer composer = (UiComposer) object;
                int flags = ((Number) number).intValue();
                if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                    TextLabel.draw(this.label, null, 0L, 0L, 0L, null,
                            0L, 0, false, 0, 0, null, composer, 0, 0, 0x3FFFE);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
