/*
 * Turns the source's animated crop region into a texture transform matrix for a given presentation
 * time. configure sizes the output from the source's start and end regions, and getMatrix
 * recomputes the matrix for each frame.
 */
package unnamed;

import android.graphics.Matrix;

/**
 * Provide a matrix update driven by anim time
 */
public final class TextureMatrixSource implements TextureSource {

    public final FrameDecoder source;
    public final long startTime;
    /**
     * A single Matrix is reused, so every call returns the same instance and overwrites what the
     * previous call produced.
     */
    public final Matrix matrix;

    public TextureMatrixSource(FrameDecoder source, long startTime) {
        this.source = source;
        this.startTime = startTime;
        this.matrix = new Matrix();
    }

    @Override
    public final Size2 configure(int maxWidth, int maxHeight) {
        final FrameDecoder tiled = source;
        // fit against whichever of the two regions is wider
        CropRect cropRectF = CropRectFactory.fit(maxWidth, maxHeight,
                tiled.startRegion.width() >= tiled.endRegion.width()
                        ? tiled.startRegion
                        : tiled.endRegion);

        return new Size2(cropRectF.width, cropRectF.height);
    }

    @Override
    public final Matrix getMatrix(long presentationTimeNs) {
        return matrixAt(presentationTimeNs);
    }

    public final Matrix matrixAt(long presentationTimeNs) {
        CropRect2 cropRegion = source
                .regionAt((presentationTimeNs - startTime) / 1000L);

        // With left = 0.2 and right = 0.6, x becomes 0.2. The translation is set first, and the
        // scale by the inverse region size is applied after it.
        float x = 1.0f - cropRegion.left - cropRegion.right;

        float y = cropRegion.top + cropRegion.bottom - 1.0f;

        matrix.setTranslate(x, y);
        matrix.postScale(1.0f / cropRegion.width(), 1.0f / cropRegion.height());

        return matrix;
    }
}
