package unnamed;

/** Stand-in for Compose's Color(long) and BorderStroke(width, color), as the onboarding screens name them. */
public class Materials {
    public static long color(long argb) {
        return ColorUtils.toColor(argb);
    }

    public static StrokeSpec borderStroke(float width, long color) {
        return new StrokeSpec(width, new BorderStrokeHolder(color));
    }
}
