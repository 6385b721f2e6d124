package unnamed;

/** Stand-in for SolidColor(color), a brush of one colour. */
public class BorderStrokeHolder extends Brush {
    public BorderStrokeHolder(long color) {
        super(color, null);
    }
}
