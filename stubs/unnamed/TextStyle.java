package unnamed;

/** Stand-in for Compose's TextStyle under another name. */
public class TextStyle extends TextStyleDefault {
    public TextStyle(String name, float fontSize, Object fontWeight, long color) {
        super(name, fontSize, fontWeight, color);
    }
}
