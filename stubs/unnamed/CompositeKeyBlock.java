package unnamed;

/** Stand-in for the composite-key-hash node setter's type. */
public interface CompositeKeyBlock extends Applier {
}
