package unnamed;

/** Stand-in for DatePickerDefaults: the year range and the all-dates rule. */
public class PickerDefaults {
    public static final YearSpan YEAR_RANGE = new YearSpan(1900, 2100);
    public static final CacheLifecycle ALL_DATES = new CacheLifecycle();
}
