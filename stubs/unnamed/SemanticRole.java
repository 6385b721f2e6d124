package unnamed;

/** Stand-in for Compose's semantics Role under another name. */
public class SemanticRole extends Role {
    public SemanticRole(int value) {
        super(value);
    }
}
