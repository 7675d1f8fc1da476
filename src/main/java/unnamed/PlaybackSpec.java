/*
 * An immutable bundle of playback inputs: a source, a start time, a config, a duration value, four
 * lists and a tag set, plus a FixedSpeedCurve created for each instance and stored as registry.
 */
package unnamed;

import java.util.List;
import java.util.Set;

public final class PlaybackSpec {
    public final VideoSound source;
    public final long startTime;
    public final TextMeasure config;
    public final long duration;
    public final List frames;
    public final List tracks;
    public final List pending;
    public final List listeners;
    public final FixedSpeedCurve registry;
    public final Set tags;

    /**
     * The getClass calls throw NullPointerException for a null source, config or tag set before
     * any field is set; the lists are not checked. Parameters fill fields by position:
     * permissionsFlags becomes duration, listeners becomes pending and nativeAds becomes
     * listeners.
     */
    public PlaybackSpec(VideoSound videoSound, long startTimeUs, TextMeasure audioConfig,
                        long permissionsFlags, List customEvents, List bitmapDescriptionList,
                        List listeners, List nativeAds, Set polygonsOnComplete) {
        FixedSpeedCurve adPlaybackProxy = new FixedSpeedCurve();
        videoSound.getClass();
        audioConfig.getClass();
        polygonsOnComplete.getClass();
        this.source = videoSound;
        this.startTime = startTimeUs;
        this.config = audioConfig;
        this.duration = permissionsFlags;
        this.frames = customEvents;
        this.tracks = bitmapDescriptionList;
        this.pending = listeners;
        this.listeners = nativeAds;
        this.registry = adPlaybackProxy;
        this.tags = polygonsOnComplete;
    }
}
