package unnamed;

/** Stand-in for protobuf's ByteOutput: takes a range of bytes. */
public interface ByteOutput {
    void write(byte[] bytes, int offset, int length);
}
