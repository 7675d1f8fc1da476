/*
 * A Timeline with exactly one window and one period, both identified by the single UID object. The
 * constructor stores timing values, flags, the manifest and the media item. getWindow and
 * getPeriod fill objects that the caller supplies and return the same objects, so nothing is
 * allocated per query. getWindow also shifts the default start position for dynamic, non-live
 * content. The static initializer creates UID.
 */
package unnamed;

import android.net.Uri;

import java.util.Collections;
import java.util.List;

public final class SinglePeriodTimeline extends Timeline {
    /**
     * A fresh Object compared by identity, so only this exact instance is recognised as the
     * period's uid.
     */
    public static final Object UID;

    public final long presentationStartTimeUs;
    public final long windowStartTimeUs;
    public final long periodDurationUs;
    public final long windowDefaultStartPositionUs;
    public final long windowPositionInFirstPeriodUs;
    public final long durationUs;
    public final long positionInFirstPeriodUs;

    public final boolean isSeekable;
    public final boolean isDynamic;
    public final boolean isLive;

    public final FFmpegUtils manifest;
    public final ResultRequest mediaItem;
    public final MediaItemSettings mediaItemSettings;

    static {
        Object object = new Object();
        UID = object;

        FrameRateLimiter frameRateLimiter = new FrameRateLimiter((byte) 0);
        new DeviceFormat();
        List emptyList = Collections.EMPTY_LIST;
        Object emptyEntries = EmptyCollections.EMPTY;
        StringList emptyStrings = StringList.EMPTY;
        MediaItemSettingsBuilder settingsBuilder = new MediaItemSettingsBuilder();
        RequestDefaults requestDefaults = RequestDefaults.EMPTY;
        Uri uri = Uri.EMPTY;
        if (uri != null) {
            new MediaItemHolder(uri, null, null, emptyList, emptyStrings, -9223372036854775807L);
        }
        Object defaultRequest = ResultRequest.DEFAULT;
        new PeriodHolder(frameRateLimiter);
        new MediaItemSettings(settingsBuilder);
        MediaMetadata metadata = MediaMetadata.EMPTY;
    }

    /**
     * periodDurationUs ignores the arguments and always holds -9223372036854775807L, the same
     * sentinel that getWindow checks against.
     */
    public SinglePeriodTimeline(
            long presentationStartTimeUs,
            long windowStartTimeUs,
            long windowDefaultStartPositionUs,
            long windowPositionInFirstPeriodUs,
            long durationUs,
            long positionInFirstPeriodUs,
            boolean isSeekable,
            boolean isDynamic,
            boolean isLive,
            FFmpegUtils manifest,
            ResultRequest mediaItem,
            MediaItemSettings mediaItemSettings) {

        this.presentationStartTimeUs = presentationStartTimeUs;
        this.windowStartTimeUs = windowStartTimeUs;
        this.periodDurationUs = -9223372036854775807L;
        this.windowDefaultStartPositionUs = windowDefaultStartPositionUs;
        this.windowPositionInFirstPeriodUs = windowPositionInFirstPeriodUs;
        this.durationUs = durationUs;
        this.positionInFirstPeriodUs = positionInFirstPeriodUs;
        this.isSeekable = isSeekable;
        this.isDynamic = isDynamic;
        this.isLive = isLive;
        this.manifest = manifest;
        // getClass makes a null mediaItem throw NullPointerException here; manifest and
        // mediaItemSettings may be null.
        mediaItem.getClass();
        this.mediaItem = mediaItem;
        this.mediaItemSettings = mediaItemSettings;
    }

    @Override
    public final int getIndexOfPeriod(Object uid) {
        // Compares with ==, so an equal but distinct object gives -1.
        return UID == uid ? 0 : -1;
    }

    @Override
    public final Period getPeriod(int periodIndex, Period period, boolean setIds) {
        // The index is checked against a count of 1, so 0 is the only valid index.
        Assertions.checkIndex(periodIndex, 1);
        // The uid is attached only when setIds is true; otherwise the period carries null.
        Object uid = setIds ? UID : null;
        // The position in the window is the negated duration; for example, durationUs 2_000_000
        // gives -2_000_000.
        long positionInWindowUs = -this.durationUs;
        DefaultPlaceholder placeholder = DefaultPlaceholder.INSTANCE;
        period.set((Object) null, uid, 0, this.windowDefaultStartPositionUs, positionInWindowUs, false);
        return period;
    }

    @Override
    public final int getPeriodCount() {
        return 1;
    }

    @Override
    public final Object getUidOfPeriod(int periodIndex) {
        Assertions.checkIndex(periodIndex, 1);
        return UID;
    }

    @Override
    public final Window getWindow(int windowIndex, Window window, long defaultPositionProjectionUs) {
        Assertions.checkIndex(windowIndex, 1);
        long defaultPositionUs = this.positionInFirstPeriodUs;
        boolean isDynamic = this.isDynamic;
        // Only for dynamic, non-live content with a non-zero projection is the default position
        // moved forward. If no limit is set, or the moved position passes the limit, it becomes
        // the sentinel. For example, a position of 1_000_000 plus 500_000 gives 1_500_000; with a
        // limit of 2_000_000 that value stays, but with a limit of 1_200_000 it becomes the
        // sentinel.
        if (isDynamic && !this.isLive && defaultPositionProjectionUs != 0L) {
            long limitUs = this.windowPositionInFirstPeriodUs;
            if (limitUs != -9223372036854775807L) {
                defaultPositionUs += defaultPositionProjectionUs;
                if (defaultPositionUs > limitUs) {
                    defaultPositionUs = -9223372036854775807L;
                }
            } else {
                defaultPositionUs = -9223372036854775807L;
            }
        }

        Object placeholder = Window.PLACEHOLDER;
        // Passes the local isDynamic and the adjusted default position; the other values come
        // straight from the fields.
        window.set(placeholder, this.mediaItem, this.manifest, this.presentationStartTimeUs, this.windowStartTimeUs, this.periodDurationUs, this.isSeekable, isDynamic, this.mediaItemSettings, defaultPositionUs, this.windowPositionInFirstPeriodUs, 0, 0, this.durationUs);
        return window;
    }

    @Override
    public final int getWindowCount() {
        return 1;
    }

}
