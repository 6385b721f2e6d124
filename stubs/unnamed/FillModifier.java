package unnamed;

/** Stand-in for Compose's fillMaxWidth/fillMaxSize modifiers: sizes are not kept here, so they give the node nothing. */
public class FillModifier extends ModifierElement {
    public final String kind;

    public FillModifier(String kind) {
        this.kind = kind;
    }

    @Override
    public void applyTo(Node node) {
    }
}
