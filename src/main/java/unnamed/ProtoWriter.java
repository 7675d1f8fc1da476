package unnamed;

import java.io.Closeable;

public interface ProtoWriter extends Closeable {
    void writeSizedLong(long j, int i);

    void writeTag(int id);

    void writeBytes(int id, byte[] bArr);

    void writeDouble(int id, double d);

    void writeString(int id, String str);
}
