package unnamed;

/** Stand-in for a value class holding one packed long. */
public final class PackedLong {
    public final long packedValue;

    public PackedLong(long packedValue) {
        this.packedValue = packedValue;
    }
}
