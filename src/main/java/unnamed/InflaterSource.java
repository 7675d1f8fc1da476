package unnamed;

import java.io.Closeable;
import java.nio.ByteBuffer;
import java.util.zip.Inflater;

public final class InflaterSource implements Closeable {

    // 0: source is a duplicated ByteBuffer, 1: source is a raw Inflater
    public final byte kind;
    public final Object source;

    public InflaterSource() {
        this.kind = (byte) 1;
        // Nowrap mode: raw deflate data with no zlib header or checksum.
        this.source = new Inflater(true);
    }

    public InflaterSource(ByteBuffer byteBuffer) {
        this.kind = (byte) 0;
        // The duplicate shares content but keeps its own position and limit, so reads here never
        // move the caller's buffer.
        this.source = byteBuffer.duplicate();
    }

    private final void ensureOpen() {
    }

    // Copies what fits from the source buffer; -1 when the source is drained but the target still has room
    public final int read(ByteBuffer target) {
        // Valid only for kind 0, because the cast expects the ByteBuffer that the kind 0
        // constructor stores. With 10 bytes left in the source and 4 free in the target, 4 bytes
        // are copied. When both are empty it returns 0, not -1.
        ByteBuffer sourceBuffer = (ByteBuffer) this.source;
        if (sourceBuffer.remaining() == 0 && target.remaining() > 0) {
            return -1;
        }
        int count = Math.min(target.remaining(), sourceBuffer.remaining());
        byte[] chunk = new byte[count];
        sourceBuffer.get(chunk);
        target.put(chunk);
        return count;
    }

    @Override
    public final void close() {
        switch (this.kind) {
            case 0:
                // A buffer source holds nothing to release.
                return;
            default:
                ((Inflater) this.source).end();
        }
    }

    public final long position2() {
        return ((ByteBuffer) this.source).position();
    }
}
