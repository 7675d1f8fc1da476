/*
 * Streams one entry's bytes out of yb4's file, starting 4 bytes past entry.B and stopping after
 * entry.C bytes. position and remaining advance together after each read, and every new position
 * passes through queueFile.r.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

public final class QueueFileInputStream extends InputStream {
    public final yb4 queueFile;

    public int position;
    public int remaining;

    public QueueFileInputStream(yb4 queueFile, vb4 entry) {
        super();
        this.queueFile = queueFile;
        this.position = queueFile.r(entry.B + 4);
        this.remaining = entry.C;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        if (buffer == null) {
            kd4.w("buffer");
            return 0;
        }

        // (offset | length) < 0 is true when either value is negative, and comparing length with
        // buffer.length - offset avoids the overflow that offset + length could cause.
        if ((offset | length) < 0 || length > buffer.length - offset) {
            throw new ArrayIndexOutOfBoundsException();
        }

        int remaining = this.remaining;

        if (remaining > 0) {
            // Requests are clamped to what remains: with 10 bytes left, asking for 64 copies 10,
            // and the next call returns -1.
            if (length > remaining) {
                length = remaining;
            }

            int currentPosition = this.position;
            yb4 file = this.queueFile;
            file.l(currentPosition, offset, length, buffer);
            int newPosition = file.r(this.position + length);
            this.position = newPosition;
            int newRemaining = this.remaining - length;
            this.remaining = newRemaining;

            return length;
        } else {
            return -1;
        }
    }

    @Override
    public int read() throws IOException {
        yb4 file = this.queueFile;
        RandomAccessFile raf = file.A;

        if (this.remaining == 0) {
            return -1;
        }

        // The single-byte path seeks the RandomAccessFile itself instead of going through l.
        raf.seek((long) this.position);
        int b = raf.read();
        int newPosition = file.r(this.position + 1);
        this.position = newPosition;
        this.remaining--;

        return b;
    }
}
