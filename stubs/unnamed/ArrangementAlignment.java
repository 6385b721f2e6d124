package unnamed;

/** Stand-in for the alignment lambda given to Arrangement.spacedBy (kind 2: centred); held, not run. */
public class ArrangementAlignment {
    public final int kind;

    public ArrangementAlignment(int kind) {
        this.kind = kind;
    }
}
