/*
 * Immutable holder of seven values describing a frame, with its byte array stored as given.
 */
package unnamed;

public final class Frame {

    public final short flags;
    public final int length;
    public final int count;
    public final int stride;
    public final int offset;
    public final int limit;
    public final byte[] data;

    public Frame(int flags, int length, int count, int stride, int offset, int limit, byte[] data) {
        // The cast keeps only the low 16 bits, so 65537 becomes 1.
        this.flags = (short) flags;
        this.length = length;
        this.count = count;
        this.stride = stride;
        this.offset = offset;
        this.limit = limit;
        this.data = data;
    }
}
