package unnamed;

/** Stand-in for IntRange as the date picker's year range. */
public class YearSpan {
    public final int first;
    public final int last;

    public YearSpan(int first, int last) {
        this.first = first;
        this.last = last;
    }
}
