/*
 * Sample base that also caches a Bitmap; resetState clears the bitmap, sample size, time and
 * key-frame flag, and release only resets.
 */
package unnamed;

import android.graphics.Bitmap;

public abstract class ThumbnailState extends MediaSampleBase {
    public Bitmap cachedBitmap;

    @Override
    public final void resetState() {
        this.cachedBitmap = null;
        this.sampleSize = 0;
        this.timeUs = 0L;
        this.keyFrame = false;
    }

    @Override
    public void release() {
        this.resetState();
    }
}
