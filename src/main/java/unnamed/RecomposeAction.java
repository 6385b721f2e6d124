/*
 * Re-invokes a captured content function with the captured flags. The low bit of the flags is set
 * and the result passed through updateChangedFlags. Both values of kind take identical paths.
 */
package unnamed;

import kotlin.Unit;

public final class RecomposeAction implements Applier {
    public final int kind;
    public final ContentFunction content;
    public final int flags;

    public RecomposeAction(ContentFunction contentFunction, int i, int i2) {
        this.kind = i2;
        this.content = contentFunction;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        int i2 = this.flags;
        ContentFunction contentFunction = this.content;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                CursorCloser.invokeContent(contentFunction, composer, CursorUtil.updateChangedFlags(i2 | 1));
                return unit;
            default:
                CursorCloser.invokeContent(contentFunction, composer, CursorUtil.updateChangedFlags(i2 | 1));
                return unit;
        }
    }
}
