package unnamed;

import java.util.Locale;

/** Stand-in for material3 DatePickerState: the selected date (UTC millis or null), the month shown, the year range and rule. */
public class DatePickerState {
    public final MutableState selectedDateMillis;
    public final MutableState displayedMonthMillis;
    public final YearSpan yearRange;
    public final MutableState selectableDates;
    public final Locale locale;

    public DatePickerState(Long selectedDateMillis, Long displayedMonthMillis, YearSpan yearRange, SelectableDates selectableDates, Locale locale) {
        this.selectedDateMillis = new MutableState(selectedDateMillis);
        this.displayedMonthMillis = new MutableState(displayedMonthMillis != null ? displayedMonthMillis : selectedDateMillis);
        this.yearRange = yearRange;
        this.selectableDates = new MutableState(selectableDates);
        this.locale = locale;
    }

    public Long getSelectedDateMillis() {
        return (Long) selectedDateMillis.getValue();
    }

    public void setSelectedDateMillis(Long millis) {
        // The millis are stored exactly as given. material3's DatePickerState moves them to the
        // start of the UTC day and throws if the year is outside yearRange.
        selectedDateMillis.setValue(millis);
    }
}
