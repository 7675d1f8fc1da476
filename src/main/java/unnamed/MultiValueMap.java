/*
 * Stores several values under one key of an ArrayMap: a lone value is kept as itself, and the slot
 * becomes an ObjectList once a second value arrives. The static helpers work directly on the map's
 * keys, values and metadata arrays. put grows a slot from a single value to a list. removeFirst
 * and removeIf shrink a slot, store a one-element list back as a bare value, and drop the key when
 * nothing is left. copy flattens every slot into one list. An instance only delegates equality,
 * hashing and text to the wrapped map.
 */
package unnamed;

public final class MultiValueMap {
    public final ArrayMap map;

    public MultiValueMap(ArrayMap arrayMap) {
        this.map = arrayMap;
    }

    public static final void put(ArrayMap arrayMap, Object key, Object value) {
        // findInsertIndex returns the slot of an existing key, or the bitwise complement of a free
        // slot when the key is absent, so a negative result means a new key.
        int lookupIndex = arrayMap.findInsertIndex(key);
        boolean findNewSlot = lookupIndex < 0;
        Object existing = findNewSlot ? null : arrayMap.values[lookupIndex];
        Object newValue = value;
        // A second value turns the slot into a two-element list. Later values are appended to that
        // same list, which is then stored back.
        if (existing != null) {
            if (existing instanceof ObjectList) {
                ObjectList list = (ObjectList) existing;
                list.add(value);
                newValue = list;
            } else {
                Object[] arr = EmptyCollections.EMPTY_ARRAY;
                ObjectList list = new ObjectList(2);
                list.add(existing);
                list.add(value);
                newValue = list;
            }
        }
        if (findNewSlot) {
            // Undoes the complement to get the free slot, e.g. -4 becomes 3.
            int emptyIndex = ~lookupIndex;
            arrayMap.keys[emptyIndex] = key;
            arrayMap.values[emptyIndex] = newValue;
        } else {
            arrayMap.values[lookupIndex] = newValue;
        }
    }

    public static final Object removeFirst(ArrayMap arrayMap, MapKey key) {
        Object value = arrayMap.get(key);
        if (value == null) {
            return null;
        }
        if (value instanceof ObjectList) {
            ObjectList list = (ObjectList) value;
            if (list.isEmpty()) {
                Checks.fail("List is empty.");
                return null;
            }
            // The element taken is the one at the last index, so values come out in reverse of the
            // order put added them.
            int lastIndex = list.size - 1;
            Object removed = list.get(lastIndex);
            list.removeAt(lastIndex);
            removed.getClass();
            // An emptied list removes the key, and a single survivor is stored bare again so the
            // slot keeps the one-value form that put expects.
            if (list.isEmpty()) {
                arrayMap.remove(key);
            }
            if (list.size == 1) {
                arrayMap.set(key, list.first());
            }
            return removed;
        }
        arrayMap.remove(key);
        return value;
    }

    public static final void removeIf(ArrayMap arrayMap, MapKey key, ValueCallback callback) {
        Object value = arrayMap.get(key);
        if (value != null) {
            if (value instanceof ObjectList) {
                ObjectList list = (ObjectList) value;
                int size = list.size;
                Object[] elements = list.content;
                int removed = 0;
                IntProgression range = RangeUtils.until(0, size);
                int start = range.first;
                int end = range.last;
                if (start <= end) {
                    // Compacts in place: each element is first copied down over the gap left by
                    // removed ones, then tested, and the copy of a removed element is overwritten
                    // by the next kept one. Example: [a, b, c] with only b matching becomes [a, c,
                    // c], and the fill below turns it into [a, c, null] with size 2.
                    int i = start;
                    while (true) {
                        elements[i - removed] = elements[i];
                        if ((Boolean) callback.invoke(elements[i])) {
                            removed++;
                        }
                        if (i == end) {
                            break;
                        }
                        i++;
                    }
                }
                // Nulls the vacated tail so the array holds no references past the new size.
                ArrayUtils.fill(size - removed, size, null, elements);
                list.size -= removed;
                if (list.isEmpty()) {
                    arrayMap.remove(key);
                }
                if (list.size == 1) {
                    arrayMap.set(key, list.first());
                }
            } else if ((Boolean) callback.invoke(value)) {
                arrayMap.remove(key);
            }
        }
    }

    public static final ObjectList copy(ArrayMap arrayMap) {
        // An empty map returns the shared EmptyCollections list instead of allocating a new one.
        if (arrayMap.isEmpty()) {
            ObjectList empty = EmptyCollections.EMPTY_LIST;
            empty.getClass();
            return empty;
        }
        ObjectList result = new ObjectList();
        Object[] values = arrayMap.values;
        long[] metadata = arrayMap.metadata;
        // The final metadata word is never scanned as a group; lastGroup is the index of the last
        // word that is visited.
        int lastGroup = metadata.length - 2;
        // Visit the full slots of each metadata group
        if (lastGroup >= 0) {
            int group = 0;
            while (true) {
                long word = metadata[group];
                long maskedWord = word;
                // The test sets a byte's top bit only when that byte has its top bit set and its
                // lowest bit clear. A group is skipped when all eight bytes pass; the decimal
                // constant is the same bit pattern as 0x8080808080808080L. Inside a visited group,
                // a byte below 128 marks a slot whose value is copied.
                if ((((~word) << 7) & word & 0x8080808080808080L) != -9187201950435737472L) {
                    // Visits 8 slots in every group before the last and 7 in the last. For group 0
                    // with lastGroup 2, ~(0 - 2) is 1 and shifts to 0. At group 2, ~0 is -1 and
                    // shifts to 1.
                    int capacity = 8 - (~(group - lastGroup) >>> 31);
                    for (int slot = 0; slot < capacity; slot++) {
                        if ((255 & maskedWord) < 128) {
                            Object value = values[(group << 3) + slot];
                            // List slots are flattened into the result. The getClass call on a
                            // bare value throws NullPointerException if the slot holds null.
                            if (value instanceof ObjectList) {
                                result.addAll((ObjectList) value);
                            } else {
                                value.getClass();
                                result.add(value);
                            }
                        }
                        maskedWord >>= 8;
                    }
                    // Only the last group has fewer than 8 slots, so this returns right after it.
                    if (capacity != 8) {
                        return result;
                    }
                }
                if (group == lastGroup) {
                    return result;
                }
                group++;
            }
        }
        return result;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equal only to another MultiValueMap whose map is equal; hashCode uses the same map, so
        // the two stay consistent.
        if (obj instanceof MultiValueMap) {
            MultiValueMap other = (MultiValueMap) obj;
            if (this.map.equals(other.map)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.map.hashCode();
    }

    @Override
    public final String toString() {
        return "MultiValueMap(map=" + this.map + ')';
    }
}
