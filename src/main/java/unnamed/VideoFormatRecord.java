/*
 * Holds a media3 Format with a timestamp; the constructor first hands mc9 the conditions that
 * colorInfo is set and that width and height are above zero, with their messages.
 */
package unnamed;

public final class VideoFormatRecord {
    public final androidx.media3.common.Format format;
    public final long timestampUs;

    public VideoFormatRecord(androidx.media3.common.Format format, long timestampUs) {
        mc9.n("format colorInfo must be set", format.colorInfo != null);
        int width = format.width;
        mc9.l(width, "format width must be positive, but is: %s", width > 0);
        int height = format.height;
        mc9.l(height, "format height must be positive, but is: %s", height > 0);
        this.format = format;
        this.timestampUs = timestampUs;
    }
}
