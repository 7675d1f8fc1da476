/*
 * Writes and sizes a key/value pair as two fields, using the two field types held in a
 * ConfigRecord: the key as field 1 and the value as field 2.
 */
package unnamed;

import java.io.IOException;

public final class PairSerializer {
    public final ConfigRecord fields;

    public PairSerializer(FieldType keyType, FieldType valueType, Object defaultEntry) {
        this.fields = new ConfigRecord(keyType, valueType, defaultEntry, (byte) 3);
    }

    public static void writeTo(OutputWriter handle, ConfigRecord meta, Object key, Object value) throws IOException {
        FieldCodec.writeField(handle, (FieldType) meta.first, 1, key);
        FieldCodec.writeField(handle, (FieldType) meta.second, 2, value);
    }

    public static int computeSize(ConfigRecord meta, Object key, Object value) {
        FieldType keyType = (FieldType) meta.first;
        FieldType valueType = (FieldType) meta.second;
        int keySize = FieldCodec.fieldSize(keyType, 1, key);
        int valueSize = FieldCodec.fieldSize(valueType, 2, value);
        // The result is the two encoded field sizes added together, with no extra framing counted
        // here.
        return keySize + valueSize;
    }
}
