/*
 * Per-track record that pairs track, sample and sink info with flags derived once from the track's
 * format at construction. The retries counter and the format field stay mutable.
 */
package unnamed;

import java.util.Objects;

public final class TrackFormatInfo {

    public TrackFormat format;

    public TrackFormatInfo(final TrackInfo trackInfo, final SampleInfo sampleInfo, final TrackWrapper sinkInfo) {
        this.trackInfo = trackInfo;
        this.sampleInfo = sampleInfo;
        this.sinkInfo = sinkInfo;
        int trackType = this.trackInfo.trackType;
        TrackFormat format = this.trackInfo.format;
        // trackType 2 sets isSecondaryLayout, while Objects.equals lets a null sampleMimeType
        // simply give false for the caption flag.
        this.isSecondaryLayout = trackType == 2;
        this.hasCaptionData = Objects.equals(format.sampleMimeType, "application/x-itut-t35");
        // Only the "audio/true-hd" type gets an HdrMetadata instance; every other format leaves it
        // null.
        this.hdrMetadata = "audio/true-hd".equals(format.sampleMimeType) ? new HdrMetadata((byte) 1) : (HdrMetadata) null;
    }

    public final TrackInfo trackInfo;

    public final SampleInfo sampleInfo;

    public final TrackWrapper sinkInfo;

    public int retries;

    public final boolean isSecondaryLayout;

    public final boolean hasCaptionData;

    public final HdrMetadata hdrMetadata;
}
