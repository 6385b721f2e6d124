/*
 * Applies an int-to-int callback to the low 32 bits of a PackedPair's value and repacks the
 * result; the variant picks the output type.
 */
package unnamed;

public final class LongIndexMapper extends LambdaBase implements Callback {

    public final int variant;

    public final Callback mapper;

    public LongIndexMapper(Callback callback, int i) {
        super(1);
        this.variant = i;
        this.mapper = callback;
    }

    @Override
    public final Object call(Object obj) {
        switch (this.variant) {
            // Variants 0 and 1 map the low 32 bits and keep the high 32 bits; the others keep only the mapped low bits.
            case 0:
                long j = ((PackedPair) obj).packedValue;
                // Masking the mapped int with 4294967295L stops a negative result from
                // sign-extending into the high half. For example, packed 0x0000000500000003 with a
                // mapper that adds 1 gives 0x0000000500000004.
                return new PackedPair((((long) ((Number) this.mapper.call(Integer.valueOf((int) (j & 4294967295L)))).intValue()) & 4294967295L) | (((long) Integer.valueOf((int) (j >> 32)).intValue()) << 32));
            case 1:
                long j2 = ((PackedPair) obj).packedValue;
                return new PackedPair((((long) ((Number) this.mapper.call(Integer.valueOf((int) (j2 & 4294967295L)))).intValue()) & 4294967295L) | (((long) Integer.valueOf((int) (j2 >> 32)).intValue()) << 32));
            case 2:
                // Only the mapped low bits go into the PackedLong, so a mapped -1 becomes
                // 4294967295 and never a negative long.
                return new PackedLong(((long) ((Number) this.mapper.call(Integer.valueOf((int) (((PackedPair) obj).packedValue & 4294967295L)))).intValue()) & 4294967295L);
            default:
                return new PackedLong(((long) ((Number) this.mapper.call(Integer.valueOf((int) (((PackedPair) obj).packedValue & 4294967295L)))).intValue()) & 4294967295L);
        }
    }
}
