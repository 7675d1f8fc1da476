/*
 * Serves a string's UTF-8 bytes as a DataSource through one position cursor that only moves
 * forward. open and close do nothing, so nothing ever rewinds the cursor. Every member
 * synchronizes on the instance.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

public final class StringDataSource implements DataSource {
    public final byte[] data;

    public int position;

    public StringDataSource(String message) {
        data = message.getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public synchronized void open() {
    }

    @Override
    public synchronized void close() {
    }

    @Override
    public synchronized long getSize() {
        return data.length;
    }

    @Override
    public synchronized int read(byte[] buffer, int offset, int length) {
        // This check runs before the zero-length case, so a request larger than the space after
        // offset throws even when nothing would be read.
        if (buffer.length - offset < length)
            throw new IllegalArgumentException("Buffer length too small.");
        if (length == 0)
            return 0;
        // At end of data the result is 0, the same as for a zero-length request, so only
        // hasRemaining tells the two apart.
        if (position == data.length)
            return 0;
        // Example: with 10 bytes, position 8 and length 5, two bytes are copied and position
        // becomes 10.
        int bytesRead = Math.min(length, data.length - position);
        for (int i = 0; i < bytesRead; i++)
            buffer[offset + i] = data[position++];
        return bytesRead;
    }

    @Override
    public boolean hasRemaining() {
        synchronized (this) {
            return position < data.length;
        }
    }

    @Override
    public synchronized long getPosition() {
        return position;
    }
}
