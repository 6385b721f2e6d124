package unnamed;

/** Stand-in for material3 SelectableDates: which dates and years may be picked (here all). */
public class SelectableDates {
    public boolean isSelectableDate(long utcTimeMillis) {
        return true;
    }

    public boolean isSelectableYear(int year) {
        return true;
    }
}
