/*
 * Evaluates one of four timeline checks chosen by mode, each reading its integer input from source
 * at the moment matches() runs. Modes 0 and 2 first convert that integer to milliseconds through
 * the timeline. Mode 1 delegates entirely, and the default mode checks clip placement through
 * JobScheduler.
 */
package unnamed;

import java.util.List;

public final class ModeMatcher implements CancelCheck {
    /** Selects which check {@link #matches()} performs. */
    public final byte mode;
    public final EditState timeline;
    public final StateHolder2 source;

    public ModeMatcher(EditState s, StateHolder2 t, byte mode) {
        this.mode = mode;
        this.timeline = s;
        this.source = t;
    }

    @Override
    public final Object matches() {
        return switch (this.mode) {
            // Returns the voice hint resource id for the converted time rather than a boolean.
            case 0 -> this.timeline.voiceHintResId(this.timeline.toTimeMs(((Number)source.getValue()).intValue()));
            case 1 -> this.timeline.isOverlapFree(((Number)source.getValue()).intValue());
            case 2 -> {
                long t = this.timeline.toTimeMs(((Number)source.getValue()).intValue());
                Cursor2 sel = timeline.selectedAudio;
                // No selection always fails, while any selection outside the voice lane always
                // passes without a range check.
                if (sel == null) yield false;
                if (sel.lane != AudioLane.VOICE) yield true;
                TimeRange r = this.timeline.trackRangeAt(sel.lane, sel.index);
                if (r == null) yield false;
                long start = r.first;
                long end = r.last;
                // Both ends are inclusive, so for a range 100..200, t = 200 yields true and t =
                // 201 yields false.
                if (t <= end && start <= t) yield true;
                yield false;
            }
            default -> {
                int fromX = ((Number)source.getValue()).intValue();
                var list = (List<Clip2>)this.timeline.clips;
                // With no clips, a clip spanning the timeline's duration, start and end is built
                // and tested against the raw position.
                if (list.isEmpty()) {
                    JoinInfo fields = JobScheduler.info;
                    var clip = new Clip2(0, "", timeline.durationMs, timeline.startMs, this.timeline.endMs, 0f, 0, 0, null, 0f, null, false, false, 0f, null, false, null, null, null, 0.0f, null, null, 4194272);
                    yield JobScheduler.fits(clip, fromX);
                }
                int idx = this.timeline.indexAt(fromX);
                // A negative index means no clip at that position, so the check fails.
                if (idx < 0) yield false;
                JoinInfo joinFields = JobScheduler.info;
                var r = JobScheduler.rangeFor(list, idx, fromX, this.timeline.sortedClipList());
                yield JobScheduler.fits(list.get(idx), r);
            }
        };
    }
}
