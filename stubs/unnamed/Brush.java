package unnamed;

/** Stand-in for Compose's Brush (a solid colour or a gradient's stops): held, not drawn. */
public class Brush {
    public final long color;
    public final Object[] stops;

    public Brush(long color, Object[] stops) {
        this.color = color;
        this.stops = stops;
    }
}
