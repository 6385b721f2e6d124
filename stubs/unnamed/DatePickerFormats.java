package unnamed;

/** Stand-in for DisplayMode values. */
public class DatePickerFormats {
    public static final DatePickerFormat DEFAULT = new DatePickerFormat(0);
}
