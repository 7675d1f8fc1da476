/*
 * Holds a protocol-buffer-style message with flags, a timestamp, a label, two nested messages, a
 * list field and a map field, along with a shared default instance that the static block
 * registers. parseFrom reads a file stream into a new message and checks that required fields are
 * present. dynamicMethod answers the runtime's requests for message info, new instances, builders
 * and the default. The singular message getters return their type's default instance instead of
 * null.
 */
package unnamed;

import java.io.FileInputStream;
import java.util.List;

public final class SettingsMessage extends GeneratedMessage {
    /**
     * Used only when building the map entry pair from the map field.
     */
    private static final InstanceParser DEFAULT_INSTANCE_PARSER = new ParserImpl((byte) 13);
    private static final SettingsMessage DEFAULT_INSTANCE = new SettingsMessage();
    /**
     * Presence bits: bit 1 marks enabled as set and bit 8 marks the timestamp as set.
     */
    private int bitField0;
    private boolean enabled;
    private long timestamp;
    private NestedMessage nested;
    private boolean flagM;
    private boolean flagN;
    private SecondaryMessage secondary;
    private boolean flagP;
    private UnknownFieldSet unknownFields = UnknownFieldSet.EMPTY;
    private String label = "";
    private FieldList items = EmptyFieldList.EMPTY;
    /**
     * Starts out as the same list object as items.
     */
    private FieldList itemsView = items;
    private MapFieldType mapField = EmptyMapFields.EMPTY;

    static {
        // Registers the default instance so the runtime can find it by class.
        GeneratedMessage.registerDefaultInstance(SettingsMessage.class, DEFAULT_INSTANCE);
    }

    public static SettingsMessage parseFrom(FileInputStream input, ExtensionRegistry registry) throws InvalidMessageException {
        CodedInput inputStream = CodedInput.newInstance(input);
        // Parses without checking required fields; the next line fails the call if any are
        // missing.
        GeneratedMessage message = GeneratedMessage.parsePartial(DEFAULT_INSTANCE, inputStream, registry);
        GeneratedMessage.checkInitialized(message);
        return (SettingsMessage) message;
    }

    public static MessageBuilder newBuilder() {
        return (MessageBuilder) DEFAULT_INSTANCE.newBuilderForType();
    }

    public static SettingsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final MapEntryPair getMapEntries() {
        return new MapEntryPair(this.mapField, DEFAULT_INSTANCE_PARSER);
    }

    public final boolean hasTimestamp() {
        // Presence comes from bit 8, which setTimestamp sets; getTimestamp still returns the
        // stored value, which is 0 when never set.
        return (this.bitField0 & 8) != 0;
    }

    public final NestedMessage getNested() {
        NestedMessage nested = this.nested;
        if (nested == null) {
            return NestedMessage.getDefaultInstance();
        }
        return nested;
    }

    public final boolean isFlagM() {
        return this.flagM;
    }

    public final boolean isFlagN() {
        return this.flagN;
    }

    public final SecondaryMessage getSecondary() {
        SecondaryMessage secondary = this.secondary;
        if (secondary == null) {
            return SecondaryMessage.getDefaultInstance();
        }
        return secondary;
    }

    public final boolean isFlagP() {
        return this.flagP;
    }

    public final void setTimestamp(long value) {
        this.bitField0 |= 8;
        long j = value;
        this.timestamp = j;
    }

    @Override
    public final Object dynamicMethod(int method_type) {
        // The runtime's method codes are offset by one. Code 3 builds the message info, 4 a new
        // instance, 5 a builder, 6 the default instance and 7 the registered default; any other
        // code returns null.
        switch (method_type - 1) {
            case 2:
                Object[] objects = {"", "", "", "", "", "", "", "", FieldVerifiers.instance, "", "", "", "", ""};
                RawMessageInfo info = new RawMessageInfo(
                        DEFAULT_INSTANCE, "", objects);
                return info;
            case 3:
                return new SettingsMessage();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return GeneratedMessage.getDefaultInstance(SettingsMessage.class);
            default:
                return null;
        }
    }

    public final boolean hasEnabled() {
        return (this.bitField0 & 1) != 0;
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final String getLabel() {
        return this.label;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final FieldList getItems() {
        return this.items;
    }

    public final List getItemsView() {
        return this.itemsView;
    }
}
