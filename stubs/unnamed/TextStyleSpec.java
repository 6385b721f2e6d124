package unnamed;

/** Stand-in for Compose's TextStyle under another name; the one class every text style is. */
public class TextStyleSpec extends TextAppearance {
    public TextStyleSpec(String name, float fontSize, Object fontWeight, long color) {
        super(name, fontSize, fontWeight, color);
    }
}
