package unnamed;

import java.util.Arrays;

/**
 * Stand-in for merged two-argument lambdas: node setters (NodeSetter) and kind 15, the date picker state's
 * Saver save (selected date, displayed month, year range).
 */
public class BiLambda implements Applier {
    public final int kind;

    public BiLambda(int kind, byte unused) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object saverScope, Object value) {
        DatePickerState state = (DatePickerState) value;
        return Arrays.asList(state.getSelectedDateMillis(), state.displayedMonthMillis.getValue(), state.yearRange.first, state.yearRange.last);
    }
}
