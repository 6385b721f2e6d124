/*
 * Places a box of one packed size inside a larger packed space: each bias scales half the free
 * room, so -1 gives offset 0, 0 centres the box and 1 puts it flush at the far edge. The
 * horizontal bias is mirrored for any non-Ltr direction, and equality and hashing use both biases.
 */
package unnamed;

public final class BiasAlignment implements Alignment {
    public final float horizontalBias;
    public final float verticalBias;

    public BiasAlignment(float horizontalBias, float verticalBias) {
        this.horizontalBias = horizontalBias;
        this.verticalBias = verticalBias;
    }

    @Override
    public final long align(long size, long space, LayoutDirection layoutDirection) {
        // Sizes are packed as width in the high 32 bits, height in the low 32 bits.
        float centerY = ((int) (space & 0xffffffffL) - (int) (size & 0xffffffffL)) / 2.0F;
        LayoutDirection ltr = LayoutDirection.Ltr;
        float bias = this.horizontalBias;
        if (layoutDirection != ltr) {
            bias *= -1.0F;
        }
        // Example: width 40 in a space of 100 leaves 60, half is 30; bias 0 gives 30, bias 1 gives
        // 60.
        float x = (bias + 1.0F) * (((int) (space >> 32) - (int) (size >> 32)) / 2.0F);
        float y = (1.0F + this.verticalBias) * centerY;
        int roundedX = Math.round(x);
        // The mask stops a negative rounded y from sign-extending into the x half.
        return Math.round(y) & 0xffffffffL | (long) roundedX << 32;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BiasAlignment)) {
            return false;
        }
        BiasAlignment biasAlignment = (BiasAlignment) obj;
        // Float.compare, unlike ==, counts NaN equal to itself and 0.0 unequal to -0.0, which
        // matches Float.hashCode.
        if (Float.compare(this.horizontalBias, biasAlignment.horizontalBias) != 0) {
            return false;
        }
        return Float.compare(this.verticalBias, biasAlignment.verticalBias) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.verticalBias) + (Float.hashCode(this.horizontalBias) * 31);
    }

    @Override
    public final String toString() {
        return "BiasAlignment(horizontalBias=" + this.horizontalBias + ", verticalBias=" + this.verticalBias + ')';
    }
}
