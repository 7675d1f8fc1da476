/*
 * Timeline wrapper whose behaviour depends on mode, which the constructor sets. Mode 0 hides real
 * ids: the period uid kept in primary and the window uid kept in secondary are swapped for
 * placeholder uids on the way out and mapped back on lookup. Mode 1 wraps a clipping source:
 * periods and windows come from the secondary timeline, and period durations and window offsets
 * are converted through the clip's windowTimeline. In mode 1, periods that start after their
 * window, or windows with more than one period, fail a state check.
 */
package unnamed;

import java.util.Objects;

public final class SpeedChangingTimeline extends ForwardingTimeline {
    public static final Object PLACEHOLDER_UID = new Object();
    public final byte mode;
    public final Object primary;
    public final Object secondary;

    /**
     * The base class receives timeline, while getPeriod and getWindow in this mode read
     * mediaTimeline.
     */
    public SpeedChangingTimeline(ClippingMediaSource clippingMediaSource, MediaTimeline timeline, MediaTimeline mediaTimeline) {
        super(timeline);
        this.mode = 1;
        this.primary = clippingMediaSource;
        this.secondary = mediaTimeline;
    }

    /**
     * windowUid is kept in secondary and periodUid in primary; either one can be null.
     */
    public SpeedChangingTimeline(MediaTimeline mediaTimeline, Object windowUid, Object periodUid) {
        super(mediaTimeline);
        this.mode = 0;
        this.secondary = windowUid;
        this.primary = periodUid;
    }

    @Override
    public final int getIndexOfPeriod(Object uid) {
        switch (this.mode) {
            case 0:
                // Maps the placeholder back to the real period uid before asking the wrapped
                // timeline; when no real uid is stored, the placeholder is passed through.
                if (PLACEHOLDER_UID == uid) {
                    Object primary = this.primary;
                    if (primary != null) {
                        uid = primary;
                    }
                }
                return this.timeline.getIndexOfPeriod(uid);
            default:
                return super.getIndexOfPeriod(uid);
        }
    }

    @Override
    public final Period getPeriod(int periodIndex, Period period, boolean setIds) {
        byte mode = this.mode;
        Object primary = this.primary;
        switch (mode) {
            case 0:
                this.timeline.getPeriod(periodIndex, period, setIds);
                // The placeholder replaces the uid only when setIds is true.
                if (Objects.equals(period.uid, this.primary) && setIds) {
                    period.uid = PLACEHOLDER_UID;
                }
                return period;
            default:
                ClippingMediaSource clippingMediaSource = (ClippingMediaSource) primary;
                long startUs = clippingMediaSource.startUs;
                Period childPeriod = ((MediaTimeline) this.secondary).getPeriod(periodIndex, period, setIds);
                boolean z = false;
                // positionInWindowUs must be zero or negative, which means the period starts at or
                // before its window.
                Check.checkState("SpeedChangingMediaSource does not support Period instances starting after their Window.", childPeriod.positionInWindowUs <= 0);
                // A duration equal to -9223372036854775807 is returned unconverted.
                if (childPeriod.durationUs != -9223372036854775807L) {
                    // The clip start must match the period's offset before its window. For
                    // example, startUs 2000000 needs positionInWindowUs of -2000000, or the
                    // assertion fails.
                    if (startUs == -childPeriod.positionInWindowUs) {
                        z = true;
                    }
                    Check.assertCondition(z);
                    // The duration is rewritten through the clip's windowTimeline, relative to the
                    // clip start.
                    childPeriod.durationUs = ClippingMediaSource.toPeriodTimeUs(childPeriod.durationUs, clippingMediaSource.windowTimeline, startUs);
                }
                return childPeriod;
        }
    }

    @Override
    public final Object getUidOfPeriod(int periodIndex) {
        switch (this.mode) {
            case 0:
                final Object uidOfPeriod = this.timeline.getUidOfPeriod(periodIndex);
                // Same hiding as getPeriod, except that the placeholder is returned whether or not
                // ids were requested.
                if (Objects.equals(uidOfPeriod, this.primary)) {
                    return PLACEHOLDER_UID;
                }
                return uidOfPeriod;
            default:
                return super.getUidOfPeriod(periodIndex);
        }
    }

    @Override
    public final Window getWindow(int windowIndex, Window window, long flags) {
        byte mode = this.mode;
        Object secondary = this.secondary;
        switch (mode) {
            case 0:
                this.timeline.getWindow(windowIndex, window, flags);
                if (Objects.equals(window.uid, this.secondary)) {
                    // The window uses Window.PLACEHOLDER_UID, which is separate from this class's
                    // period placeholder.
                    window.uid = Window.PLACEHOLDER_UID;
                }
                return window;
            default:
                Window childWindow = ((MediaTimeline) secondary).getWindow(windowIndex, window, flags);
                // Each child window must cover exactly one period.
                Check.checkState("SpeedChangingMediaSource does not support multiple Period instances per Window.", childWindow.firstPeriodIndex == childWindow.lastPeriodIndex);
                long positionInFirstPeriodUs = childWindow.positionInFirstPeriodUs;
                // The offset is converted unless it equals the same unconverted marker used for
                // period durations.
                if (positionInFirstPeriodUs != -9223372036854775807L) {
                    childWindow.positionInFirstPeriodUs = ((ClippingMediaSource) this.primary).windowTimeline.convert(positionInFirstPeriodUs);
                }
                return childWindow;
        }
    }
}
