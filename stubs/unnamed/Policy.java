package unnamed;

import java.util.List;

/**
 * Stand-in for Compose's measure policies (row, column, box, layout): held on the node with what it was
 * made from, not run. Measuring gives the smallest size the constraints allow, since nothing is laid out here.
 */
public final class Policy implements RowMeasurePolicy, ColumnMeasurePolicy, BoxMeasurePolicy, LayoutPolicy, MeasurePolicy,
        RowPolicy, ColumnPolicy, BoxPolicy, SlotPolicy {
    public final String kind;
    public final Object arrangement;
    public final Object alignment;

    public Policy(String kind, Object arrangement, Object alignment) {
        this.kind = kind;
        this.arrangement = arrangement;
        this.alignment = alignment;
    }

    @Override
    public LayoutResult measure(MeasureContext scope, List measurables, long constraints) {
        int width = ConstraintsFactory.minWidth(constraints);
        int height = ConstraintsFactory.minHeight(constraints);
        return new LayoutResult() {
            @Override
            public int getWidth() {
                return width;
            }

            @Override
            public int getHeight() {
                return height;
            }
        };
    }
}
