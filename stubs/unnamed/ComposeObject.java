package unnamed;

/** Stand-in: the base type of the composer's slot sentinel (also named BrushFactory, whose verticalGradient it shares). */
public class ComposeObject implements BrushFactory {
    public static Brush verticalGradient(Object... stops) {
        return BrushFactory.verticalGradient(stops);
    }
}
