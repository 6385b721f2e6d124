package unnamed;

/** Stand-in for Compose's BorderStroke: width and brush, held, not drawn. */
public class StrokeSpec {
    public final float width;
    public final Brush brush;

    public StrokeSpec(float width, Brush brush) {
        this.width = width;
        this.brush = brush;
    }
}
