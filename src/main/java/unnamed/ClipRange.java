/*
 * Mutable clip bounds with a label; toRecord copies all three fields into a new ClipRecord, so
 * later edits here don't reach it.
 */
package unnamed;

public final class ClipRange {

    public int start;
    public int end;
    public String label;

    public ClipRange(int start, int end, String label) {
        this.start = start;
        this.end = end;
        this.label = label;
    }

    public final ClipRecord toRecord() {
        ClipRecord record = new ClipRecord();
        record.start = start;
        record.end = end;
        record.label = label;
        return record;
    }

    public ClipRange() {}

}
