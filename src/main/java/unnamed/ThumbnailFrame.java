/*
 * Pairs a timestamp with a bitmap in two final fields that the constructor sets once.
 */
package unnamed;

import android.graphics.Bitmap;

public final class ThumbnailFrame {
    public final long timestamp;
    public final Bitmap bitmap;

    public ThumbnailFrame(long timestamp, Bitmap bitmap) {
        this.timestamp = timestamp;
        this.bitmap = bitmap;
    }
}
