package unnamed;

/** Stand-in for Compose's OffsetMapping: the identity mapping between original and shown text offsets. */
public class OffsetMapping {
    public int originalToTransformed(int offset) {
        return offset;
    }

    public int transformedToOriginal(int offset) {
        return offset;
    }
}
