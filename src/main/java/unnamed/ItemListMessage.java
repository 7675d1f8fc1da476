/*
 * Message type holding a count and a list of PlaybackConfig items. Its shared default instance is
 * registered at class load and serves as the prototype for builders and schema info.
 */
package unnamed;

public final class ItemListMessage extends ContextSource {
    private static final ItemListMessage DEFAULT_INSTANCE;
    private int count_;
    private GrowableList items_ = ArrayGrowableList.EMPTY;

    static {
        ItemListMessage itemListMessage = new ItemListMessage();
        DEFAULT_INSTANCE = itemListMessage;
        ContextSource.registerDefaultInstance(ItemListMessage.class, itemListMessage);
    }

    public static ItemListBuilder newBuilder() {
        return (ItemListBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final void setCount(int i) {
        this.count_ = i;
    }

    public final void addItem(PlaybackConfig playbackConfig) {
        GrowableList list = this.items_;
        // Copy-on-write: a frozen list is replaced by a copy with capacity double its size before
        // the add, so three items give room for six. A list that is already mutable is appended to
        // in place.
        if (!((AbstractGrowableList) list).isMutable) {
            list = list.withCapacity(list.size() << 1);
            this.items_ = list;
        }
        list.add(playbackConfig);
    }

    // 2: schema info, 3: new message, 4: new builder; anything else yields null.
    @Override // unnamed.ContextSource
    public final Object dynamicMethod(int i, ContextSource contextSource) {
        // The raw index is mapped through toMethodIndex before the switch, so the case numbers
        // refer to the mapped value.
        int methodIndex = EnumIterables.toMethodIndex(i);
        switch (methodIndex) {
            case 2:
                Object[] objArr = {"", "", PlaybackConfig.class};
                ItemListMessage itemListMessage = DEFAULT_INSTANCE;
                return new SchemaInfo(itemListMessage, "", objArr);
            case 3:
                return new ItemListMessage();
            case 4:
                return new ItemListBuilder(DEFAULT_INSTANCE);
            default:
                return null;
        }
    }
}
