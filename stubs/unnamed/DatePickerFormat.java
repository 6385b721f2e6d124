package unnamed;

/** Stand-in for material3 DisplayMode (picker or input). */
public class DatePickerFormat {
    /**
     * With no equals, two instances holding the same value stay unequal, unlike DisplayMode's
     * equality by value.
     */
    public final int value;

    public DatePickerFormat(int value) {
        this.value = value;
    }
}
