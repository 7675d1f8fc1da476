/*
 * Message holding an int version and a list of ProtoItem entries. A single default instance,
 * registered with DelegateHost at class load, serves as the template for parsing and for new
 * builders. dispatch hands DelegateHost the schema info, fresh instances or builders on request.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.util.List;

public final class ProtoItemList extends DelegateHost {
    private static final ProtoItemList DEFAULT_INSTANCE;
    private int version;
    /**
     * Starts as the shared EMPTY list, which addItem replaces with a copy whenever the current
     * list is not mutable.
     */
    private ProtoList items = ProtoArrayList.EMPTY;

    static {
        ProtoItemList protoItemList = new ProtoItemList();
        DEFAULT_INSTANCE = protoItemList;
        DelegateHost.registerDefault(ProtoItemList.class, protoItemList);
    }

    public static ProtoItemList parseFrom(byte[] bArr, ExtensionRegistry extensionRegistry)
            throws ProtoParseException {
        DelegateHost message =
                DelegateHost.parseBytes(DEFAULT_INSTANCE, bArr, bArr.length, extensionRegistry);
        DelegateHost.checkInitialized(message);
        return (ProtoItemList) message;
    }

    public static ProtoItemList parseFromStream(
            ByteArrayInputStream byteArrayInputStream, ExtensionRegistry extensionRegistry) {
        DelegateHost message = DelegateHost.parseInput(
                DEFAULT_INSTANCE, new StreamInput(byteArrayInputStream), extensionRegistry);
        DelegateHost.checkInitialized(message);
        return (ProtoItemList) message;
    }

    public static ProtoItemListBuilder newBuilder() {
        return (ProtoItemListBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final List getItemsList() {
        return this.items;
    }

    public final int getItemsCount() {
        return this.items.size();
    }

    public final void setVersion(int i) {
        this.version = i;
    }

    public final void addItem(ProtoItem item) {
        ProtoList list = this.items;
        if (!((AbstractProtoList) list).mutable) {
            // Copy-on-write: a non-mutable list is copied with capacity twice its size, so this
            // method does not modify the shared list. For example, 3 items give room for 6.
            list = list.copyWithCapacity(list.size() << 1);
            this.items = list;
        }
        list.add(item);
    }

    @Override
    public final Object dispatch(int i, DelegateHost message) {
        // Maps the request code to an ordinal: 2 yields the schema info, 3 a new empty message, 4
        // a builder on the default instance, and any other value null.
        int ordinal = StringTemplate.ordinalOf(i);
        if (ordinal != 2) {
            if (ordinal != 3) {
                if (ordinal != 4) {
                    return null;
                }
                return new ProtoItemListBuilder(DEFAULT_INSTANCE);
            }
            return new ProtoItemList();
        }
        Object[] objects = {"", "", ProtoItem.class};
        ProtoItemList defaultInstance = DEFAULT_INSTANCE;
        return new MessageInfo(defaultInstance, "", objects);
    }

    public final int getVersion() {
        return this.version;
    }
}
