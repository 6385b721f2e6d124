package unnamed;

/** Stand-in for a value class packing two ints into a long (high and low 32 bits). */
public final class PackedPair {
    public final long packedValue;

    public PackedPair(long packedValue) {
        this.packedValue = packedValue;
    }
}
