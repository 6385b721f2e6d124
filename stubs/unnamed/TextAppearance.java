package unnamed;

/** Stand-in for Compose's TextStyle under another name. */
public class TextAppearance extends TextStyle {
    public TextAppearance(String name, float fontSize, Object fontWeight, long color) {
        super(name, fontSize, fontWeight, color);
    }
}
