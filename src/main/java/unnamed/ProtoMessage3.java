/*
 * Holds eight message fields on top of ContextSource, with setters that write the fields directly
 * and a default instance registered when the class loads. dynamicMethod turns an operation code
 * into an ordinal and answers with field metadata, a new instance or a builder. newBuilder gets
 * its builder from the default instance.
 */
package unnamed;

import java.util.Objects;

public final class ProtoMessage3 extends ContextSource {
    private int mode_ = 0;
    private long startTime_ = 0L;
    private long endTime_ = 0L;
    private long sizeBytes_ = 0L;
    private long durationMillis_ = 0L;
    private boolean enabled_ = false;
    private String label_ = "";
    private String path_ = "";
    private static final ProtoMessage3 DEFAULT_INSTANCE = new ProtoMessage3();

    @Override
    public final Object dynamicMethod(int operation, ContextSource arg) {
        // Ordinal 2 gives a MessageInfo over the default instance, 3 a new empty message, 4 a
        // ProtoBuilder on the default instance, and any other ordinal gives null.
        switch (ComposeHelpers.ordinalOf(operation)) {
            case 2: {
                Object[] objects = {"", "", "", "", "", "", "", ""};
                ProtoMessage3 instance = DEFAULT_INSTANCE;
                return new MessageInfo(instance, "", objects);
            }
            case 3: {
                return new ProtoMessage3();
            }
            case 4: {
                return new ProtoBuilder(DEFAULT_INSTANCE);
            }
            default:
                return null;
        }
    }

    public static ProtoBuilder newBuilder() {
        return (ProtoBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    static {
        ContextSource.registerDefaultInstance(ProtoMessage3.class, DEFAULT_INSTANCE);
    }

    public final void setLabel(String label) {
        // A null label is rejected with NullPointerException before the field changes.
        Objects.requireNonNull(label);
        this.label_ = label;
    }

    public final void setStartTime(long value) {
        this.startTime_ = value;
    }

    public final void setEndTime(long value) {
        this.endTime_ = value;
    }

    public final void setEnabled(boolean value) {
        this.enabled_ = value;
    }

    public final void setSizeBytes(long value) {
        this.sizeBytes_ = value;
    }

    public final void setDurationMillis(long value) {
        this.durationMillis_ = value;
    }

    public final void setPath(String path) {
        Objects.requireNonNull(path);
        this.path_ = path;
    }

    public final void setMode(int value) {
        // Stored offset by two: setMode(5) keeps 3.
        this.mode_ = value - 2;
    }
}
