/*
 * Stores distinct long values in a flat array, with a parallel array of control bytes, eight per
 * long, deciding which slots are filled. contains, add and remove hash the value and then probe
 * eight-slot windows of control bytes, starting at the high hash bits. They compare the low seven
 * bits before checking elements. When growthLimit runs out, add either cleans deleted slots in
 * place or rebuilds larger storage through initializeStorage. equals, hashCode and toString walk
 * the control words in slot order and visit only occupied slots.
 */
package unnamed;

import java.util.Arrays;

// Open-addressing hash set of longs; one control byte per slot is kept in the metadata array.
public final class LongSet {
    /**
     * Control bytes below 128 mark an occupied slot and hold its low seven hash bits, 128 marks a
     * never-used slot, 254 a deleted one, and 255 is the sentinel at byte position capacity. The
     * last word mirrors the first slots, so an eight-byte window can run past the end.
     */
    public long[] metadata;
    /**
     * The slot count also serves as the probe mask, since positions wrap with & capacity;
     * initializeStorage keeps it at 0 or at 7 or more.
     */
    public int capacity;
    public long[] elements;
    /**
     * Slots that may still be taken from never-used ones before add must clean up or grow; reusing
     * a deleted slot does not lower it.
     */
    public int growthLimit;
    /**
     * add raises this only for a value not already present, and remove lowers it only when the
     * value is found.
     */
    public int size;

    public LongSet(int initialCapacity) {
        this.metadata = dc5.a;
        this.elements = hl3.a;
        if (initialCapacity < 0) {
            cf4.A("Capacity must be a positive value.");
            throw null;
        }
        initializeStorage(dc5.d(initialCapacity));
    }
    public final boolean contains(long element) {
        // The hash is scrambled by a multiply and a shift-xor; the bits above the low seven pick
        // the start slot, and the low seven are what control bytes store.
        int hash = Long.hashCode(element) * -862048943;
        int spread = hash ^ hash << 16;
        int hashLow = spread & 0x7f;
        int mask = this.capacity;
        int probe = spread >>> 7 & mask;
        int step = 0;
        while (true) {
            long[] meta = this.metadata;
            int word = probe >> 3;
            int shift = (probe & 7) << 3;
            // Reads eight control bytes starting at probe from two adjacent words. When shift is
            // 0, the mask -(long)shift >> 63 is 0 and drops the second word, because Java would
            // treat << 64 as << 0.
            long group = meta[word] >>> shift | meta[word + 1] << 64 - shift & -(long) shift >> 63;
            long matches = hashLow * 72340172838076673L ^ group;
            // A byte-parallel test that flags bytes which may equal hashLow. A flag marks only a
            // candidate, which is confirmed against elements; on a miss, bits & bits - 1 clears
            // the lowest flag.
            long bits = matches - 72340172838076673L & ~matches & 0x8080808080808080L;
            while (true) {
                int index;
                if (bits != 0L) {
                    index = (Long.numberOfTrailingZeros(bits) >> 3) + probe & mask;
                    if (elements[index] != element) {
                        bits &= bits - 1L;
                        continue;
                    }
                } else {
                    // The search stops only when the window holds a never-used byte. A byte passes
                    // when its top bit is set and bit 1 is clear, which holds for 128 but not for
                    // 254 or 255, so deleted slots keep the search going. Otherwise the step grows
                    // by 8 each round, giving offsets 8, 24, 48 from the start.
                    if ((group & ~group << 6 & 0x8080808080808080L) == 0L) {
                        step += 8;
                        probe = probe + step & mask;
                        break;
                    }
                    index = -1;
                }
                return index >= 0;
            }
        }
    }
    /**
     * Returns the first slot, in the same probe order as contains, whose control byte has its top
     * bit set and bit 0 clear. That accepts 128 and 254 but not the 255 sentinel. Callers pass the
     * hash already shifted right by 7.
     */
    public final int findEmptySlot(int hash) {
        int mask = this.capacity;
        int probe = hash & mask;
        int step = 0;
        while (true) {
            long[] meta = this.metadata;
            int word = probe >> 3;
            int shift = (probe & 7) << 3;
            long group = meta[word] >>> shift | meta[word + 1] << 64 - shift & -(long) shift >> 63;
            long empty = group & ~group << 7 & 0x8080808080808080L;
            if (empty != 0L) {
                return probe + (Long.numberOfTrailingZeros(empty) >> 3) & mask;
            }
            step += 8;
            probe = probe + step & mask;
        }
    }
    public final void initializeStorage(int newCapacity) {
        int normalized;
        // The request goes through dc5.c and is then raised to at least 7; a request of 0 reuses
        // dc5.a and allocates no control words.
        if (newCapacity > 0) {
            normalized = Math.max(7, dc5.c(newCapacity));
        } else {
            normalized = 0;
        }
        this.capacity = normalized;
        long[] meta;
        if (normalized == 0) {
            meta = dc5.a;
        } else {
            // Rounds capacity plus the sentinel and mirror bytes up to whole words: capacity 7
            // gives (22 & ~7) >> 3 = 2 words, and capacity 15 gives 3.
            int length = (normalized + 15 & ~7) >> 3;
            meta = new long[length];
            Arrays.fill(meta, 0, length, -9187201950435737472L);
        }
        this.metadata = meta;
        // Writes 255 into the byte at position capacity, just past the last slot; for capacity 7
        // that is the top byte of word 0.
        int sentinelWord = normalized >> 3;
        long word = meta[sentinelWord];
        long sentinelMask = 255L << ((normalized & 7) << 3);
        meta[sentinelWord] = word & ~sentinelMask | sentinelMask;
        // The existing size is subtracted, so when add rebuilds storage, the budget already counts
        // the values about to be copied back in.
        this.growthLimit = dc5.a(this.capacity) - this.size;
        // Both arrays are replaced, so a caller that rebuilds must keep references to the old ones
        // first, as add does.
        this.elements = new long[normalized];
    }
    public final void add(long element) {
        int hash = Long.hashCode(element) * -862048943;
        int spread = hash ^ hash << 16;
        // hashHigh picks the start slot for both the lookup and findEmptySlot, and hashLow is the
        // byte written into the control word.
        int hashHigh = spread >>> 7;
        int hashLow = spread & 0x7f;
        int mask = this.capacity;
        int probe = hashHigh & mask;
        int step = 0;
        while (true) {
            long[] meta = this.metadata;
            int word = probe >> 3;
            int shift = (probe & 7) << 3;
            long group = meta[word] >>> shift | meta[word + 1] << 64 - shift & -(long) shift >> 63;
            long low = hashLow;
            long matches = group ^ low * 72340172838076673L;
            long bits = matches - 72340172838076673L & ~matches & 0x8080808080808080L;
            while (true) {
                int index;
                if (bits != 0L) {
                    index = probe + (Long.numberOfTrailingZeros(bits) >> 3) & mask;
                    // A slot already holding this value falls through to the store below without
                    // changing size, so adding a duplicate only rewrites the same value.
                    if (this.elements[index] != element) {
                        bits &= bits - 1L;
                        continue;
                    }
                } else {
                    if ((group & ~group << 6 & 0x8080808080808080L) == 0L) {
                        step += 8;
                        probe = probe + step & mask;
                        break;
                    }
                    // The value is absent, so the first never-used or deleted slot on its probe
                    // path is taken.
                    index = findEmptySlot(hashHigh);
                    int noChange;
                    // Storage is reorganised only when growthLimit is 0 and the chosen slot is not
                    // a deleted one; filling a deleted slot needs no budget.
                    if (this.growthLimit == 0 && (this.metadata[index >> 3] >> ((index & 7) << 3) & 0xffL) != 254L) {
                        int currentCapacity = this.capacity;
                        // XOR with the sign bit turns the signed compare into an unsigned one of
                        // size * 32 against capacity * 25. Cleaning in place is chosen when
                        // capacity is over 8 and the set is at most about 78% full: capacity 31
                        // with size 24 gives 768 <= 775.
                        if (currentCapacity > 8 && Long.compare((long) size << 5 ^ 0x8000000000000000L, currentCapacity * 25L ^ 0x8000000000000000L)
                                <= 0) {
                            // Enough deleted slots: rehash in place instead of growing.
                            long[] meta1 = this.metadata;
                            int cap = this.capacity;
                            long[] elems = this.elements;
                            int groupCount = cap + 7 >> 3;
                            for (int g = 0; g < groupCount; g++) {
                                // Per byte, occupied slots become 254 and every empty, deleted or
                                // sentinel byte becomes 128, so 254 now means a value still
                                // waiting to be re-placed. No byte carries into its neighbour.
                                long full = meta1[g] & 0x8080808080808080L;
                                meta1[g] = ~full + (full >>> 7) & 0xfefefefefefefefeL;
                            }
                            int lastIndex = kp.g0(meta1);
                            int beforeLast = lastIndex - 1;
                            // The pass above turned the 255 byte into 128, so the top byte of the
                            // word before lastIndex is set back to 255 and word 0 is copied into
                            // lastIndex.
                            meta1[beforeLast] = meta1[beforeLast] & 0xffffffffffffffL | 0xff00000000000000L;
                            meta1[lastIndex] = meta1[0];
                            int slot = 0;
                            while (slot != cap) {
                                int slotWord = slot >> 3;
                                long slotBits = meta1[slotWord];
                                int slotShift = (slot & 7) << 3;
                                long control = slotBits >> slotShift & 0xffL;
                                // A slot still at 254 holds a value not yet re-placed, and target
                                // is where findEmptySlot would now put it.
                                if (control != 128L && control == 254L) {
                                    int elementHash = Long.hashCode(elems[slot]) * -862048943;
                                    int elementSpread = elementHash ^ elementHash << 16;
                                    int high = elementSpread >>> 7;
                                    int target = findEmptySlot(high);
                                    int start = high & cap;
                                    // When target and the current slot lie in the same eight-slot
                                    // window counted from the value's start slot, probing would
                                    // find the value here anyway, so only its control byte is
                                    // rewritten in place.
                                    if ((target - start & cap) / 8 == (slot - start & cap) / 8) {
                                        meta1[slotWord] = meta1[slotWord] & ~(255L << slotShift) | (long) (elementSpread & 0x7f) << slotShift;
                                        meta1[meta1.length - 1] = meta1[0] & 0xffffffffffffffL | 0x8000000000000000L;
                                        slot++;
                                        continue;
                                    }
                                    int targetWord = target >> 3;
                                    long targetBits = meta1[targetWord];
                                    int targetShift = (target & 7) << 3;
                                    // The target was never used, so the value moves there and its
                                    // old slot is marked 128.
                                    if ((targetBits >> targetShift & 0xffL) == 128L) {
                                        meta1[targetWord] = targetBits & ~(255L << targetShift) | (long) (elementSpread & 0x7f) << targetShift;
                                        meta1[slotWord] = meta1[slotWord] & ~(255L << slotShift) | 128L << slotShift;
                                        elems[target] = elems[slot];
                                        elems[slot] = 0L;
                                    } else {
                                        // The target still holds an unplaced value, so the two are
                                        // swapped and slot is decremented, which makes the next
                                        // pass handle the swapped-in value at the same index.
                                        meta1[targetWord] = targetBits & ~(255L << targetShift) | (long) (elementSpread & 0x7f) << targetShift;
                                        long swap = elems[target];
                                        elems[target] = elems[slot];
                                        elems[slot] = swap;
                                        slot--;
                                    }
                                    meta1[meta1.length - 1] = meta1[0] & 0xffffffffffffffL | 0x8000000000000000L;
                                    slot++;
                                    continue;
                                }
                                slot++;
                            }
                            noChange = 0;
                            // The former deleted slots are free again, so the budget is recomputed
                            // the same way initializeStorage does.
                            this.growthLimit = dc5.a(this.capacity) - size;
                        } else {
                            noChange = 0;
                            // Grow path: the old arrays and capacity are held in locals because
                            // initializeStorage replaces all three fields.
                            int newCapacity = dc5.b(this.capacity);
                            long[] oldMeta = this.metadata;
                            long[] oldElements = this.elements;
                            int oldCapacity = this.capacity;
                            initializeStorage(newCapacity);
                            long[] newMeta = this.metadata;
                            long[] newElements = this.elements;
                            int newMask = this.capacity;
                            for (int i = 0; i < oldCapacity; i++) {
                                // Only occupied slots, those below 128, are copied, so the new
                                // table holds no 254 bytes. Each control byte and its mirror are
                                // written with the same expression new inserts use.
                                if ((oldMeta[i >> 3] >> ((i & 7) << 3) & 0xffL) < 128L) {
                                    long value = oldElements[i];
                                    int elementHash = Long.hashCode(value) * -862048943;
                                    int elementSpread = elementHash ^ elementHash << 16;
                                    int target = findEmptySlot(elementSpread >>> 7);
                                    int targetWord = target >> 3;
                                    int targetShift = (target & 7) << 3;
                                    newMeta[(target - 7 & newMask) + (newMask & 7) >> 3] = newMeta[targetWord] = newMeta[targetWord] & ~(255L << targetShift)
                                            | (long) (elementSpread & 0x7f) << targetShift;
                                    newElements[target] = value;
                                }
                            }
                        }
                        // The slot found before reorganising is stale, so the free slot is looked
                        // up again in the new layout.
                        index = findEmptySlot(hashHigh);
                    } else {
                        noChange = 0;
                    }
                    size++;
                    int limit = this.growthLimit;
                    long[] meta2 = this.metadata;
                    int indexWord = index >> 3;
                    long indexBits = meta2[indexWord];
                    int indexShift = (index & 7) << 3;
                    // growthLimit drops by 1 only when a never-used slot is consumed; filling a
                    // deleted slot leaves it unchanged.
                    this.growthLimit = limit - ((indexBits >> indexShift & 0xffL) == 128L ? 1 : noChange);
                    int cap2 = this.capacity;
                    // The same word goes to the mirror address, which is the last metadata word
                    // for an index below 7 and indexWord itself otherwise. With capacity 15 and
                    // index 2, ((2 - 7) & 15) + 7 = 18 lands in word 2.
                    meta2[(index - 7 & cap2) + (cap2 & 7) >> 3] = meta2[indexWord] = indexBits & ~(255L << indexShift) | low << indexShift;
                }
                this.elements[index] = element;
                return;
            }
        }
    }
    public final void remove(long element) {
        int hash = Long.hashCode(element) * -862048943;
        int spread = hash ^ hash << 16;
        int hashLow = spread & 0x7f;
        int mask = this.capacity;
        int probe = spread >>> 7 & mask;
        int step = 0;
        while (true) {
            long[] meta = this.metadata;
            int word = probe >> 3;
            int shift = (probe & 7) << 3;
            long group = meta[word] >>> shift | meta[word + 1] << 64 - shift & -(long) shift >> 63;
            long matches = hashLow * 72340172838076673L ^ group;
            long bits = matches - 72340172838076673L & ~matches & 0x8080808080808080L;
            while (true) {
                int index;
                if (bits != 0L) {
                    index = (Long.numberOfTrailingZeros(bits) >> 3) + probe & mask;
                    if (elements[index] != element) {
                        bits &= bits - 1L;
                        continue;
                    }
                } else {
                    if ((group & ~group << 6 & 0x8080808080808080L) == 0L) {
                        step += 8;
                        probe = probe + step & mask;
                        break;
                    }
                    index = -1;
                }
                // An absent value leaves size and metadata unchanged. A found value stays in
                // elements, and only its control byte frees the slot.
                if (index >= 0) {
                    size--;
                    long[] meta1 = this.metadata;
                    int cap = this.capacity;
                    int indexWord = index >> 3;
                    int indexShift = (index & 7) << 3;
                    // Mark the slot as deleted and mirror the cloned control byte.
                    long updated = meta1[indexWord] = meta1[indexWord] & ~(255L << indexShift) | 254L << indexShift;
                    // Writing 254 rather than 128 keeps alive later probes that passed through
                    // this slot, since contains stops only at 128.
                    index -= 7;
                    meta1[(index & cap) + (cap & 7) >> 3] = updated;
                }
                return;
            }
        }
    }
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LongSet)) {
            return false;
        }
        LongSet other = (LongSet) obj;
        // Equal sizes plus every value of this being found in other is enough, since each set
        // holds distinct values.
        if (other.size != this.size) {
            return false;
        }
        long[] elems = this.elements;
        long[] meta = this.metadata;
        // meta.length - 2 is the last word holding slots; the final word only mirrors the start.
        int lastGroup = meta.length - 2;
        if (lastGroup >= 0) {
            int groupIndex = 0;
            while (true) {
                long bits = meta[groupIndex];
                if ((~bits << 7 & bits & 0x8080808080808080L) != -9187201950435737472L) {
                    // Each word scans 8 slots except the last one, which scans 7: the shifted
                    // value is 0 below lastGroup and 1 at it. With capacity 15, word 0 covers
                    // slots 0 to 7 and word 1 covers slots 8 to 14.
                    int slotsInGroup = 8 - (~(groupIndex - lastGroup) >>> 31);
                    for (int j = 0; j < slotsInGroup; j++) {
                        // A byte below 128 marks an occupied slot, and bits is shifted right by 8
                        // after each slot to bring up the next control byte.
                        if ((0xffL & bits) < 128L && !other.contains(elems[(groupIndex << 3) + j])) {
                            return false;
                        }
                        bits >>= 8;
                    }
                    if (slotsInGroup != 8) {
                        return true;
                    }
                }
                if (groupIndex == lastGroup) {
                    return true;
                }
                groupIndex++;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        long[] elems = this.elements;
        long[] meta = this.metadata;
        int lastGroup = meta.length - 2;
        if (lastGroup >= 0) {
            int groupIndex = 0;
            int hash = 0;
            while (true) {
                long bits = meta[groupIndex];
                if ((~bits << 7 & bits & 0x8080808080808080L) != -9187201950435737472L) {
                    int slotsInGroup = 8 - (~(groupIndex - lastGroup) >>> 31);
                    for (int j = 0; j < slotsInGroup; j++) {
                        if ((0xffL & bits) < 128L) {
                            // Sums Long.hashCode of each stored value, so the result ignores slot
                            // order and equal sets give equal codes; an empty table gives 0.
                            hash = Long.hashCode(elems[(groupIndex << 3) + j]) + hash;
                        }
                        bits >>= 8;
                    }
                    if (slotsInGroup != 8) {
                        return hash;
                    }
                }
                if (groupIndex == lastGroup) {
                    return hash;
                }
                groupIndex++;
            }
        }
        return 0;
    }

    @Override
    public final String toString() {
        // Lists values as [a, b, c] in slot order, which follows the hash layout rather than the
        // order of insertion.
        StringBuilder sb = new StringBuilder("[");
        long[] elems = this.elements;
        long[] meta = this.metadata;
        int lastGroup = meta.length - 2;
        if (lastGroup >= 0) {
            int groupIndex = 0;
            int count = 0;
            outer:
            while (true) {
                long bits = meta[groupIndex];
                if ((~bits << 7 & bits & 0x8080808080808080L) != -9187201950435737472L) {
                    int slotsInGroup = 8 - (~(groupIndex - lastGroup) >>> 31);
                    for (int j = 0; j < slotsInGroup; j++) {
                        if ((0xffL & bits) < 128L) {
                            long value = elems[(groupIndex << 3) + j];
                            if (count != 0) {
                                sb.append(", ");
                            }
                            if (count == -1) {
                                sb.append("...");
                                break outer;
                            }
                            sb.append(value);
                            count++;
                        }
                        bits >>= 8;
                    }
                    if (slotsInGroup != 8) {
                        break;
                    }
                }
                if (groupIndex == lastGroup) {
                    break;
                }
                groupIndex++;
            }
        }
        sb.append("]");

        return sb.toString();
    }
}
