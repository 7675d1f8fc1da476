/*
 * Holds a FieldMap of extension fields that can be frozen, and writes single field values in a
 * tagged wire encoding. Every method that reads the map calls sync on it before checking count.
 * makeImmutable freezes the map before raising the set's own immutable flag. writeField is static
 * and uses no instance state.
 */
package unnamed;

public final class ExtensionSet {
    /**
     * Set to 1 - 1, that is 0, in the static initializer, where it is passed to the freezing
     * constructor.
     */
    public static final int ZERO;
    public boolean immutable;
    public final FieldMap fields;

    static {
        int ONE = 1;
        ZERO = ONE - ONE;
        new ExtensionSet(ZERO);
    }

    public ExtensionSet() {
        this.fields = new FieldMap();
    }

    /**
     * The int argument is not read; the new empty map is frozen at once, and the second
     * makeImmutable call returns immediately because immutable is already true.
     */
    public ExtensionSet(int ignored) {
        FieldMap map = new FieldMap();
        this.fields = map;
        makeImmutable();
        makeImmutable();
    }

    public final void makeImmutable() {
        if (!this.immutable) {
            FieldMap map = this.fields;
            map.sync();
            if (map.count > 0) {
                map.firstEntry();
                throw null;
            } else {
                // The map's frozen flag is checked separately from the set's flag, so an already
                // frozen map is left as is while the set is still marked immutable.
                if (!map.frozen) {
                    map.sync();
                    Object[] entries = map.entries;
                    if (entries != null && map.count > 0) {
                        throw HashUtil.toThrowable(entries[0]);
                    }
                    map.frozen = true;
                }
                this.immutable = true;
            }
        }
    }

    @Override
    public final Object clone() {
        // The copy is a fresh mutable set; this set's immutable flag is not carried over, so
        // cloning a frozen empty set gives an unfrozen one.
        ExtensionSet extensionSet = new ExtensionSet();
        FieldMap map = this.fields;
        map.sync();
        if (map.count > 0) {
            map.firstEntry();
            throw null;
        } else {
            return extensionSet;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExtensionSet)) {
            return false;
        }
        FieldMap otherMap = ((ExtensionSet) obj).fields;
        FieldMap map = this.fields;
        // Both maps are synced before their counts and key sets are compared; a differing count or
        // key set gives false without looking at values.
        map.sync();
        int count = map.count;
        otherMap.sync();
        if (count != otherMap.count || !map.keySet().equals(otherMap.keySet())) {
            return false;
        }
        FieldMapIterator entryIterator = (FieldMapIterator) ((EntrySetView) map.entrySet()).iterator();
        if (!entryIterator.hasNext()) {
            return true;
        }
        entryIterator.next();
        throw null;
    }

    @Override
    public final int hashCode() {
        // The hash comes from the map alone, as equals also ignores the immutable flag.
        return this.fields.hashCode();
    }

    // Writes one field value, tag first, in the encoding of its field type
    public static void writeField(CodedOutput output, FieldType fieldType, int fieldNumber, Object value) {
        // A group is framed by a start tag of wire type 3 and an end tag of wire type 4 with the
        // same field number, with no length prefix.
        if (fieldType == FieldType.GROUP) {
            ProtoMessage message = (ProtoMessage) value;
            output.writeTag(fieldNumber, 3);
            ((ProtoMessageImpl) message).writeTo(output);
            output.writeTag(fieldNumber, 4);
            return;
        }
        // Other types write one tag with the type's own wireType, then a payload chosen by enum
        // ordinal; an ordinal without a case writes only the tag.
        output.writeTag(fieldNumber, fieldType.wireType);

        switch (fieldType.ordinal()) {
            case 0:
                output.writeFixed64(Double.doubleToRawLongBits(((Double) value).doubleValue()));
                return;
            case 1:
                output.writeFixed32(Float.floatToRawIntBits(((Float) value).floatValue()));
                return;
            case 2:
                output.writeVarint64(((Long) value).longValue());
                return;
            case 3:
                output.writeVarint64(((Long) value).longValue());
                return;
            case 4:
                output.writeInt32(((Integer) value).intValue());
                return;
            case 5:
                output.writeFixed64(((Long) value).longValue());
                return;
            case 6:
                output.writeFixed32(((Integer) value).intValue());
                return;
            case 7:
                output.writeByte((byte) (((Boolean) value).booleanValue() ? 1 : 0));
                return;
            case 8:
                if ((value instanceof ByteSequence)) {
                    output.writeBytes((ByteSequence) value);
                    return;
                } else {
                    output.writeString((String) value);
                    return;
                }
            case 9:
                ((ProtoMessageImpl) ((ProtoMessage) value)).writeTo(output);
                return;
            case 10:
                // The nested message is length-delimited: its computed size is written as a varint
                // before the body, e.g. a 5-byte message gets the prefix 5.
                int size = ((ProtoMessageImpl) ((ProtoMessage) value)).computeSize(null);
                output.writeVarint32(size);
                ((ProtoMessageImpl) ((ProtoMessage) value)).writeTo(output);
                return;
            case 11:
                if ((value instanceof ByteSequence)) {
                    output.writeBytes((ByteSequence) value);
                    return;
                }
                // A plain byte array is written as its length varint followed by every byte, e.g.
                // {7, 8} becomes 2, 7, 8.
                byte[] bytes = (byte[]) value;
                int length = bytes.length;
                output.writeVarint32(length);
                output.writeRaw(bytes, 0, length);
                return;
            case 12:
                output.writeVarint32(((Integer) value).intValue());
                return;
            case 13:
                output.writeInt32(((Integer) value).intValue());
                return;
            case 14:
                output.writeFixed32(((Integer) value).intValue());
                return;
            case 15:
                output.writeFixed64(((Long) value).longValue());
                return;
            case 16:
                // zigzag encoding
                int intValue = ((Integer) value).intValue();
                // For -1: (-1 >> 31) ^ (-2) = -1 ^ -2 = 1; for 1: 0 ^ 2 = 2, so small values of
                // either sign stay small.
                output.writeVarint32((intValue >> 31) ^ (intValue << 1));
                return;
            case 17:
                long longValue = ((Long) value).longValue();
                output.writeVarint64((longValue >> 63) ^ (longValue << 1));
                return;
            default:
                return;
        }
    }
}
