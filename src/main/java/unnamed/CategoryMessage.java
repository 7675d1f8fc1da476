/*
 * Message with a repeated list of byte-chunk items, a category and two enum-backed numbers, mode
 * and level. A default instance is registered at class load and is the source of builders. Setters
 * record which optional fields were set in bitField0: bit 1 for category, 2 for mode and 4 for
 * level.
 */
package unnamed;

import java.util.Objects;

public final class CategoryMessage extends DelegateHost {

    private static final CategoryMessage DEFAULT_INSTANCE;

    private int bitField0;
    private ProtoList items;
    private ProtoInput category;
    private int mode;
    private int level;

    public CategoryMessage() {
        this.items = ArrayProtoList.EMPTY;
        this.category = ProtoInput.EMPTY;
        this.mode = 1;
        this.level = 1;
    }

    static {
        CategoryMessage instance = new CategoryMessage();
        DEFAULT_INSTANCE = instance;
        DelegateHost.registerDefault(CategoryMessage.class, instance);
    }

    public static CategoryMessageBuilder newBuilder() {
        return (CategoryMessageBuilder) DEFAULT_INSTANCE.newBuilderInstance();
    }


    /**
     * Before adding, the list is replaced with the result of copyWithCapacity at twice its size
     * whenever its mutable flag is off; for example, three items ask for capacity 6.
     */
    public final void addItem(ByteChunk item) {
        Objects.requireNonNull(item);
        ProtoList list = this.items;
        if (!((AbstractProtoList) list).mutable) {
            int size = list.size();
            list = list.copyWithCapacity(size << 1);
            this.items = list;
        }

        list.add(item);
    }

    public final void setCategory(ByteChunk category) {
        Objects.requireNonNull(category);
        this.bitField0 = 1 | this.bitField0;
        this.category = category;
    }

    public final void setMode(int value) {
        // Stores one less than the given number, so setMode(2) stores 1, the same value the
        // constructor starts with.
        this.mode = value - 1;
        this.bitField0 = 2 | this.bitField0;
    }

    public final void setLevel(int value) {
        this.level = value - 1;
        this.bitField0 |= 4;
    }

    @Override
    public final Object dispatchMethod(int method, DelegateHost other) {
        switch (StringTemplate.toOrdinal(method)) {
            case 2:
                return new MessageInfo(
                    DEFAULT_INSTANCE,
                    "",
                    new Object[] { "", "", "", "", CategoryEnums.MODE_VERIFIER, "", CategoryEnums.LEVEL_VERIFIER }
                );
            case 3:
                return new CategoryMessage();
            case 4:
                return new CategoryMessageBuilder(DEFAULT_INSTANCE);
            default:
                return null;
        }
    }
}
