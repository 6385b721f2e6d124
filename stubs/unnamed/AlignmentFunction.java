package unnamed;

/** Stand-in for the alignment lambda given to Arrangement.spacedBy (kind 2: centred); held, not run. */
public class AlignmentFunction {
    public final int kind;

    public AlignmentFunction(int kind) {
        this.kind = kind;
    }
}
