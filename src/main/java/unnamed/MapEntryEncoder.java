/*
 * Encoder callback whose type byte selects its behavior: type 1 writes a Map.Entry's key and then
 * its value to the ValueWriter under the KEY and VALUE descriptors, while type 0 and any other
 * type throw EncodeFailure naming obj's canonical class.
 */
package unnamed;

import java.io.IOException;
import java.util.Map;

public final class MapEntryEncoder implements TaskCallback {
    public final byte type;

    public MapEntryEncoder(byte b) {
        this.type = b;
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        switch (this.type) {
            case 0:
                throw new EncodeFailure("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
            case 1:
                Map.Entry entry = (Map.Entry) obj;
                ValueWriter valueWriter = (ValueWriter) obj2;
                valueWriter.writeObject(EntryDescriptors.KEY, entry.getKey());
                valueWriter.writeObject(EntryDescriptors.VALUE, entry.getValue());
                break;
            default:
                throw new EncodeFailure("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
        }
    }
}
