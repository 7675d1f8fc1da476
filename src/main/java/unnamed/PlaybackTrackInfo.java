/*
 * Immutable copy of a TrackInfoBuilder's fields, taken once at construction.
 */
package unnamed;

public final class PlaybackTrackInfo {

    public final int width;
    public final int height;
    public final long startTime;
    public final long endTime;
    public final long duration;
    public final long position;
    public final FormatDescriptor format;
    public final boolean enabled;
    public final int trackCount;
    public final TrackEntry[] tracks;
    public final FrameRef startFrame;
    public final FrameRef endFrame;
    public final boolean looping;
    public final int repeatCount;

    public PlaybackTrackInfo(TrackInfoBuilder source) {
        width = source.width;
        height = source.height;
        startTime = source.startTime;
        endTime = source.endTime;
        duration = source.duration;
        position = source.position;
        // The casts throw ClassCastException if the builder holds objects of other types.
        FormatDescriptor format = (FormatDescriptor) source.format;
        // getClass on a null format throws NullPointerException, so construction fails at once
        // when the builder has no format.
        format.getClass();
        this.format = format;
        enabled = source.enabled;
        // The array reference is kept as is, so later writes to the builder's array show through
        // here.
        tracks = (TrackEntry[]) source.tracks;
        trackCount = source.trackCount;
        startFrame = (FrameRef) source.startFrame;
        endFrame = (FrameRef) source.endFrame;
        looping = source.looping;
        repeatCount = source.repeatCount;
    }
}
