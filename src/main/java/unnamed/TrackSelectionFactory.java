/*
 * Builds the candidate list for one track group, marking each track as within or beyond a pixel
 * limit derived from the viewport. The limit is the smallest pixel count among tracks whose size
 * reaches at least 98% of the viewport fitted to their aspect ratio; tracks at or below it count
 * as fitting. A viewport Point, when given, replaces the viewport size from options.
 */
package unnamed;

import android.graphics.Point;

public final class TrackSelectionFactory implements TrackSelectorFactory {
    public final byte variant;
    /**
     * The four fields are untyped and cast in createTracks to OptionsBuilder, String, int[] and
     * Point.
     */
    public final Object trackParams;
    public final Object language;
    public final Object bitrates;
    public final Object viewport;

    public TrackSelectionFactory(Object trackParams, Object language, Object bitrates, Object viewport, byte variant) {
        this.variant = variant;
        this.trackParams = trackParams;
        this.language = language;
        this.bitrates = bitrates;
        this.viewport = viewport;
    }

    @Override // unnamed.TrackSelectorFactory
    public final StringList createTracks(int groupIndex, TrackGroup trackGroup, int[] supports) {
        OptionsBuilder options = (OptionsBuilder) this.trackParams;
        String language = (String) this.language;
        int[] bitrates = (int[]) this.bitrates;
        Point point = (Point) this.viewport;
        // One bitrate entry per group, so bitrates must have an entry at groupIndex.
        int bitrate = bitrates[groupIndex];
        int width;
        int height;
        if (point != null) {
            width = point.x;
            height = point.y;
        } else {
            width = options.viewportWidth;
            height = options.viewportHeight;
        }
        boolean orientationMayChange = options.viewportOrientationMayChange;
        int maxPixels = Integer.MAX_VALUE;
        // If either viewport side is Integer.MAX_VALUE, maxPixels stays unset and every track is
        // marked as fitting.
        if (width != Integer.MAX_VALUE && height != Integer.MAX_VALUE) {
            for (int trackIndex = 0; trackIndex < trackGroup.length; trackIndex++) {
                androidx.media3.common.Format format = trackGroup.formats[trackIndex];
                int formatWidth = format.width;
                int formatHeight = format.height;
                // Tracks with unknown or zero size cannot set the limit.
                if (formatWidth > 0 && formatHeight > 0) {
                    boolean formatLandscape = formatWidth > formatHeight;
                    boolean viewportLandscape = width > height;
                    // swap the viewport sides when the orientation may change and does not match the format
                    int maxWidth;
                    int maxHeight;
                    if (orientationMayChange && formatLandscape != viewportLandscape) {
                        maxWidth = height;
                        maxHeight = width;
                    } else {
                        maxWidth = width;
                        maxHeight = height;
                    }
                    // Fits the viewport box to the format's aspect ratio; e.g. 1920x1080 in
                    // 1280x720 gives equal products 1382400, so maxSize is 1280 by 1382400/1920 =
                    // 720.
                    int widthProduct = formatWidth * maxHeight;
                    int heightProduct = formatHeight * maxWidth;
                    Point maxSize = widthProduct >= heightProduct ? new Point(maxWidth, AspectMath.divide(heightProduct, formatWidth)) : new Point(AspectMath.divide(widthProduct, formatHeight), maxHeight);
                    int pixels = formatWidth * formatHeight;
                    // With that example, 1920 and 1080 clear 98% of 1280 and 720, so 2073600
                    // becomes the limit unless a smaller qualifying track follows.
                    if (formatWidth >= ((int) (maxSize.x * 0.98f)) && formatHeight >= ((int) (maxSize.y * 0.98f)) && pixels < maxPixels) {
                        maxPixels = pixels;
                    }
                }
            }
        }
        ListBuilder immutableListBuilder = ImmutableListBuilder.builder();
        for (int trackIndex = 0; trackIndex < trackGroup.length; trackIndex++) {
            int pixelCount = trackGroup.formats[trackIndex].getPixelCount();
            // A track with pixel count -1 is marked as fitting only when no limit was found.
            immutableListBuilder.add(new TrackCandidate2(groupIndex, trackGroup, trackIndex, options, supports[trackIndex], language, bitrate, maxPixels == Integer.MAX_VALUE || (pixelCount != -1 && pixelCount <= maxPixels)));
        }
        return immutableListBuilder.build();
    }
}
