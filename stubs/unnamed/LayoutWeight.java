package unnamed;

/** Stand-in for the Row/Column weight modifier under another name. */
public class LayoutWeight extends WeightElement {
    public LayoutWeight(float weight, boolean fill) {
        super(weight, fill);
    }
}
