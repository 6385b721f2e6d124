/*
 * Holds two colours as long values, fixed at construction and read through the public fields.
 */
package unnamed;

/** The colours of a sheet's text. */
public final class SheetColors {
    public final long primary;
    public final long secondary;

    public SheetColors(long primary, long secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
