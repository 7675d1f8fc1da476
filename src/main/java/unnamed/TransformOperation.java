/*
 * Carries a kind byte, a float and a target object, and j runs one of three actions chosen by
 * kind. Kind 0 draws ScaledContent. Kind 1 refits a layer's transforms to the edit output size.
 * Any other kind builds a FloatRange and queues a kind 1 operation holding it through the target
 * EditorViewModel.
 */
package unnamed;

import java.util.Set;

public final class TransformOperation implements m52 {
    public final byte kind;
    public final float value;
    public final Object target;

    public TransformOperation(Object obj, float f, byte b) {
        this.kind = b;
        this.target = obj;
        this.value = f;
    }

    /**
     * The int argument is not stored, and this form always makes a kind 0 operation.
     */
    public TransformOperation(float f, ik0 content, int i) {
        this.kind = (byte) 0;
        this.value = f;
        this.target = content;
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // The second argument is unboxed, but its value is not used.
                r62 composer = (r62) obj;
                ((Integer) obj2).intValue();
                ScaledContentKt.ScaledContent(this.value, (ik0) this.target, composer, j38.I(385));
                break;
            case 1:
                EditState editState = (EditState) obj;
                Layer layer = (Layer) obj2;
                Set<String> set = EditorViewModel.KEPT_KEYS;
                rs3 outputSize = editState.getOutputSize();
                // Without an output size, or when isUnrenderable does not match the layer, the
                // layer is returned as given.
                if (outputSize != null) {
                    int intValue = ((Number) outputSize.A).intValue();
                    int intValue2 = ((Number) outputSize.B).intValue();
                    if (StickerCatalog.isUnrenderable(layer)) {
                        // The target maps the layer to a fit mode and an optional explicit crop.
                        rs3 pair = (rs3) ((y42) this.target).c(layer);
                        FitMode fitMode = (FitMode) pair.A;
                        CropRect2 cropRect2 = (CropRect2) pair.B;
                        float width = intValue;
                        float height = intValue2;
                        float f = this.value;
                        // value is the time at which the layer's current crop is read, and a
                        // missing crop falls back to the default.
                        CropRect2 crop = layer.cropAt(f);
                        CropRect2 defaultCrop = Layer.DEFAULT_CROP;
                        if (crop == null) {
                            crop = defaultCrop;
                        }
                        CropRect2 targetCrop;
                        // An explicit crop wins. Otherwise the fit mode's ratio gives a crop, and
                        // a mode with no ratio keeps the default.
                        if (cropRect2 == null) {
                            Number ratio = fitMode.ratio();
                            targetCrop = ratio != null ? CropRects.forRatio(f, ratio.floatValue()) : defaultCrop;
                        } else {
                            targetCrop = cropRect2;
                        }
                        // For a 1920 by 1080 output, min is 1080.
                        float min = Math.min(width, height);
                        LayerTransform transform = Layer.fitTransform(crop, targetCrop, f, min, width, height, layer.transform);
                        LayerTransform startTransform = layer.startTransform;
                        // Start and end transforms are refitted the same way only when present, so
                        // absent ones stay null.
                        LayerTransform fittedStart = startTransform != null
                                ? Layer.fitTransform(crop, targetCrop, f, min, width, height, startTransform)
                                : null;
                        LayerTransform endTransform = layer.endTransform;
                        // Copy of the layer with the refitted transforms and the chosen fit mode and crop
                        layer = Layer.copy$default(layer, 0, null, null, 0, 0L, 0L, transform, 0.0F, null, 0, null, null, null,
                                0L, null, 0L, null, fittedStart,
                                endTransform != null
                                        ? Layer.fitTransform(crop, targetCrop, f, min, width, height, endTransform)
                                        : null,
                                0.0F, null, fitMode, cropRect2, 1703871);
                    }
                }
                return layer;
            default:
                EditorViewModel editorViewModel = (EditorViewModel) this.target;
                // The FloatRange is built from the float and the two Float arguments.
                FloatRange floatRange = new FloatRange(this.value, (Float) obj, (Float) obj2, (byte) 0);
                editorViewModel.requestRemoval(new TransformOperation(floatRange, this.value, (byte) 1));
                return jy5.a;
        }
        return jy5.a;
    }
}
