package unnamed;

/** Stand-in for protobuf's bounded byte string: a range of a shared array. */
public final class SubArrayByteString extends ByteString {
    public final byte[] bytes;
    public final int offset;
    public final int size;

    public SubArrayByteString(byte[] bytes, int offset, int size) {
        ByteString.checkRange(offset, offset + size, bytes.length);
        this.bytes = bytes;
        this.offset = offset;
        this.size = size;
    }

    @Override
    public void copyTo(int length, byte[] target) {
        System.arraycopy(bytes, offset, target, 0, length);
    }

    @Override
    public boolean contentEquals(ByteString other) {
        for (int i = 0; i < size; i++) {
            if (bytes[offset + i] != other.byteAt(i)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public byte byteAt(int index) {
        ByteString.checkRange(index, index + 1, size);
        return bytes[offset + index];
    }

    /**
     * Unlike protobuf's partialHash, which also takes a start offset within the string, this
     * always hashes from the first byte of the range.
     */
    @Override
    public int partialHash(int hash, int length) {
        return Utf8Helper.hash(hash, bytes, offset, length);
    }

    @Override
    public ByteString substring(int begin, int end) {
        int length = ByteString.checkRange(begin, end, size);
        return length == 0 ? ByteString.EMPTY : new SubArrayByteString(bytes, offset + begin, length);
    }

    @Override
    public void writeTo(ByteOutput output) {
        output.write(bytes, offset, size);
    }

    @Override
    public int size() {
        return size;
    }
}
