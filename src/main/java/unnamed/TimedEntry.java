/*
 * Immutable value that holds an index, document state, label and time, with equality based on
 * those values.
 */
package unnamed;

public final class TimedEntry {
    public final long index;

    public final long time;

    public final EditState doc;

    public final String label;

    public TimedEntry(long index, EditState doc, String label, long time) {
        // A null label throws here.
        label.getClass();
        this.index = index;
        this.doc = doc;
        this.label = label;
        this.time = time;
    }

    /**
     * Copies every field except the document, which is replaced and must not be null.
     */
    public static TimedEntry withDoc(TimedEntry timedEntry, EditState editState) {
        long index = timedEntry.index;
        String label = timedEntry.label;
        long time = timedEntry.time;
        editState.getClass();
        return new TimedEntry(index, editState, label, time);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof TimedEntry) {
                TimedEntry timedEntry = (TimedEntry) obj;
                // Equal only when all four fields match; doc is compared with its own equals.
                if (this.index == timedEntry.index && this.doc.equals(timedEntry.doc) && ObjectCompare.equal(this.label, timedEntry.label) && this.time == timedEntry.time) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines index, doc and label in base-31 steps through KeyBuilder.combine, then adds the
        // time's hash.
        return Long.hashCode(this.time) + KeyBuilder.combine((this.doc.hashCode() + (Long.hashCode(this.index) * 31)) * 31, 31, this.label);
    }

    @Override
    public String toString() {
        StringBuilder r = new StringBuilder("Entry(index=");
        r.append(this.index);
        r.append(", doc=");
        r.append(this.doc);
        r.append(", label=");
        r.append(this.label);
        r.append(", time=");
        // Produces Entry(index=..., doc=..., label=..., time=...).
        return HashUtils.appendValue(r, this.time, ")");
    }
}
