package unnamed;

/** Stand-in for RoundedCornerShape(radius) under another name. */
public class ShapeFactory extends CornerShapes {
}
