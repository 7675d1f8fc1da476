/*
 * Joins two TitleUtils lists into one table of field descriptors addressed by a single combined
 * index: indexes below the first list's size read the first list, and the rest read the second.
 * The constructor builds indexMap with one entry per distinct descriptor, merging duplicates.
 * writeFields walks those entries, writing plain values directly and repeatable ones through a
 * DeferredValue.
 */
package unnamed;

import java.util.Set;

public final class DescriptorTable extends BaseTable {
    public final TitleUtils first;
    public final TitleUtils second;
    public final int[] indexMap;
    public final int count;

    public DescriptorTable(TitleUtils first, TitleUtils second) {
        this.first = first;
        this.second = second;
        int size = first.size() + second.size();
        // Sizes above 28 are rejected; with i at most 27, the shift 4 + i stays within an int's 32
        // bits.
        if (size <= 28) {


            indexMap = new int[size];

            // Build index map and merge entries with equal descriptors
            int count = 0;
            // Holds the union of mask bits seen so far, a cheap filter that runs before the linear
            // search.
            long checked = 0L;
            for (int i = 0; i < size; i++) {
                FieldDescriptor desc = getDescriptor(i);
                long mask = desc.mask | checked;
                merged:
                {
                    // An equal descriptor can only exist earlier if its mask bits were already seen
                    if (mask == checked) {
                        int found = -1;
                        for (int j = 0; j < count; j++) {
                            // Entries may carry extra bits set above the index, so only the low
                            // five bits are used as the descriptor index.
                            if (desc.equals(getDescriptor(indexMap[j] & 0x1f))) {
                                found = j;
                                break;
                            }
                        }
                        if (found != -1) {
                            // Mark the field as seen in the earlier instance
                            indexMap[found] = desc.repeatable
                                    ? indexMap[found] | 1 << (4 + i)
                                    : i;
                            break merged;
                        }
                    }
                    // A new descriptor takes the next slot, so count ends as the number of
                    // distinct descriptors.
                    indexMap[count++] = i;
                }
                checked = mask;
            }
            this.count = count;
        } else {
            CoroutineErrors.failArgument("metadata size too large");
            // The throw ends this branch abruptly, so the final fields need no assignment on it.
            throw null;
        }
    }

    @Override
    public final void writeFields(FieldWriter fieldWriter, WriteContext writeContext) {
        for (int i = 0; i < count; i++) {

            int index = indexMap[i];

            FieldDescriptor desc = getDescriptor(index & 31);

            // A non-repeatable entry resolves the combined index to one list and a position in it;
            // with a first list of size 3, index 5 reads position 2 of second.
            if (!desc.repeatable) {
                TitleUtils list = first;
                int listSize = list.size();
                if (index >= listSize) {
                    list = second;
                    index -= listSize;
                }

                Object value = desc.type.cast(list.valueAt(index));
                fieldWriter.writeValue(desc, value, writeContext);
            } else
                fieldWriter.writeDeferred(desc, new DeferredValue(this, desc, index), writeContext);
        }
    }

    @Override
    public final Set keySet() {
        return new KeySetView(this, (byte) 2);
    }

    @Override
    public final int size() {
        return count;
    }

    /**
     * An index equal to the first list's size maps to the first key of second.
     */
    public final FieldDescriptor getDescriptor(int index) {
        TitleUtils list = first;
        int listSize = list.size();
        return index >= listSize
                ? second.keyAt(index - listSize)
                : list.keyAt(index);
    }
}
