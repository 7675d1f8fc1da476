/*
 * Pairs a byte array with an offset; the array is kept by reference.
 */
package unnamed;

public final class ByteChunk {
    public final byte[] bytes;
    public final int offset;

    public ByteChunk(int offset, byte[] bytes) {
        this.bytes = bytes;
        this.offset = offset;
    }
}
