/*
 * Builds a fixed rotate-and-scale texture matrix for the given angle, keeping the output size
 * equal to the input size.
 */
package unnamed;

import android.graphics.Matrix;

public final class RotatingScaleTransform extends Object implements TextureSource {
    public final float angle;
    public final Matrix matrix;

    public RotatingScaleTransform(float angle) {
        this.angle = angle;
        this.matrix = new Matrix();
    }

    @Override
    public Size2 configure(int width, int height) {
        float aspectRatio = (float) width / height;
        double radians = Math.toRadians(Math.abs(angle));
        double cos = Math.cos(radians);
        // At angle 0 the factor is 1 and the matrix ends up as identity. At 90 degrees with 1920
        // by 1080, the factor is about 1.78.
        float max = (float) (Math.sin(radians) * Math.max(aspectRatio, 1.0F / aspectRatio) + cos);
        this.matrix.setScale(aspectRatio, 1.0F);
        this.matrix.postRotate(-angle);
        this.matrix.postScale(max / aspectRatio, max);
        return new Size2(width, height);
    }

    @Override
    public Matrix getMatrix(long positionUs) {
        return this.matrix;
    }
}
