/*
 * Lets layouts that implement only measure answer the four intrinsic size queries. Each default
 * copies the children, in order, into a presized list of IntrinsicChild wrappers. It then measures
 * them in an IntrinsicMeasureContext that carries the caller's layout direction and returns one
 * dimension of the LayoutResult.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The default implementations run measure with children wrapped for min or max intrinsic
 * width or height and read the matching dimension of the result.
 */
public interface IntrinsicMeasurePolicy {
    /**
     * This is the only abstract method, and every intrinsic default funnels through it, so it must
     * accept the wrapped children.
     */
    LayoutResult measure(MeasureContext scope, List measurables, long constraints);

    default int maxIntrinsicWidth(IntrinsicContext context, List list, int i) {
        ArrayList arrayList = new ArrayList(list.size());
        int size = list.size();
        for (int i2 = 0; i2 < size; i2++) {
            arrayList.add(new IntrinsicChild((LayoutChild) list.get(i2), MinMax.Max, WidthHeight.Width, 0));
        }
        // The width queries pass i as the fourth constraints argument with mask 7 and return the
        // result's width.
        return measure(new IntrinsicMeasureContext(context, context.getLayoutDirection()), arrayList, ConstraintsFactory.create(0, 0, 0, i, 7)).getWidth();
    }

    default int minIntrinsicHeight(IntrinsicContext context, List list, int i) {
        ArrayList arrayList = new ArrayList(list.size());
        int size = list.size();
        for (int i2 = 0; i2 < size; i2++) {
            arrayList.add(new IntrinsicChild((LayoutChild) list.get(i2), MinMax.Min, WidthHeight.Height, 0));
        }
        // The height queries pass i as the second constraints argument with mask 13 and return the
        // result's height.
        return measure(new IntrinsicMeasureContext(context, context.getLayoutDirection()), arrayList, ConstraintsFactory.create(0, i, 0, 0, 13)).getHeight();
    }

    default int maxIntrinsicHeight(IntrinsicContext context, List list, int i) {
        ArrayList arrayList = new ArrayList(list.size());
        int size = list.size();
        for (int i2 = 0; i2 < size; i2++) {
            arrayList.add(new IntrinsicChild((LayoutChild) list.get(i2), MinMax.Max, WidthHeight.Height, 0));
        }
        return measure(new IntrinsicMeasureContext(context, context.getLayoutDirection()), arrayList, ConstraintsFactory.create(0, i, 0, 0, 13)).getHeight();
    }

    default int minIntrinsicWidth(IntrinsicContext context, List list, int i) {
        ArrayList arrayList = new ArrayList(list.size());
        int size = list.size();
        for (int i2 = 0; i2 < size; i2++) {
            arrayList.add(new IntrinsicChild((LayoutChild) list.get(i2), MinMax.Min, WidthHeight.Width, 0));
        }
        return measure(new IntrinsicMeasureContext(context, context.getLayoutDirection()), arrayList, ConstraintsFactory.create(0, 0, 0, i, 7)).getWidth();
    }
}
