package unnamed;

/**
 * Stand-in for protobuf's ByteString: an immutable sequence of bytes. Two byte strings are equal when
 * they have the same size and content.
 */
public abstract class ByteString {
    public static final ByteString EMPTY = new ArrayByteString(new byte[0]);

    public abstract void copyTo(int length, byte[] target);

    public abstract boolean contentEquals(ByteString other);

    public abstract byte byteAt(int index);

    public abstract int partialHash(int hash, int length);

    public abstract ByteString substring(int begin, int end);

    public abstract void writeTo(ByteOutput output);

    public abstract int size();

    @Override
    public boolean equals(Object other) {
        return other == this || other instanceof ByteString && ((ByteString) other).size() == size() && contentEquals((ByteString) other);
    }

    @Override
    public int hashCode() {
        // Computed again on every call, where protobuf's ByteString caches the hash in a field
        // after the first call.
        int hash = partialHash(size(), size());
        return hash == 0 ? 1 : hash;
    }

    /** Whether a[aOffset..aOffset+length) equals b[bOffset..bOffset+length). */
    public static boolean rangeEquals(byte[] a, int aOffset, byte[] b, int bOffset, int length) {
        for (int i = 0; i < length; i++) {
            if (a[aOffset + i] != b[bOffset + i]) {
                return false;
            }
        }
        return true;
    }

    /** The length of begin..end within size; fails when the range is not inside it. */
    public static int checkRange(int begin, int end, int size) {
        int length = end - begin;
        if ((begin | end | length | size - end) < 0) {
            if (begin < 0) {
                throw new IndexOutOfBoundsException("Beginning index: " + begin + " < 0");
            }
            if (end < begin) {
                throw new IndexOutOfBoundsException("Beginning index larger than ending index: " + begin + ", " + end);
            }
            throw new IndexOutOfBoundsException("End index: " + end + " >= " + size);
        }
        return length;
    }
}
