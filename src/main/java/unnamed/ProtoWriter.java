/*
 * Closeable sink that writes a tag, or sized longs, bytes, doubles and strings keyed by field id.
 */
package unnamed;

import java.io.Closeable;

public interface ProtoWriter extends Closeable {
    void writeSizedLong(long j, int i);

    void writeTag(int id);

    void writeBytes(int id, byte[] bytes);

    void writeDouble(int id, double value);

    void writeString(int id, String value);
}
