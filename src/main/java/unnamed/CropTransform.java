/*
 * Crops frames to a CropQuad region. d turns the region into pixels, stores a normalized crop for
 * the frame size and returns the downscaled output size; f returns that crop's matrix, so d must
 * run before f.
 */
package unnamed;

import android.graphics.Matrix;

public final class CropTransform implements ro3 {
    public final CropQuad cropSource;
    public final Integer sourceSize;
    public h11 crop;

    public CropTransform(CropQuad cropSource, Integer sourceSize) {
        cropSource.getClass();
        this.cropSource = cropSource;
        this.sourceSize = sourceSize;
    }

    @Override
    public final mp5 d(int sourceWidth, int sourceHeight) {
        PixelRect pixelRect = TrimUtils.toPixelRect(sourceWidth, sourceHeight, this.cropSource);
        // Maps the pixel crop rectangle to normalized coordinates in [-1, 1].
        h11 crop = new h11(
                ((pixelRect.left * 2.0f) / sourceWidth) + (-1.0f),
                (((pixelRect.width + pixelRect.left) * 2.0f) / sourceWidth) + (-1.0f),
                1.0f - ((pixelRect.top + pixelRect.height) * 2.0f) / sourceHeight,
                1.0f - (pixelRect.top * 2.0f) / sourceHeight);
        // For a 1920x1080 frame and a rectangle at left 480, top 270, size 960x540, the four
        // values are -0.5, 0.5, -0.5 and 0.5, with y flipped so that upper rows map toward +1.
        this.crop = crop;
        crop.d(sourceWidth, sourceHeight);
        rd4 downscaledSize = TrimUtils.computeDownscaledSize(pixelRect.width, pixelRect.height, this.sourceSize);
        return new mp5(((Number) downscaledSize.D).intValue(), ((Number) downscaledSize.E).intValue());
    }

    @Override
    public final Matrix f(long presentationTime) {
        h11 crop = this.crop;
        // f fails if d has not stored a crop yet.
        if (crop == null) {
            i13.O("crop");
            throw null;
        }
        return crop.e;
    }
}
