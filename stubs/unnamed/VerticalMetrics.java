package unnamed;

/** Stand-in for KeyboardOptions(capitalization, ..., imeAction) with its defaults mask: held; there is no keyboard here. */
public class VerticalMetrics {
    public final int capitalization;
    public final int defaults;

    public VerticalMetrics(int capitalization, int defaults) {
        this.capitalization = capitalization;
        this.defaults = defaults;
    }
}
