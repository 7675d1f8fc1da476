/*
 * Pooled media sample that also works as a TrackIndex by shifting times into and out of an inner
 * index. The type byte is fixed by whichever constructor is used, and it decides where submit
 * sends the sample once it is done.
 */
package unnamed;

import java.util.List;

// Delegating TrackIndex to a different TrackIndex instance with a timestamp offset.
public final class DelegatingTrack extends MediaSampleBase implements TrackIndex {

    public TrackIndex trackIndex;
    public long offsetInUs;

    public final byte type;
    public Object owner;

    public DelegatingTrack(TrackOwner autoExpandHeightScroll) {
        this.type = (byte) 1;
        this.owner = autoExpandHeightScroll;
    }

    @Override
    public void reset() {
        // Clearing trackIndex means a new index must be set before any lookup below. offsetInUs is
        // kept.
        flags = 0;
        timeUs = 0L;
        shouldBeSkipped = false;
        trackIndex = null;
    }

    @Override
    public void submit() {
        switch (this.type) {
            case 0:
                Pool pool = (Pool) ((FrameExtractor) this.owner).pool;
                reset();
                pool.items.add(this);
                return;
            default:
                ((TrackOwner) this.owner).accept(this);
                return;
        }
    }

    public DelegatingTrack() {
        this.type = (byte) 0;
    }

    @Override
    public int indexForTime(long j) {
        TrackIndex trackIndex = this.trackIndex;
        // With offsetInUs at 1000, a query at 1500 asks the inner index about 500. timeForIndex
        // adds the 1000 back.
        return trackIndex.indexForTime(j - this.offsetInUs);
    }

    @Override
    public long timeForIndex(int i) {
        TrackIndex trackIndex = this.trackIndex;
        return trackIndex.timeForIndex(i) + this.offsetInUs;
    }

    @Override
    public List cuesAt(long j) {
        TrackIndex trackIndex = this.trackIndex;
        return trackIndex.cuesAt(j - this.offsetInUs);
    }

    @Override
    public int segmentCount() {
        TrackIndex trackIndex = this.trackIndex;
        return trackIndex.segmentCount();
    }
}
