package unnamed;

/** Stand-in for protobuf's Internal.partialHash. */
public final class Utf8Helper {
    /** Folds bytes[offset..offset+length) into hash, 31 times the hash plus each byte. */
    public static int hash(int hash, byte[] bytes, int offset, int length) {
        for (int i = offset; i < offset + length; i++) {
            hash = hash * 31 + bytes[i];
        }
        return hash;
    }
}
