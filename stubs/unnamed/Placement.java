package unnamed;

/** Stand-in for Compose's Alignment and Arrangement values: held by measure policies, not used, as nothing is laid out here. */
public final class Placement implements HorizontalAlignment, VerticalAlignment, BoxAlignment, AlignmentFunction, AlignmentKind,
        ArrangementAlignment, HorizontalArrangement, VerticalArrangement, SpacedArrangement {
    public final String name;

    public Placement(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
