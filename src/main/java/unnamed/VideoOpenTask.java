/*
 * Deferred action over a VideoChooser and a chosen video that returns Unit when run. Both
 * constructors take the same two arguments, and their order selects the kind. Kind 0 imports the
 * video's path with a title from MetadataReader. Kind 1 opens a video-type entry for trimming from
 * its media record; any other media type goes to multi-trim as a one-element list holding its
 * parsed URI.
 */
package unnamed;

import android.net.Uri;

import com.torvino.VidTrim.VideoChooser;

import java.util.Set;

/**
 * Imports the chosen video (kind 0) or opens it for trimming (kind 1).
 */
public final class VideoOpenTask implements TimeSupplier {

    public final VideoChooser chooser;
    public final ChooserVideo request;
    public final byte kind;

    /**
     * Chooser first selects kind 0, the import branch.
     */
    public VideoOpenTask(VideoChooser chooser, ChooserVideo request) {
        this.kind = 0;
        this.chooser = chooser;
        this.request = request;
    }

    /**
     * Request first selects kind 1, the trimming branch.
     */
    public VideoOpenTask(ChooserVideo request, VideoChooser chooser) {
        this.kind = 1;
        this.request = request;
        this.chooser = chooser;
    }

    @Override
    public final Object getNowMillis() {
        byte k0 = this.kind;
        Unit unit = Unit.INSTANCE;
        VideoChooser chooser = this.chooser;
        ChooserVideo videoRef = this.request;
        switch (k0) {
            case 0: {
                int topInsetDp = VideoChooser.DEFAULT_ZERO;
                String uriText = videoRef.path;

                Set keys = MetadataReader.keys;
                chooser.importUri(uriText, MetadataReader.readTitle(chooser, videoRef.videoTitle));
                return unit;
            }

            default: {
                int topInsetDp1 = VideoChooser.DEFAULT_ZERO;

                // Only VIDEO entries get the single-video path; every other type is wrapped in a
                // one-element list for multi-trim.
                if (videoRef.kind == MediaType2.VIDEO) {
                    TrimHelpers.INSTANCE.openVideoWithInfo(chooser, TrimMode.TRIM_VIDEO, VideoChooser.toMediaRecord(videoRef));
                } else {
                    VideoTrimHelper helper = TrimHelpers.INSTANCE;
                    String uriText = videoRef.path;
                    java.util.List value = EntryFactory.singletonOf(Uri.parse(uriText));
                    VideoTrimHelper.startMultiTrim(chooser, value);
                }
                return unit;
            }
        }
    }
}
