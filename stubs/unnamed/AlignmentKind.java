package unnamed;

/** Stand-in for the alignment lambda given to Arrangement.spacedBy (kind 2: centred); held, not run. */
public class AlignmentKind {
    public final int kind;

    public AlignmentKind(int kind) {
        this.kind = kind;
    }
}
