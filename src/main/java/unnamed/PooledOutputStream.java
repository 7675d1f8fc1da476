/*
 * ByteArrayOutputStream whose backing arrays come from a ByteArrayPool and go back to it. Each
 * write first ensures capacity, growing by swapping pooled arrays, and close hands the buffer
 * back.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class PooledOutputStream extends ByteArrayOutputStream {
    public final ByteArrayPool pool;

    public PooledOutputStream(ByteArrayPool byteArrayPool, int i) {
        this.pool = byteArrayPool;
        // Requests at least 256 bytes, so a size hint of 10 still yields a 256-byte request.
        this.buf = byteArrayPool.acquire(Math.max(i, 256));
    }

    public final void ensureCapacity(int i) {
        int i2 = this.count;
        if (i2 + i <= this.buf.length) {
            return;
        }
        // Grows to twice the needed size: with count 200, a 256-byte buffer and 100 more bytes, it
        // acquires 600, copies 200 and releases the old array.
        byte[] bArrY = this.pool.acquire((i2 + i) << 1);
        System.arraycopy(this.buf, 0, bArrY, 0, this.count);
        this.pool.release(this.buf);
        this.buf = bArrY;
    }

    @Override
    public final void close() throws IOException {
        this.pool.release(this.buf);
        this.buf = null;
        super.close();
    }

    @Override
    public final void finalize() {
        this.pool.release(this.buf);
    }

    @Override
    public final synchronized void write(int i) {
        ensureCapacity(1);
        super.write(i);
    }

    @Override
    public final synchronized void write(byte[] bArr, int i, int i2) {
        ensureCapacity(i2);
        super.write(bArr, i, i2);
    }
}
