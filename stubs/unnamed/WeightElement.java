package unnamed;

/** Stand-in for the Row/Column weight modifier: sizes are not kept here, so it gives the node nothing. */
public class WeightElement extends ModifierElement {
    public final float weight;
    public final boolean fill;

    public WeightElement(float weight, boolean fill) {
        this.weight = weight;
        this.fill = fill;
    }

    @Override
    public void applyTo(Node node) {
    }
}
