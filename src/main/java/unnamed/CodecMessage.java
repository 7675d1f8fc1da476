/*
 * Holds a message with a kind code, a name, a boolean flag and an item list, where a bit mask
 * records which of the first three were set. The static initializer creates one shared default
 * instance and passes it to bi7.o before any accessor can return it. s answers numbered requests
 * by returning a vj7 built from a fixed info array, a fresh instance, a LazyInstance over the
 * default, the default itself, or the result of bi7.m.
 */
package unnamed;

public final class CodecMessage extends bi7 {
    private static final CodecMessage DEFAULT_INSTANCE;

    static {
        CodecMessage codecMessage = new CodecMessage();
        DEFAULT_INSTANCE = codecMessage;
        bi7.o(CodecMessage.class, codecMessage);
    }

    /**
     * Bit 1 marks kind as present, bit 2 name, bit 4 flag; items has no bit, so callers test it by
     * its count.
     */
    private int presenceBits;
    private int kind;
    private boolean flag;
    private String name = "";
    private FieldList items = EmptyFieldList.EMPTY;

    public static CodecMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Maps the stored kind 0–6 to 1–7, and any other stored value, including a negative one, falls
     * back to 1: kind 3 gives 4 and kind 9 gives 1.
     */
    public final int getKindNumber() {
        switch (this.kind) {
            case 0: return 1;
            case 1: return 2;
            case 2: return 3;
            case 3: return 4;
            case 4: return 5;
            case 5: return 6;
            case 6: return 7;
        }
        return 1;
    }

    @Override
    public final Object s(int method) {
        // Requests are numbered from 1, so subtracting one puts request 3 at case 2; requests 1
        // and 2 and any number outside 3–7 return null.
        switch (method - 1) {
            case 2: {
                Object[] info = {
                    "",
                    "",
                    ColorPrimaries.PROTO_INFO,
                    "",
                    "",
                    ""
                };
                return new vj7(DEFAULT_INSTANCE, "", info);
            }
            case 3: {
                return new CodecMessage();
            }
            case 4: {
                return new LazyInstance(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                return bi7.m(CodecMessage.class);
            }
            default: {
                return null;
            }
        }
    }

    public final boolean hasKind() {
        return (this.presenceBits & 1) != 0;
    }

    public final boolean hasName() {
        return (this.presenceBits & 2) != 0;
    }

    public final String getName() {
        return this.name;
    }

    public final boolean hasFlag() {
        return (this.presenceBits & 4) != 0;
    }

    public final boolean getFlag() {
        return this.flag;
    }

    public final FieldList getItems() {
        return this.items;
    }

    public final int getItemsCount() {
        return this.items.size();
    }
}
