/*
 * Byte string that views one whole array. size, byteAt, copyTo, hashing and writing all index from
 * position zero. substring returns a SubArrayByteString window over the same array, or the shared
 * EMPTY for a zero length. contentEquals compares directly against the two array-backed kinds and
 * hands any other kind back to that string's own contentEquals.
 */
package unnamed;

import java.util.Arrays;

/** Byte string backed by a whole array. */
public final class ArrayByteString extends ByteString {
    public final byte[] bytes;

    public ArrayByteString(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public final void copyTo(int length, byte[] target) {
        // Copies the first length bytes into the start of target. System.arraycopy throws
        // IndexOutOfBoundsException if length is larger than either array.
        System.arraycopy(this.bytes, 0, target, 0, length);
    }

    @Override
    public final boolean contentEquals(ByteString other) {
        boolean sameType = other instanceof ArrayByteString;
        byte[] bytes = this.bytes;
        if (sameType) {
            // With the same type, Arrays.equals compares the whole arrays, so arrays of different
            // lengths are never equal.
            return Arrays.equals(bytes, ((ArrayByteString) other).bytes);
        }
        if (other instanceof SubArrayByteString) {
            int length = bytes.length;
            SubArrayByteString sub = (SubArrayByteString) other;
            int otherSize = sub.size;
            if (length > otherSize) {
                throw new IllegalArgumentException("Length too large: " + length + bytes.length);
            }
            if (length > otherSize) {
                throw new IllegalArgumentException("Ran off end of other: 0, " + length + ", " + otherSize);
            }
            if (other instanceof ArrayByteString) {
                return ByteString.rangeEquals(bytes, 0, ((ArrayByteString) other).bytes, 0, length);
            }
            // Compares this whole array with the other string's array from its offset onward, over
            // this array's length.
            return ByteString.rangeEquals(bytes, 0, sub.bytes, sub.offset, length);
        }
        // Any other kind is asked to compare itself against this, so the check runs in the reverse
        // direction.
        return other.contentEquals(this);
    }

    @Override
    public final byte byteAt(int index) {
        return this.bytes[index];
    }

    @Override
    public final int partialHash(int hash, int length) {
        // Continues the running hash from the given seed over the first length bytes of the array.
        return Utf8Helper.hash(hash, this.bytes, 0, length);
    }

    @Override
    public final ByteString substring(int begin, int end) {
        byte[] bytes = this.bytes;
        // The window starts at begin and spans the length that checkRange returns. A zero length
        // gives EMPTY instead of a new view.
        int length = ByteString.checkRange(begin, end, bytes.length);
        if (length == 0) {
            return ByteString.EMPTY;
        }
        return new SubArrayByteString(bytes, begin, length);
    }

    @Override
    public final void writeTo(ByteOutput output) {
        byte[] bytes = this.bytes;
        // Writes the whole array to output in a single call.
        output.write(bytes, 0, bytes.length);
    }

    @Override
    public final int size() {
        return bytes.length;
    }
}
