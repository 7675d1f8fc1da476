/*
 * Builds the per-frame matrix that places a title frame on an output surface. configure records
 * the surface size and reports the frame size. getMatrix then asks the spec's style for the frame
 * bounds and rotation at the current time. From these it composes three matrices: normalized
 * coordinates to surface pixels, surface pixels onto the frame bounds, and frame pixels back to
 * normalized coordinates.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.RectF;

public final class ViewportTransform implements TextureSource {
    public final TitleSpec spec;
    public final int frameWidth;
    public final int frameHeight;
    public final long startTimeUs;
    public int surfaceWidth;
    public int surfaceHeight;

    public ViewportTransform(TitleSpec spec, int i, int i2, long j) {
        spec.getClass();
        this.spec = spec;
        this.frameWidth = i;
        this.frameHeight = i2;
        this.startTimeUs = j;
        // The surface size starts at 1 so the divisions in getMatrix never divide by zero before
        // configure is called.
        this.surfaceWidth = 1;
        this.surfaceHeight = 1;
    }

    @Override
    public final Size2 configure(int i, int i2) {
        this.surfaceWidth = i;
        this.surfaceHeight = i2;
        return new Size2(this.frameWidth, this.frameHeight);
    }

    @Override
    public final Matrix getMatrix(long j) {
        // The elapsed value is divided by 1000 and clamped to 0..lengthMs, so times before the
        // start or past the end hold the first or last frame. For example, an elapsed 2,500,000
        // with lengthMs 2000 gives 2500, which is clamped to 2000.
        long j2 = (j - this.startTimeUs) / 1000;
        TitleSpec spec = this.spec;
        long p = ClampMath.clamp(j2, 0L, spec.lengthMs);
        ShapeConfig b = spec.getStyle().createFrameSpec(p, spec.lengthMs, this.frameWidth, this.frameHeight, spec);
        int i = this.frameHeight;
        int i2 = this.frameWidth;
        // If the style returns no frame spec, the full frame rectangle with a plain shape is used
        // instead.
        if (b == null) {
            b = new ShapeConfig(new RectF(0.0f, 0.0f, (float) i2, (float) i), ProgressShape.PLAIN, null, 12);
        }
        int i3 = this.surfaceWidth;
        int i4 = this.surfaceHeight;
        RectF rectF = b.bounds;
        // The larger ratio is taken as a single uniform scale for both axes; for example, bounds
        // of 960x540 on a 1920x1080 surface give 0.5.
        float max = Math.max(rectF.width() / ((float) i3), rectF.height() / ((float) i4));
        // The spec's offset is passed to postRotate, which reads it as degrees.
        float rotation = b.offset;
        Matrix matrix = new Matrix();
        // The negative y scale flips the axis, because normalized y grows upward while pixel y
        // grows downward.
        matrix.setScale(i3 / 2.0f, -i4 / 2.0f);
        matrix.postTranslate(i3 / 2.0f, i4 / 2.0f);
        Matrix matrix2 = new Matrix();
        matrix2.setTranslate(-i3 / 2.0f, -i4 / 2.0f);
        matrix2.postScale(max, max);
        matrix2.postRotate(rotation);
        matrix2.postTranslate(rectF.centerX(), rectF.centerY());
        Matrix matrix3 = new Matrix();
        matrix3.setTranslate(-i2 / 2.0f, -i / 2.0f);
        matrix3.postScale(2.0f / ((float) i2), -2.0f / ((float) i));
        // postConcat applies the matrices in order: matrix first, then matrix2, then matrix3.
        Matrix matrix4 = new Matrix(matrix);
        matrix4.postConcat(matrix2);
        matrix4.postConcat(matrix3);
        return matrix4;
    }
}
