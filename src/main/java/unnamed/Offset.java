/*
 * Treats a long as a pair of 32-bit floats and does vector arithmetic on it, unpacking each
 * component, computing, then packing the raw bits back. The static methods work on raw longs. The
 * wrapper instance adds only equality, hashing and text.
 */
package unnamed;

public final class Offset {

    // x is stored as float bits in the high 32 bits, y in the low 32 bits.
    public final long packedValue;

    public Offset(long j) {
        this.packedValue = j;
    }

    /**
     * Subtracts component by component: (5, 7) minus (2, 3) gives (3, 4).
     */
    public static final long minus(long j, long j2) {
        float f = Float.intBitsToFloat((int) (j >> 32)) - Float.intBitsToFloat((int) (j2 >> 32));
        float f2 = Float.intBitsToFloat((int) (j & 4294967295L)) - Float.intBitsToFloat((int) (j2 & 4294967295L));
        return (((long) Float.floatToRawIntBits(f)) << 32) | (((long) Float.floatToRawIntBits(f2)) & 4294967295L);
    }

    /**
     * Adds component by component: (1, 2) plus (3, 4) gives (4, 6).
     */
    public static final long plus(long j, long j2) {
        float f = Float.intBitsToFloat((int) (j2 >> 32)) + Float.intBitsToFloat((int) (j >> 32));
        float f2 = Float.intBitsToFloat((int) (j2 & 4294967295L)) + Float.intBitsToFloat((int) (j & 4294967295L));
        return (((long) Float.floatToRawIntBits(f2)) & 4294967295L) | (((long) Float.floatToRawIntBits(f)) << 32);
    }

    /**
     * Scales both components by f: 0.5 times (2, 3) gives (1, 1.5).
     */
    public static final long times(float f, long j) {
        float f2 = Float.intBitsToFloat((int) (j >> 32)) * f;
        float f3 = Float.intBitsToFloat((int) (j & 4294967295L)) * f;
        return (((long) Float.floatToRawIntBits(f3)) & 4294967295L) | (((long) Float.floatToRawIntBits(f2)) << 32);
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof Offset) {
            return this.packedValue == ((Offset) other).packedValue;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long j = this.packedValue;
        // Folds the high 32 bits onto the low 32 bits with XOR.
        return (int) (j ^ (j >>> 32));
    }

    @Override
    public final String toString() {
        return describe(this.packedValue);
    }

    /**
     * Flag bit 1 keeps x from value, otherwise x is 0; flag bit 2 keeps y from value, otherwise y
     * comes from second. With flags 1, value (4, 9) and second 2, the result is (4, 2).
     */
    public static long pack(long value, float second, int flags) {
        float first = (flags & 1) != 0 ? Float.intBitsToFloat((int) (value >> 32)) : 0.0f;
        float second2 = (flags & 2) != 0 ? Float.intBitsToFloat((int) (value & 4294967295L)) : second;
        return ((long) Float.floatToRawIntBits(first)) << 32 | ((long) Float.floatToRawIntBits(second2)) & 4294967295L;
    }

    public static final boolean isSame(long j, long j2) {
        return j == j2;
    }

    public static final float getDistance(long j) {
        float fIntBitsToFloat = Float.intBitsToFloat((int) (j >> 32));
        float fIntBitsToFloat2 = Float.intBitsToFloat((int) (j & 4294967295L));
        // Euclidean length of the vector: (3, 4) gives 5.
        return (float) Math.sqrt((fIntBitsToFloat2 * fIntBitsToFloat2) + (fIntBitsToFloat * fIntBitsToFloat));
    }

    public static String describe(long j) {
        // Both sign bits are cleared before the comparison, so sign has no effect on the match.
        // Only a match prints Offset.Unspecified.
        if ((0x7fffffff7fffffffL & j) != 9205357640488583168L) {
            return "Offset(" + Preconditions.formatFloat(Float.intBitsToFloat((int) (j >> 32))) + ", " + Preconditions.formatFloat(Float.intBitsToFloat((int) (j & 4294967295L))) + ')';
        }
        return "Offset.Unspecified";
    }
}
