/*
 * Captures a panel's arguments so composition can run the panel again. invoke passes them
 * unchanged to renderPanel, along with flags recomputed from the captured ones.
 */
package unnamed;

import kotlin.Unit;

public final class PanelLambda implements Applier {
    public final long borderColor;
    public final long color;
    public final long contentColor;
    public final long elevation;
    public final PanelHeader header;
    public final int flags;
    public final PanelShape shape;
    public final long padding;
    public final Modifier2 style;

    public PanelLambda(PanelHeader panelHeader, Modifier2 modifier2, PanelShape panelShape, long j, long j2, long j3, long j4, long j5, int i) {
        this.header = panelHeader;
        this.style = modifier2;
        this.shape = panelShape;
        this.color = j;
        this.contentColor = j2;
        this.borderColor = j3;
        this.padding = j4;
        this.elevation = j5;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The low bit is forced on before the flags pass through updateChangedFlags; for example,
        // captured flags 6 go in as 7.
        int updateChangedFlags = CursorUtil.updateChangedFlags(this.flags | 1);
        Unit unit = Unit.INSTANCE;
        // The second invoke argument is only cast to Integer and never used; a non-Integer value
        // makes the cast throw.
        Coroutines.renderPanel(this.header, this.style, this.shape, this.color, this.contentColor, this.borderColor, this.padding, this.elevation, composer, updateChangedFlags);
        return unit;
    }
}
