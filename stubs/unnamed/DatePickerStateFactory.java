package unnamed;

import java.util.Locale;
import kotlin.jvm.functions.Function0;

/** Stand-in for rememberDatePickerState's init lambda: makes the state. */
public class DatePickerStateFactory implements Function0 {
    final Long selectedDateMillis;
    final Long displayedMonthMillis;
    final YearSpan yearRange;
    final SelectableDates selectableDates;
    final Locale locale;

    /**
     * The kind argument is dropped, whereas material3's DatePickerState also takes an initial
     * display mode.
     */
    public DatePickerStateFactory(Long selectedDateMillis, Long displayedMonthMillis, YearSpan yearRange, SelectableDates selectableDates,
            Locale locale, int kind) {
        this.selectedDateMillis = selectedDateMillis;
        this.displayedMonthMillis = displayedMonthMillis;
        this.yearRange = yearRange;
        this.selectableDates = selectableDates;
        this.locale = locale;
    }

    @Override
    public Object invoke() {
        return new DatePickerState(selectedDateMillis, displayedMonthMillis, yearRange, selectableDates, locale);
    }
}
