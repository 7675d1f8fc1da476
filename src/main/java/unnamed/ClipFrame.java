/*
 * Holds an immutable frame: an image plus two timestamps, timeMs and pictureTimeMs, with value
 * equality over all three fields.
 */
package unnamed;

public final class ClipFrame {
    public final Image2 image;
    public final long pictureTimeMs;
    public final long timeMs;

    /**
     * The constructor takes pictureTimeMs second and the image last, which differs from the field
     * order, so swapped longs would not be caught.
     */
    public ClipFrame(long timeMs, long pictureTimeMs, Image2 image) {
        this.timeMs = timeMs;
        this.image = image;
        this.pictureTimeMs = pictureTimeMs;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClipFrame)) {
            return false;
        }
        ClipFrame clipFrame = (ClipFrame) obj;
        if (this.timeMs != clipFrame.timeMs) {
            return false;
        }
        if (!i13.i(this.image, clipFrame.image)) {
            return false;
        }
        if (this.pictureTimeMs == clipFrame.pictureTimeMs) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Folds the fields in turn as (hash(timeMs)·31 + image hash)·31 + hash(pictureTimeMs).
        return Long.hashCode(this.pictureTimeMs) + ((this.image.hashCode() + (Long.hashCode(this.timeMs) * 31)) * 31);
    }

    public final String toString() {
        return "ClipFrame(ms=" + this.timeMs + ", image=" + this.image + ", pictureMs=" + this.pictureTimeMs + ")";
    }
}
