/*
 * Slow-motion settings built from a list of time segments that must be in order and must not
 * overlap. The constructor checks this once, and equality, hashing and the string form all derive
 * from the segment list.
 */
package unnamed;

import java.util.ArrayList;

public final class SlowMotionConfig implements MediaSampleSource {
    public final ArrayList segments;

    /**
     * The given list is stored without copying, so later changes made through it are not checked
     * again.
     */
    public SlowMotionConfig(ArrayList arrayList) {
        this.segments = arrayList;
        // Segments must be sorted and must not overlap.
        boolean overlapping = false;
        // Each start is compared only with the previous segment's end, and touching is allowed.
        // For example, [0,100] then [100,200] passes, while [0,100] then [50,150] sets
        // overlapping. Empty and single-segment lists pass.
        if (!arrayList.isEmpty()) {
            long previousEnd = ((Segment) arrayList.get(0)).end;
            for (int i = 1; i < arrayList.size(); i++) {
                if (((Segment) arrayList.get(i)).start < previousEnd) {
                    overlapping = true;
                    break;
                }
                previousEnd = ((Segment) arrayList.get(i)).end;
            }
        }
        MediaUiUtils.ensureCondition(!overlapping);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            Class<?> cls = obj.getClass();
            // Equal only to another SlowMotionConfig whose segment list is equal, consistent with
            // hashCode.
            if (SlowMotionConfig.class == cls) {
                return this.segments.equals(((SlowMotionConfig) obj).segments);
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.segments.hashCode();
    }

    @Override
    public final String toString() {
        return "SlowMotion: segments=".concat(this.segments.toString());
    }
}
