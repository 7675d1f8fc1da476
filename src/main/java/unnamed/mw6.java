/*
 * Reads and writes Parcel fields as records that each begin with an int size and an int field id.
 * h(fieldId) finishes the previous written record by patching its size, then starts a new one.
 * e(fieldId) walks records from j toward g looking for an id. a() opens a child over the current
 * nested region with a longer prefix and the same three hp caches.
 */
package unnamed;

import android.os.Parcel;
import android.util.SparseIntArray;

public final class mw6 extends lw6 {
    public final SparseIntArray d = new SparseIntArray();
    /**
     * Field id of the record being written, or -1 before the first h call.
     */
    public int i = -1;
    /**
     * Field id of the last record read, or -1 before any read.
     */
    public int k = -1;
    public final Parcel e;
    public final int f;
    public final int g;
    /**
     * Parcel offset of the next unread record; starts at f.
     */
    public int j;
    public final String h;

    public mw6(Parcel parcel) {
        // A top-level view from the parcel's current position to its data size, with new hp
        // caches.
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new hp(0), new hp(0), new hp(0));
    }

    @Override
    public final mw6 a() {
        Parcel parcel = this.e;
        int dataPosition = parcel.dataPosition();
        int nextRead = this.j;
        // If nothing has been read (j still equals f), the child runs to g; otherwise it ends at
        // j, the end of the last record read. With f=0 and one 40-byte record read, the child ends
        // at 40.
        int end = nextRead == this.f ? this.g : nextRead;
        String prefix = yx0.o(new StringBuilder(), this.h, "  ");
        return new mw6(parcel, dataPosition, end, prefix, this.a, this.b, this.c);
    }

    @Override
    public final boolean e(int fieldId) {
        while (true) {
            int nextRead = this.j;
            int currentField = this.k;
            // Once past g, success depends only on whether the last read id matches.
            if (nextRead >= this.g) {
                return currentField == fieldId;
            }
            if (currentField == fieldId) {
                return true;
            }
            // Ids are compared as strings, not numbers. For example, when reading 10 while seeking
            // 9, "10" sorts before "9", so the walk continues.
            if (String.valueOf(currentField).compareTo(String.valueOf(fieldId)) > 0) {
                break;
            }
            Parcel parcel = this.e;
            parcel.setDataPosition(this.j);
            int size = parcel.readInt();
            this.k = parcel.readInt();
            // The stored size counts the record's own header, so adding it to j lands on the next
            // record.
            this.j += size;
        }
        return false;
    }

    @Override
    public final void h(int fieldId) {
        int previousField = this.i;
        SparseIntArray positions = this.d;
        Parcel parcel = this.e;
        // The size is the distance from the record's start to the current write position. With a
        // start of 16 and a position of 40, 24 is written at 16, and the write position is then
        // restored.
        if (previousField >= 0) {
            int start = positions.get(previousField);
            int dataPosition = parcel.dataPosition();
            parcel.setDataPosition(start);
            parcel.writeInt(dataPosition - start);
            parcel.setDataPosition(dataPosition);
        }
        this.i = fieldId;
        positions.put(fieldId, parcel.dataPosition());
        // Writes 0 as a size placeholder that the next h call overwrites.
        parcel.writeInt(0);
        parcel.writeInt(fieldId);
    }

    public mw6(Parcel parcel, int offset, int end, String prefix, hp firstCache, hp secondCache, hp thirdCache) {
        super(firstCache, secondCache, thirdCache);
        this.e = parcel;
        this.f = offset;
        this.g = end;
        this.j = offset;
        this.h = prefix;
    }
}
