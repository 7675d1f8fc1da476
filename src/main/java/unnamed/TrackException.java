/*
 * Checked exception carrying a media format, built from either a cause exception or a message
 * string.
 */
package unnamed;

public final class TrackException extends Exception {
    public final androidx.media3.common.b format;

    public TrackException(Exception exc, androidx.media3.common.b bVar) {
        super(exc);
        this.format = bVar;
    }

    public TrackException(androidx.media3.common.b bVar, String str) {
        super(str);
        this.format = bVar;
    }
}
