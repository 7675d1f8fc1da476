/*
 * Defines a message class with an int status and a payload, registered through one shared static
 * default instance. parseFrom and newBuilder both start from that default instance. dynamicMethod
 * answers the base class's requests by code, returning schema info, a fresh instance or a builder.
 */
package unnamed;

import java.util.Objects;

public final class ProtoEntry extends DelegateHost {
    public static final int DEFAULT_FLAGS = 0;
    private static final ProtoEntry DEFAULT_INSTANCE;
    private int status;
    private ProtoInput payload = ProtoInput.EMPTY;

    static {
        DEFAULT_INSTANCE = new ProtoEntry();
        // The default instance is created first and then registered for this class with
        // DelegateHost.
        DelegateHost.registerDefaultInstance(ProtoEntry.class, DEFAULT_INSTANCE);
    }

    public ProtoEntry() {
    }

    public static ProtoEntry parseFrom(ProtoInput input, yp9 registry) {
        return (ProtoEntry) DelegateHost.parseMessage(ProtoEntry.DEFAULT_INSTANCE, input, registry);
    }

    public static EntryBuilder newBuilder() {
        return (EntryBuilder) ProtoEntry.DEFAULT_INSTANCE.createBuilder();
    }

    public final ProtoInput getPayload() {
        return this.payload;
    }

    public final void setPayload(ProtoInput payload) {
        // A null payload throws NullPointerException, so the field keeps ProtoInput.EMPTY or the
        // last non-null value.
        Objects.requireNonNull(payload);
        this.payload = payload;
    }

    @Override
    public final Object dynamicMethod(int method, DelegateHost other) {
        // Only codes that ar0.C maps to 2, 3 or 4 produce a result; every other code returns null.
        switch(ar0.C(method)) {
            case 2: {
                return new ir9(ProtoEntry.DEFAULT_INSTANCE, "", new Object[]{"", ""});
            }
            case 3: {
                return new ProtoEntry();
            }
            case 4: {
                return new EntryBuilder(ProtoEntry.DEFAULT_INSTANCE);
            }
            default: {
                return null;
            }
        }
    }

    public final int getStatus() {
        return this.status;
    }
}
