/*
 * Builds, and caches per class, a schema describing how a generated message lays out its fields in
 * memory. For message classes it fetches a descriptor holding a default instance, a packed info
 * string and an object table. It then picks a set-format schema or decodes the string into a field
 * table. The table resolves each field's Unsafe offset, its presence bit and the class objects it
 * needs. Unsupported classes are reported and yield null, which is not cached.
 */
package unnamed;

import java.lang.reflect.Field;
import java.util.concurrent.ConcurrentHashMap;

import sun.misc.Unsafe;

public final class sj7 {
    public static final sj7 INSTANCE = new sj7();
    public final ConcurrentHashMap cache = new ConcurrentHashMap();

    public final wj7 a(Class cls) {
        int messageSetFlag;
        // A cache hit skips the whole build; two threads that miss at once may both build, and
        // putIfAbsent later keeps whichever was stored first.
        wj7 messageInfo = (wj7) this.cache.get(cls);
        if (messageInfo != null) {
            return messageInfo;
        }
        Navigator lazyFieldInfoForMessageSetWireFormat = TitleUtils.navigator;
        int runtimeFlags = ProtoRuntime.flags;
        wj7 rawMessageInfo;
        if (bi7.class.isAssignableFrom(cls)) {
            vj7 generatedMessage;
            try {
                // A failure here is reported and returns null without caching, so the next call
                // for the same class tries again.
                generatedMessage = (vj7) bi7.n(cls.asSubclass(bi7.class)).s(3);
            } catch (Exception e) {
                Logger2.reportFailure("Unable to get message info for " + cls.getName(), e);
                return null;
            }
            // Bit 2 of d selects the set-format schema, which needs only the default instance and
            // no decoding of the info string.
            if ((generatedMessage.d & 2) == 2) {
                messageSetFlag = 1;
            } else {
                messageSetFlag = 0;
            }
            int oneofCount = 0;
            if (messageSetFlag != 0) {
                LiteMessage defaultInstance = generatedMessage.a;
                rawMessageInfo = new SetFormatSchema(defaultInstance);
            } else {
                // When a() returns 2, the navigator passed to FieldTableSchema becomes null.
                if (generatedMessage.a() - 1 == 1) {
                    lazyFieldInfoForMessageSetWireFormat = null;
                }
                Unsafe unsafe = FieldTableSchema.UNSAFE;
                // Every field position below is an Unsafe object offset, so nothing can be built
                // without it.
                if (unsafe == null) {
                    throw new RuntimeException("Lite gencode is primarily intended for Android use and uses sun.misc.Unsafe which is not available in the current environment. To run in this environment, you may need to switch to standard gencode.");
                }
                if (!(generatedMessage instanceof vj7)) {
                    InfoChecks.unexpected();
                    return null;
                }
                String info = generatedMessage.b;
                int length = info.length();
                // A one-element array lets readValue advance the shared read position.
                int[] cursor = {0};
                // The first value (flags) is not needed here.
                readValue(info, cursor);
                int fieldCount = readValue(info, cursor);
                int mapFieldCount;
                int minFieldNumber;
                int maxFieldNumber;
                int entryCount;
                int checkInitializedCount;
                int objectIndex;
                int[] intArray;
                // With no fields the header ends here, and every count and index array stays
                // empty.
                if (fieldCount == 0) {
                    intArray = FieldTableSchema.EMPTY_INTS;
                    mapFieldCount = 0;
                    minFieldNumber = 0;
                    maxFieldNumber = 0;
                    entryCount = 0;
                    checkInitializedCount = 0;
                    objectIndex = 0;
                } else {
                    oneofCount = readValue(info, cursor);
                    int hasBitsCount = readValue(info, cursor);
                    minFieldNumber = readValue(info, cursor);
                    maxFieldNumber = readValue(info, cursor);
                    entryCount = readValue(info, cursor);
                    mapFieldCount = readValue(info, cursor);
                    // This count is skipped.
                    readValue(info, cursor);
                    checkInitializedCount = readValue(info, cursor);
                    // The object table starts with two entries per oneof (value field, case
                    // field), then the has-bits fields, then per-field entries; for example 2
                    // oneofs and 1 has-bits field put the first field entry at index 5.
                    objectIndex = (oneofCount << 1) + hasBitsCount;
                    // intArray holds buffer indices in three runs: check-initialized fields from
                    // 0, map fields from checkInitializedCount, then oneof fields from mapEnd.
                    intArray = new int[checkInitializedCount + mapFieldCount + oneofCount];
                }
                Object[] objects = generatedMessage.c;
                Class messageClass = generatedMessage.a.getClass();
                int mapEnd = checkInitializedCount + mapFieldCount;
                // Every field takes three ints in buffer and two slots in objectArray, so
                // bufferIndex / 3 is the field's position.
                int[] buffer = new int[entryCount * 3];
                Object[] objectArray = new Object[entryCount << 1];
                int oneofIndex = mapEnd;
                int mapIndex = checkInitializedCount;
                int checkIndex = 0;
                int bufferIndex = 0;
                while (cursor[0] < length) {
                    int fieldNumber = readValue(info, cursor);
                    int fieldFlags = readValue(info, cursor);
                    // Flag 0x400 marks a field that must be checked for initialization; its buffer
                    // index goes into the first run of intArray.
                    if ((fieldFlags & 0x400) != 0) {
                        intArray[checkIndex] = bufferIndex;
                        checkIndex++;
                    }
                    int fieldType = fieldFlags & 0xff;
                    int extraFlag = fieldFlags & 0x800;
                    int presenceOffset;
                    int fieldOffset;
                    int presenceBit;
                    // Types 51 and above are oneof members, and subtracting 51 gives the member's
                    // plain type.
                    if (fieldType >= 51) {
                        int oneofSlot = readValue(info, cursor);
                        int oneofType = fieldType - 51;
                        if (oneofType == 9 || oneofType == 17) {
                            // The second object slot of the entry is written; for example
                            // bufferIndex 6 is field 2, slot 5.
                            objectArray[(bufferIndex / 3 << 1) + 1] = objects[objectIndex];
                            objectIndex++;
                        } else if (oneofType == 12 && (generatedMessage.a() == 1 || extraFlag != 0)) {
                            objectArray[(bufferIndex / 3 << 1) + 1] = objects[objectIndex];
                            objectIndex++;
                        }
                        int slot = oneofSlot << 1;
                        Object fieldRef = objects[slot];
                        Field field;
                        // The resolved Field replaces the name in objects, so only the first
                        // member of each oneof records a new index in the oneof run.
                        if (fieldRef instanceof Field) {
                            field = (Field) fieldRef;
                        } else {
                            field = FieldTableSchema.findField(messageClass, (String) fieldRef);
                            objects[slot] = field;
                            intArray[oneofIndex] = bufferIndex;
                            oneofIndex++;
                        }
                        fieldOffset = (int) unsafe.objectFieldOffset(field);
                        slot++;
                        Object caseRef = objects[slot];
                        Field caseField;
                        if (caseRef instanceof Field) {
                            caseField = (Field) caseRef;
                        } else {
                            caseField = FieldTableSchema.findField(messageClass, (String) caseRef);
                            objects[slot] = caseField;
                        }
                        presenceOffset = (int) unsafe.objectFieldOffset(caseField);
                        // Oneof members take their presence from the case field, so no bit is
                        // used.
                        presenceBit = 0;
                    } else {
                        Field field = FieldTableSchema.findField(messageClass, (String) objects[objectIndex]);
                        int nextObject = objectIndex + 1;
                        // Types 9 and 17 store the Java field's declared type rather than an entry
                        // from the table.
                        if (fieldType == 9 || fieldType == 17) {
                            objectArray[(bufferIndex / 3 << 1) + 1] = field.getType();
                            objectIndex = nextObject;
                        } else if (fieldType == 27 || fieldType == 49) {
                            objectIndex += 2;
                            objectArray[(bufferIndex / 3 << 1) + 1] = objects[nextObject];
                        } else if (fieldType == 12 || fieldType == 30 || fieldType == 44) {
                            // Types 12, 30 and 44 consume a second entry only when a() is 1 or
                            // flag 0x800 is set.
                            if (generatedMessage.a() != 1 && extraFlag == 0) {
                                objectIndex = nextObject;
                            } else {
                                objectIndex += 2;
                                objectArray[(bufferIndex / 3 << 1) + 1] = objects[nextObject];
                            }
                        } else if (fieldType == 50) {
                            intArray[mapIndex] = bufferIndex;
                            mapIndex++;
                            int entrySlot = bufferIndex / 3 << 1;
                            objectArray[entrySlot] = objects[nextObject];
                            if (extraFlag != 0) {
                                objectArray[entrySlot + 1] = objects[objectIndex + 2];
                                objectIndex += 3;
                            } else {
                                objectIndex += 2;
                            }
                        } else {
                            objectIndex = nextObject;
                        }
                        fieldOffset = (int) unsafe.objectFieldOffset(field);
                        // 1048575 is all ones in the low 20 bits and stays as the presence offset
                        // when the field has no has-bit.
                        presenceOffset = 1048575;
                        // Only types up to 17 with flag 0x1000 read a has-bit index; for example
                        // index 37 with one oneof uses table slot 1 + 2 = 3 and bit 5.
                        if ((fieldFlags & 0x1000) != 0 && fieldType <= 17) {
                            int hasBitIndex = readValue(info, cursor);
                            int slot = hasBitIndex / 32 + (oneofCount << 1);
                            Object bitsRef = objects[slot];
                            Field bitsField;
                            if (bitsRef instanceof Field) {
                                bitsField = (Field) bitsRef;
                            } else {
                                bitsField = FieldTableSchema.findField(messageClass, (String) bitsRef);
                                objects[slot] = bitsField;
                            }
                            presenceOffset = (int) unsafe.objectFieldOffset(bitsField);
                            presenceBit = hasBitIndex % 32;
                        } else {
                            presenceBit = 0;
                        }
                    }
                    buffer[bufferIndex] = fieldNumber;
                    // Flag 0x200 becomes bit 29, 0x100 becomes bit 28 and 0x800 becomes the sign
                    // bit; the type is shifted to bit 20 and the offset is ORed into the low bits.
                    buffer[bufferIndex + 1] = ((fieldFlags & 0x200) != 0 ? 536870912 : 0) | ((fieldFlags & 0x100) != 0 ? 268435456 : 0)
                            | (extraFlag != 0 ? Integer.MIN_VALUE : 0) | fieldType << 20 | fieldOffset;
                    // The presence bit number goes above bit 20 and the presence field offset goes
                    // in the low 20 bits.
                    buffer[bufferIndex + 2] = presenceBit << 20 | presenceOffset;
                    bufferIndex += 3;
                }
                rawMessageInfo = new FieldTableSchema(buffer, objectArray, minFieldNumber, maxFieldNumber, generatedMessage.a, intArray, checkInitializedCount, mapEnd, lazyFieldInfoForMessageSetWireFormat);
            }
            // If another thread stored a schema first, that one is returned so callers share a
            // single instance.
            wj7 existing = (wj7) this.cache.putIfAbsent(cls, rawMessageInfo);
            if (existing != null) {
                return existing;
            }
            return rawMessageInfo;
        }
        Logger2.reportUnsupported("Unsupported message type: " + cls.getName());
        return null;
    }

    // Reads one value from the layout string; chars at or above 0xD800 carry 13 bits each and continue the value.
    private static int readValue(String info, int[] cursor) {
        // For example, chars 0xD801 then 0x0005 give 1 from the first and 5 << 13 from the second,
        // so the value is 40961.
        int value = info.charAt(cursor[0]++);
        if (value >= 55296) {
            int result = value & 0x1fff;
            int shift = 13;
            char part;
            while ((part = info.charAt(cursor[0]++)) >= '\ud800') {
                result |= (part & 0x1fff) << shift;
                shift += 13;
            }
            value = result | part << shift;
        }
        return value;
    }
}
