/*
 * Immutable list of ov3 entries with a presentation time. The default time is
 * -9223372036854775807L, which toString omits. append returns a new list with the new entries
 * after the old ones and keeps the time. find returns the first entry of a class that passes a
 * predicate.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class TimedEntryList {
    public final long presentationTimeUs;
    public final ov3[] entries;

    public TimedEntryList(List entries) {
        // toArray copies the List into a new array.
        this((ov3[]) entries.toArray(new ov3[0]));
    }

    public final TimedEntryList append(ov3... ovs) {
        // Empty input returns this unchanged rather than making a copy.
        if (ovs.length == 0) {
            return this;
        }
        String str = StringTable.a;
        ov3[] originalEntries = this.entries;
        // For example, 2 existing entries plus 3 new ones give a 5-element array with the new
        // entries at indices 2 to 4.
        Object[] newArray = Arrays.copyOf(originalEntries, originalEntries.length + ovs.length);
        System.arraycopy(ovs, 0, newArray, originalEntries.length, ovs.length);
        return new TimedEntryList(presentationTimeUs, (ov3[]) newArray);
    }

    public final TimedEntryList appendAll(TimedEntryList timedEntryList) {
        // A null argument returns this. Otherwise only the argument's entries are appended, and
        // its time is ignored.
        if (timedEntryList == null) {
            return this;
        }
        return append(timedEntryList.entries);
    }

    public final ov3 find(Class entryClass, kn4 predicate) {
        for (ov3 entry : this.entries) {
            // isAssignableFrom also accepts subclasses. When no entry matches, the method returns
            // null.
            if (entryClass.isAssignableFrom(entry.getClass())) {
                ov3 castEntry = (ov3) entryClass.cast(entry);
                if (predicate.apply(castEntry)) {
                    return castEntry;
                }
            }
        }
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || TimedEntryList.class != obj.getClass()) {
            return false;
        }
        TimedEntryList timedEntryList = (TimedEntryList) obj;
        // Entries are compared element by element in order with equals, together with the time.
        if (Arrays.equals(this.entries, timedEntryList.entries) && this.presentationTimeUs == timedEntryList.presentationTimeUs) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return i13.w(this.presentationTimeUs) + (Arrays.hashCode(this.entries) * 31);
    }

    @Override
    public final String toString() {
		StringBuilder sb = new StringBuilder("entries=");
        sb.append(Arrays.toString(this.entries));
        long presentationTimeUs = this.presentationTimeUs;
		sb.append((presentationTimeUs == -9223372036854775807L ? "" : ComposeNodeCleaner.k(", presentationTimeUs=", presentationTimeUs)));
        return sb.toString();
    }

    public TimedEntryList(long presentationTimeUs, ov3... ovs) {
        this.presentationTimeUs = presentationTimeUs;
        // The array is stored without copying, so a caller's varargs array stays shared.
        this.entries = ovs;
    }

    public TimedEntryList(ov3... entries) {
        this(-9223372036854775807L, entries);
    }
}
