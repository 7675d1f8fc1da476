/*
 * Turns one input value into a ClipPair in one of two ways, chosen by the constructor used:
 * resizing a clip's crop rectangle from a corner, or rotating a fixed two-component offset by an
 * angle, scaling it and subtracting it from a fixed point.
 */
package unnamed;

import java.io.Serializable;
import java.util.Set;

public final class MotionPathTransform implements ValueCallback {

    /**
     * 0 for the corner-resize form and 1 for the rotation form; transform switches on it to decide
     * how data and the input are cast.
     */
    public final byte variant;
    public final float originX;
    public final float scale;
    public final Serializable data;
    public final float originY;

    /**
     * Builds the rotation form, so data must be a float[] holding at least two values.
     */
    public MotionPathTransform(float f, float f2, float[] fArr, float f3) {
        this.variant = (byte) 1;
        this.originX = f;
        this.scale = f2;
        this.data = fArr;
        this.originY = f3;
    }

    @Override // unnamed.ValueCallback
    public final Object transform(Object obj) {
        ClipPair clipPair;
        byte b = this.variant;
        float f = this.originY;
        Serializable serializable = this.data;
        float f2 = this.scale;
        float f3 = this.originX;
        switch (b) {
            case 0:
                RectCorner rectCorner = (RectCorner) serializable;
                Clip clip = (Clip) obj;
                // Read only so that the view model class is initialised first.
                Set set = EditorViewModel.basicTools;
                CropQuad crop = clip.cropAt(f3);
                if (crop == null) {
                    // A clip with no crop at that position is treated as covering the whole unit
                    // square.
                    crop = new CropQuad(0.0f, 0.0f, 1.0f, 1.0f);
                }
                CropQuad resizeRectFromCorner = TrimUtils.resizeRectFromCorner(crop, rectCorner, f2, f);
                clipPair = new ClipPair(FitMode.FREE, resizeRectFromCorner);
                break;
            default:
                float[] fArr = (float[]) serializable;
                float floatValue = ((Float) obj).floatValue();
                float f4 = fArr[0];
                double d = floatValue;
                // The input is an angle in radians; the offset (x, y) in data is rotated to (x·cos
                // − y·sin, x·sin + y·cos), scaled, and subtracted from the origin. Example: offset
                // (1, 0), angle 0, scale 2 and origin (10, 5) give (8, 5).
                Float valueOf = Float.valueOf(f3 - ((((float) Math.cos(d)) * f4) - (((float) Math.sin(d)) * fArr[1])) * f2);
                float f5 = f4 * ((float) Math.sin(d));
                clipPair = new ClipPair(valueOf, Float.valueOf(f - ((f5 + (fArr[1] * ((float) Math.cos(d)))) * f2)));
                break;
        }
        return clipPair;
    }

    public MotionPathTransform(float f, RectCorner rectCorner, float f2, float f3) {
        this.variant = (byte) 0;
        this.originX = f;
        this.data = rectCorner;
        this.scale = f2;
        this.originY = f3;
    }
}
