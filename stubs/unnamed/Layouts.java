package unnamed;

/** Stand-in for Box's measure policy (rememberBoxMeasurePolicy): held, not run. */
public class Layouts {
    public static Policy measurePolicy(Object alignment, boolean propagateMinConstraints) {
        return new Policy("box", null, alignment);
    }
}
