/*
 * Message with a name and at most one typed value. valueCase tags which value is set (2 long, 3
 * boolean, 4 double, 5 string, 6 bytes), and value holds it boxed. Each setter overwrites the
 * previous value and tag. Each getter returns its type's default unless its own tag is current. A
 * shared default instance is registered with ProtoMessage and serves as the source for builders
 * and parsers.
 */
package unnamed;

import java.util.Objects;

public final class TypedValue2 extends ProtoMessage {
    private static final TypedValue2 DEFAULT_INSTANCE;
    private int bitField0;
    private Object value;
    /**
     * 0 means no value has been set.
     */
    private int valueCase = 0;
    private String name = "";

    static {
        TypedValue2 typedValue2 = new TypedValue2();
        DEFAULT_INSTANCE = typedValue2;
        ProtoMessage.registerDefault(TypedValue2.class, typedValue2);
    }

    public static TypedValueBuilder newBuilder() {
        return (TypedValueBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final void setName(String str) {
        Objects.requireNonNull(str);
        // Bit 1 of bitField0 records that a name was set; the value setters leave bitField0
        // unchanged.
        this.bitField0 |= 1;
        this.name = str;
    }

    public final void setLongValue(long j) {
        this.valueCase = 2;
        this.value = Long.valueOf(j);
    }

    public final void setBoolValue(boolean z) {
        this.valueCase = 3;
        this.value = Boolean.valueOf(z);
    }

    public final void setDoubleValue(double d) {
        this.valueCase = 4;
        this.value = Double.valueOf(d);
    }

    public final void setStringValue(String str) {
        Objects.requireNonNull(str);
        this.valueCase = 5;
        this.value = str;
    }

    public final void setBytesValue(ByteData byteData) {
        Objects.requireNonNull(byteData);
        this.valueCase = 6;
        this.value = byteData;
    }

    /**
     * Maps the internal tags to another numbering: unset (0) gives 6, tags 2 to 6 give 1 to 5, and
     * 1 or an unknown tag gives 0.
     */
    public final int getValueCase() {
        switch (this.valueCase) {
            case 0:
                return 6;
            case 1:
            default:
                return 0;
            case 2:
                return 1;
            case 3:
                return 2;
            case 4:
                return 3;
            case 5:
                return 4;
            case 6:
                return 5;
        }
    }

    @Override // unnamed.ProtoMessage
    public final Object dynamicMethod(int i) {
        // Dispatches on i minus 1: for example, i=4 reaches case 3 and returns a fresh empty
        // message, and any i outside 3 to 7 returns null.
        switch (i - 1) {
            case 2:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 3:
                return new TypedValue2();
            case 4:
                return new TypedValueBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return ProtoMessage.parserFor(TypedValue2.class);
            default:
                return null;
        }
    }

    public final String getName() {
        return this.name;
    }

    /**
     * Returns 0 when another value type, or none, is set, so a zero here does not prove a long was
     * stored.
     */
    public final long getLongValue() {
        if (this.valueCase == 2) {
            return ((Long) this.value).longValue();
        }
        return 0;
    }

    public final boolean getBoolValue() {
        if (this.valueCase == 3) {
            return ((Boolean) this.value).booleanValue();
        }
        return false;
    }

    public final double getDoubleValue() {
        if (this.valueCase == 4) {
            return ((Double) this.value).doubleValue();
        }
        return 0.0d;
    }

    public final String getStringValue() {
        if (this.valueCase == 5) {
            return (String) this.value;
        }
        return "";
    }

    public final ByteData getBytesValue() {
        if (this.valueCase == 6) {
            return (ByteData) this.value;
        }
        // Non-byte cases return the shared ByteData.EMPTY instead of null.
        return ByteData.EMPTY;
    }
}
