package unnamed;

/** Stand-in for RoundedCornerShape(radius). */
public class CornerShapes {
    public static RoundedShape rounded(float radius) {
        return new RoundedShape(radius);
    }
}
