/*
 * An immutable row of five values: position, an i85 name, a time, and the now and undone flags.
 * equals, hashCode and toString each use all five, so rows with the same values are
 * interchangeable in sets and maps.
 */
package unnamed;

public final class HistoryRow {
    public final int position;
    public final i85 name;
    public final long time;
    public final boolean now;
    public final boolean undone;

    static {
        i85 defaultName = i85.f;
    }

    public HistoryRow(int i, i85 displayName, long time, boolean isNow, boolean undone) {
        // getClass throws NullPointerException for a null displayName, so name is never null and
        // hashCode can call it without a guard.
        displayName.getClass();
        this.position = i;
        this.name = displayName;
        this.time = time;
        this.now = isNow;
        this.undone = undone;
    }

    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof HistoryRow)) return false;
        HistoryRow other = (HistoryRow) o;
        return this.position == other.position
                && qk2.n(this.name, other.name)
                && this.time == other.time
                && this.now == other.now
                && this.undone == other.undone;
    }

    public final int hashCode() {
        int h;
        // Each step multiplies by 31 and adds the next field's hash: position 1, a name hash of 5,
        // time 0 and both flags false give (((36*31+0)*31+1237)*31)+1237 = 1112060, since
        // Boolean.hashCode(false) is 1237.
        h = this.position * 31;
        int h2 = h + this.name.hashCode();
        int h3 = h2 * 31;
        int h4 = Long.hashCode(this.time);
        int h5 = (h3 + h4) * 31;
        int h6 = Boolean.hashCode(this.now);
        int h7 = (h5 + h6) * 31;
        int h8 = Boolean.hashCode(this.undone);
        return h7 + h8;
    }

    public final String toString() {
        int pos = this.position;
        i85 name = this.name;
        long time = this.time;
        boolean now = this.now;
        boolean undone = this.undone;
        String str = "HistoryRow(position=" + pos + ", name=" + name + ", time=" + time
                + ", now=" + now + ", undone=" + undone + ")";
        return str;
    }
}
