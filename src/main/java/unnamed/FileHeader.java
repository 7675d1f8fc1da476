/*
 * Stores a fixed 24-byte header record in a file and reads it back: two ints, then two longs, in
 * DataOutputStream's big-endian order. read and write use the same field order, and equality and
 * hashing both cover all four fields.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;

public final class FileHeader {
    public final int version;
    public final int flags;
    public final long timestampMs;
    public final long sizeBytes;

    public FileHeader(int version, int flags, long timestampMs, long sizeBytes) {
        this.version = version;
        this.flags = flags;
        this.timestampMs = timestampMs;
        this.sizeBytes = sizeBytes;
    }

    /**
     * DataInputStream throws EOFException if the file holds fewer than 24 bytes; any bytes after
     * the header are ignored.
     */
    public static FileHeader read(File path) throws IOException {
        try (DataInputStream inputStream = new DataInputStream(new FileInputStream(path))) {
            return new FileHeader(
                    inputStream.readInt(),
                    inputStream.readInt(),
                    inputStream.readLong(),
                    inputStream.readLong()
            );
        }
    }

    /**
     * Replaces any existing file content. The write order must stay version, flags, timestampMs,
     * sizeBytes to match read.
     */
    public final void write(File file) throws IOException {
        file.delete();

        try (DataOutputStream stream = new DataOutputStream(new FileOutputStream(file))) {
            stream.writeInt(this.version);
            stream.writeInt(this.flags);
            stream.writeLong(this.timestampMs);
            stream.writeLong(this.sizeBytes);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        return obj != null
                && obj instanceof FileHeader
                && this.flags == ((FileHeader) obj).flags
                && this.timestampMs == ((FileHeader) obj).timestampMs
                && this.version == ((FileHeader) obj).version
                && this.sizeBytes == ((FileHeader) obj).sizeBytes;
    }

    @Override
    public final int hashCode() {
        // Uses the same four fields as equals, so equal headers always hash alike.
        return Objects.hash(this.flags, this.timestampMs, this.version, this.sizeBytes);
    }
}
