/*
 * Map entry handed out while iterating a persistent map builder. setValue updates the entry and
 * writes through to the builder while the key is still present there, keeping the live iterator
 * consistent with the write.
 */
package unnamed;

public final class MutableMapEntry extends SnapshotEntry implements MutableValue {
    public final EntryIterator owner;
    public Object value;

    public MutableMapEntry(EntryIterator snapshotStateMap, Object obj, Object obj2) {
        super(obj, obj2, (byte) 0);
        this.owner = snapshotStateMap;
        this.value = obj2;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final Object setValue(Object obj) {
        Object obj2 = this.value;
        this.value = obj;
        PathIterator iterator = (PathIterator) this.owner.delegate;
        MapBuilder builder = iterator.builder;
        Object key = this.key;
        // A key already removed from the builder changes only this entry's own value.
        if (!builder.containsKey(key)) {
            return obj2;
        }
        boolean hasNext = iterator.hasNext;
        if (hasNext) {
            if (!hasNext) {
                DimensionsProvider.throwConcurrentModification();
                return null;
            }
            // The iterator's current key is captured before put, because put may rebuild the trie;
            // seek then repositions from the new root by that key's hash, using 0 for null.
            TrieNodeCursor cursor = iterator.path[iterator.pathIndex];
            Object currentKey = cursor.buffer[cursor.index];
            builder.put(key, obj);
            iterator.seek(currentKey != null ? currentKey.hashCode() : 0, builder.root, currentKey, 0);
        } else {
            builder.put(key, obj);
        }
        // Syncing the mod count stops this write from being read as a concurrent modification.
        iterator.expectedModCount = builder.modCount;
        return obj2;
    }
}
