/*
 * Collects written bytes in a list of full chunks plus one active buffer, and joins them into an
 * ImmutableBytes on request. Writes fill buffer from position. When it is full, flushBuffer moves
 * it into chunks and allocates a new buffer, at least 128 bytes and about half the total flushed
 * so far. Every method that changes state synchronizes on the instance.
 */
package unnamed;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

public final class ByteStringOutput extends OutputStream {

    public static final byte[] EMPTY_BYTES = new byte[0];

    public final short chunkSize;
    public final ArrayList chunks;
    /**
     * Bytes already moved into chunks; flushedSize plus position is the total written.
     */
    public int flushedSize;
    public byte[] buffer;
    public int position;

    public ByteStringOutput() {
        chunkSize = (short) 128;
        chunks = new ArrayList<>();
        buffer = new byte[chunkSize];
    }

    /**
     * A full buffer is added without copying and replaced by EMPTY_BYTES, so the next write first
     * flushes an empty chunk. A partial buffer is copied, and its array is reused from index 0 for
     * later writes.
     */
    public final synchronized ImmutableBytes toByteString() {
        int leftover = position;
        byte[] current = buffer;

        if (leftover < current.length) {
            if (leftover > 0) {
                byte[] copy = Arrays.copyOf(current, leftover);
                ArrayBytes wrapped = new ArrayBytes(copy);
                chunks.add(wrapped);
            }
        } else {
            ArrayBytes wrapped = new ArrayBytes(buffer);
            chunks.add(wrapped);
            buffer = EMPTY_BYTES;
        }

        flushedSize += position;
        position = 0;
        return ImmutableBytes.concat(chunks);
    }

    public final void flushBuffer(int minCapacity) {
        ArrayBytes block = new ArrayBytes(buffer);
        chunks.add(block);
        flushedSize += buffer.length;

        // The new size is the largest of 128, half the flushed total and minCapacity. After 1024
        // flushed bytes the next buffer is 512, unless the pending write needs more.
        int next = flushedSize >>> 1;
        int size = Math.max(chunkSize, next);
        size = Math.max(minCapacity, size);

        buffer = new byte[size];
        position = 0;
    }

    @Override
    public final String toString() {
        int id = System.identityHashCode(this);
        String hex = Integer.toHexString(id);
        Locale root = Locale.ROOT;

        int size;
        synchronized (this) {
            size = flushedSize + position;
        }

        StringBuilder sb = new StringBuilder();
        sb.append("<ByteString.Output@").append(hex);
        sb.append(" size=").append(size).append(">");
        return sb.toString();
    }

    @Override
    public final void write(int value) {
        synchronized (this) {
            if (position == buffer.length) {
                flushBuffer(1);
            }
            buffer[position++] = (byte) value;
        }
    }

    @Override
    public final synchronized void write(byte[] src, int offset, int length) {
        int capacity = buffer.length;
        int used = position;
        int free = capacity - used;

        if (length <= free) {
            System.arraycopy(src, offset, buffer, used, length);
            position += length;
            return;
        }

        // Fills the free space first, then flushes with the remainder as the minimum size so the
        // rest fits in one copy. Writing 300 bytes with 28 free copies 28, then the other 272 into
        // a new buffer of at least 272.
        System.arraycopy(src, offset, buffer, used, free);
        int remaining = length - free;
        flushBuffer(remaining);
        System.arraycopy(src, offset + free, buffer, 0, remaining);
        position = remaining;
    }
}
