/*
 * A set view over a MapBacking: kind 0 presents its entries and any other kind its keys. Every
 * operation first asks delegateMap(); when that returns a map the call is forwarded to its
 * entrySet or keySet, and otherwise it works on the backing's own arrays. clear and size act on
 * the whole map for both kinds, so clearing either view empties it.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class MapEntrySetView extends AbstractSet {
    public final MapBacking map;
    public final byte kind;

    /**
     * Only kind 1 skips the null check on node.
     */
    public MapEntrySetView(MapBacking node, byte kind) {
        this.kind = kind;
        if (kind == 1) {
            this.map = node;
        } else {
            Objects.requireNonNull(node);
            this.map = node;
        }
    }

    @Override
    public final void clear() {
        switch (this.kind) {
            case 0:
                this.map.clear();
                return;
            default:
                this.map.clear();
                return;
        }
    }

    @Override
    public final boolean contains(Object element) {
        byte b = this.kind;
        MapBacking node = this.map;
        switch (b) {
            case 0:
                Map entryDelegate = node.delegateMap();
                if (entryDelegate != null) {
                    return entryDelegate.entrySet().contains(element);
                }
                if (!(element instanceof Map.Entry)) {
                    return false;
                }
                Map.Entry entry = (Map.Entry) element;
                // An entry matches only when its key is present and the value stored at that index
                // equals its value by Objects.equals, so a key held with a different value is not
                // contained.
                int index = node.indexOf(entry.getKey());
                if (index == -1) {
                    return false;
                }
                Object[] objArr = node.values;
                Objects.requireNonNull(objArr);
                return Objects.equals(objArr[index], entry.getValue());
            default:
                return node.containsKey(element);
        }
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                MapBacking node = this.map;
                Map entryDelegate = node.delegateMap();
                // ArrayElementView gets kind 1 for entries and 0 for keys, the reverse of this
                // class's numbering.
                return entryDelegate != null ? entryDelegate.entrySet().iterator() : new ArrayElementView(node, (byte) 1);
            default:
                MapBacking node2 = this.map;
                Map keyDelegate = node2.delegateMap();
                return keyDelegate != null ? keyDelegate.keySet().iterator() : new ArrayElementView(node2, (byte) 0);
        }
    }

    @Override
    public final boolean remove(Object element) {
        byte b = this.kind;
        MapBacking node = this.map;
        switch (b) {
            case 0:
                Map entryDelegate = node.delegateMap();
                if (entryDelegate != null) {
                    return entryDelegate.entrySet().remove(element);
                }
                if (!(element instanceof Map.Entry)) {
                    return false;
                }
                Map.Entry entry = (Map.Entry) element;
                // When needsAllocation() is true the method returns false before touching the
                // arrays that the following requireNonNull calls expect.
                if (node.needsAllocation()) {
                    return false;
                }
                int mask = node.hashMask();
                Object key = entry.getKey();
                Object value = entry.getValue();
                Object obj = node.keys;
                Objects.requireNonNull(obj);
                int[] iArr = node.table;
                Objects.requireNonNull(iArr);
                Object[] objArr = node.links;
                Objects.requireNonNull(objArr);
                Object[] objArr2 = node.values;
                Objects.requireNonNull(objArr2);
                // findEntry matches key and value together and returns -1 when none fits; on a hit
                // the slot is unlinked using the same mask.
                int findEntry = CompositionLocalUtil.findEntry(key, value, mask, obj, iArr, objArr, objArr2);
                if (findEntry == -1) {
                    return false;
                }
                node.removeEntryAt(findEntry, mask);
                node.size--;
                node.modCount += 32;
                return true;
            default:
                Map keyDelegate = node.delegateMap();
                if (keyDelegate != null) {
                    return keyDelegate.keySet().remove(element);
                }
                // Success is any result other than the ABSENT sentinel, so a null return still
                // counts as removed.
                return node.removeKey(element) != MapBacking.ABSENT;
        }
    }

    @Override
    public final int size() {
        switch (this.kind) {
            case 0:
                return this.map.size();
            default:
                return this.map.size();
        }
    }
}
