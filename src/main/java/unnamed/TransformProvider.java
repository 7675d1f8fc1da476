/*
 * Supplies an output size and a per-frame matrix for a crop that follows a CropTrack over time. d
 * sizes the output from the larger of the track's two crops, and f looks up the quad for the time
 * since startTimeUs.
 */
package unnamed;

import android.graphics.Matrix;

public final class TransformProvider implements ro3 {
    public final CropTrack dimensions;
    public final long startTimeUs;
    public final Matrix transform;

    public TransformProvider(CropTrack cropTrack, long startTime) {
        this.dimensions = cropTrack;
        this.startTimeUs = startTime;
        this.transform = new Matrix();
    }

    @Override
    public final mp5 d(int width, int height) {
        CropTrack dimensions = this.dimensions;
        IntRect pixelRect = TrimUtils.toPixelRect(width, height, dimensions.first.size() >= dimensions.second.size() ? dimensions.first : dimensions.second);
        return new mp5(pixelRect.width, pixelRect.height);
    }

    @Override
    public final Matrix f(long time) {
        long elapsedTime = (time - this.startTimeUs) / 1000;
        CropQuad quad = this.dimensions.quadAt(elapsedTime);
        // Example: left 0 and right 0.5 give translateX 0.5, and top 0 with bottom 0.5 gives
        // translateY -0.5; the scale is applied after this translation.
        float translateX = (1.0f - quad.left) - quad.right;
        float translateY = (quad.top + quad.bottom) - 1.0f;
        this.transform.setTranslate(translateX, translateY);
        this.transform.postScale(1.0f / quad.width(), 1.0f / quad.height());
        // The same Matrix is returned on every call, so the next call overwrites its values.
        return this.transform;
    }
}
