package unnamed;

/** Stand-in for the Row/Column weight modifier under another name. */
public class WeightModifier extends WeightElement {
    public WeightModifier(float weight, boolean fill) {
        super(weight, fill);
    }
}
