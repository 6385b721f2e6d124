package unnamed;

/** Stand-in for Compose's Color as a value under another name. */
public class ColorValue extends Color {
    public ColorValue(long value) {
        super(value);
    }
}
