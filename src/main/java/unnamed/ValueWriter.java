/*
 * Writes typed values for encoded fields. Each method returns a ValueWriter so that calls can be
 * chained, and may throw IOException.
 */
package unnamed;

import java.io.IOException;

public interface ValueWriter {
    ValueWriter writeDouble(EncodedField field, double d) throws IOException;

    ValueWriter writeInt(EncodedField field, int i) throws IOException;

    ValueWriter writeLong(EncodedField field, long j) throws IOException;

    ValueWriter writeObject(EncodedField field, Object obj) throws IOException;

    ValueWriter writeBoolean(EncodedField field, boolean z) throws IOException;
}
