/*
 * Base for one track in a renderer's track groups. It keeps the renderer index, group info and
 * track index, and looks up that track's format at construction.
 */
package unnamed;

public abstract class TrackHolder {
    public final int rendererIndex;
    public final TrackGroupInfo trackGroups;
    public final int trackIndex;
    public final androidx.media3.common.b format;

    public TrackHolder(int rendererIndex, TrackGroupInfo trackGroups, int trackIndex) {
        this.rendererIndex = rendererIndex;
        this.trackGroups = trackGroups;
        this.trackIndex = trackIndex;
        // Throws ArrayIndexOutOfBoundsException if trackIndex is outside formats.
        this.format = trackGroups.formats[trackIndex];
    }

    public abstract int getTrackType();

    public boolean isSameTrack(TrackHolder other) {
        TrackEntry entry = (TrackEntry) other;
        return false;
    }
}
