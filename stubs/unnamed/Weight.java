package unnamed;

/** Stand-in for the Row/Column weight modifier under another name. */
public class Weight extends WeightElement {
    public Weight(float weight, boolean fill) {
        super(weight, fill);
    }
}
