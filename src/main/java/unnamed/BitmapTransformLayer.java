/*
 * Keeps one bitmap sized to the output and returns a per-timestamp layer state built from that
 * bitmap's placement. updateForSize must run before getBitmap: it replaces the bitmap only when
 * the width or height changes and recycles the old one. It then recomputes translateX and
 * translateY, which createState turns into the position of a LayerState. getFrame rebuilds the
 * state with the animator's fade alpha while that alpha is below 1, and otherwise returns the
 * cached state. release recycles the bitmap and clears the field.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Pair;

public final class BitmapTransformLayer extends BaseLayer {
    public final MarkWindow animator;
    public CachedBitmap bitmap;
    public final Context context;
    public LayerState state;
    public float translateX;
    public float translateY;

    public BitmapTransformLayer(Context context, MarkWindow markWindow) {
        this.context = context;
        this.animator = markWindow;
        // Starts at full alpha with default placement until updateForSize computes the real
        // translation.
        this.state = new LayerState(1.0f, Frame2.DEFAULT_POSITION, Frame2.DEFAULT_ANCHOR, Frame2.DEFAULT_SCALE, 0.0f);
    }

    /**
     * Builds a state with alpha f, position (translateX, translateY) and anchor (1, -1); both
     * translations must lie in [-1, 1] and f must not be negative.
     */
    public final LayerState createState(float f) {
        Pair create;
        float f2 = this.translateX;
        float f3 = this.translateY;
        MediaUiUtils.ensureCondition(-1.0f <= f2 && f2 <= 1.0f);
        MediaUiUtils.ensureCondition(-1.0f <= f3 && f3 <= 1.0f);
        create = Pair.create(Float.valueOf(f2), Float.valueOf(f3));
        MediaUiUtils.checkArgumentValue("alphaScale needs to be greater than or equal to zero.", 0.0f <= f);
        return new LayerState(f, create, Pair.create(Float.valueOf(1.0f), Float.valueOf(-1.0f)), Frame2.DEFAULT_SCALE, 0.0f);
    }

    @Override
    public final Bitmap getBitmap(long j) {
        CachedBitmap cachedBitmap = this.bitmap;
        // Throws NullPointerException if no bitmap exists yet, that is before the first
        // updateForSize or after release.
        cachedBitmap.getClass();
        return cachedBitmap.bitmap;
    }

    @Override
    public final Frame2 getFrame(long j) {
        LayerState lerp2;
        MarkWindow markWindow = this.animator;
        // The timestamp is integer-divided by 1000 before the fade lookup; with no animator there
        // is no fade.
        Float fadeAlpha = markWindow != null ? Float.valueOf(markWindow.getFadeAlpha(j / 1000)) : null;
        // Only an alpha below 1 is kept: 0.4 yields createState(0.4), while 1.0 or a missing
        // animator falls back to the cached this.state.
        if (((fadeAlpha == null || !(fadeAlpha.floatValue() < 1.0f)) ? null : 1) == null) {
            fadeAlpha = null;
        }
        if (fadeAlpha == null || (lerp2 = createState(fadeAlpha.floatValue())) == null) {
            lerp2 = this.state;
        }
        return lerp2;
    }

    @Override
    public final void release() throws FailureResult {
        super.release();
        CachedBitmap cachedBitmap = this.bitmap;
        if (cachedBitmap != null) {
            // Recycling frees the pixels; nulling the field makes a later getBitmap fail at once.
            cachedBitmap.bitmap.recycle();
        }
        this.bitmap = null;
    }

    @Override
    public final void updateForSize(Size2 size2) {
        int height = size2.height;
        int width = size2.width;
        CachedBitmap cachedBitmap = this.bitmap;
        // Same dimensions keep the current bitmap and the translation computed for it.
        if (cachedBitmap != null && cachedBitmap.width == width && cachedBitmap.height == height) {
            return;
        }
        CachedBitmap newBitmap = BitmapUtils.createCachedBitmap(this.context, width, height);
        Bitmap bitmap = newBitmap.bitmap;
        this.bitmap = newBitmap;
        // The old bitmap is recycled only after the new one is installed.
        if (cachedBitmap != null) {
            cachedBitmap.bitmap.recycle();
        }
        // Far horizontal and vertical edges of the bitmap in normalised coordinates
        this.translateX = ((bitmap.getWidth() + newBitmap.offsetX) * 2.0f) / newBitmap.width - 1.0f;
        // The sign is flipped relative to X, so a larger height plus offset moves translateY
        // downward.
        this.translateY = 1.0f - ((bitmap.getHeight() + newBitmap.offsetY) * 2.0f) / newBitmap.height;
        this.state = createState(1.0f);
    }
}
