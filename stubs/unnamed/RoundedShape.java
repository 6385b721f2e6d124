package unnamed;

/** Stand-in for Compose's RoundedCornerShape / RectangleShape: held, not drawn. */
public class RoundedShape {
    public final float radius;

    public RoundedShape(float radius) {
        this.radius = radius;
    }
}
