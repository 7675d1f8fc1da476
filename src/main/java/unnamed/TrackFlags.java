/*
 * Holds a track with its reader and loader, and works out fixed flags once from the track's height
 * and sample MIME type; streamIndex and format are left unset here and stay writable.
 */
package unnamed;

import java.util.Objects;

public final class TrackFlags {
    public final PlaybackTrackInfo track;
    public final SampleReader reader;
    public final Result loader;
    public final boolean isStereo;
    public final boolean hasCaptions;
    public final TrueHdHelper trueHdInfo;
    public int streamIndex;
    public TrackFormat format;

    public TrackFlags(PlaybackTrackInfo track, SampleReader reader, Result loader) {
        this.track = track;
        this.reader = reader;
        this.loader = loader;

        TrackFormat trackFormat = track.format;
        this.isStereo = track.height == 2;
        this.hasCaptions = Objects.equals(trackFormat.sampleMimeType, "application/x-itut-t35");
        // Only the TrueHD MIME type gets a helper; any other type, including null, leaves this
        // null.
        this.trueHdInfo = "audio/true-hd".equals(trackFormat.sampleMimeType) ? new TrueHdHelper((byte)1) : null;
    }
}
