package unnamed;

/** Stand-in for Compose's OffsetMapping: the identity mapping between original and shown text offsets. */
public class OffsetMapping {
}
