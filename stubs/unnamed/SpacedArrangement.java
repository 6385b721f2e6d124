package unnamed;

/** Stand-in for Arrangement.spacedBy(space, alignment): held by measure policies, not used, as nothing is laid out here. */
public class SpacedArrangement implements HorizontalArrangement, VerticalArrangement {
    public final float space;
    public final Object alignment;

    public SpacedArrangement(float space, Object alignment) {
        this.space = space;
        this.alignment = alignment;
    }
}
