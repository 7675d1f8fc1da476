/*
 * A single ValueMapper type whose kind picks one of seven transforms, each combining the float
 * value, a target of a kind-specific type and the input. The two-argument constructor fixes kind 1
 * with a BooleanRef target, while the three-argument one accepts any kind. Kind 0 scales a layer
 * and sets its transform origin, 1 latches gesture acceptance by angle, 2 builds a crop rectangle
 * for a fit mode, 3 scales a bitmap size, 4 places a drawable at an x offset, 5 computes an x
 * offset, and any other kind advances a transition to a frame time.
 */
package unnamed;

import java.util.Set;

public final class TransformFunction implements ValueMapper {
    public final byte kind;
    public final float value;
    public final Object target;

    public TransformFunction(float f, BooleanRef booleanRef) {
        this.kind = 1;
        this.value = f;
        this.target = booleanRef;
    }

    @Override
    public final Object transform(Object obj) {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        boolean z = true;
        boolean z1 = false;
        float f = this.value;
        Object obj2 = this.target;
        switch (b) {
            case 0: {
                ScaleHolder scaleHolder = (ScaleHolder) obj2;
                LayerScope layerScope = (LayerScope) obj;
                float stateValue = ((FloatState) scaleHolder.state.current).getFloatValue();
                // The height is kept in the low 32 bits of the packed size.
                float height = Float.intBitsToFloat((int) (layerScope.size & 0xffffffffL));
                // Nothing changes when the state or height is NaN or the height is zero, which
                // avoids dividing by zero; for example, state 50 and height 200 give an origin y
                // of 250 / 200 = 1.25, with x at 0.5.
                if (!Float.isNaN(stateValue) && !Float.isNaN(height) && height != 0.0F) {
                    layerScope.setScaleX(LayerScaling.scaleX(layerScope, f));
                    layerScope.setScaleY(LayerScaling.scaleY(layerScope, f));
                    layerScope.setTransformOrigin(CropRectFactory.transformOrigin(0.5F, (stateValue + height) / height));
                }
                return unit;
            }
            case 1: {
                BooleanRef booleanRef = (BooleanRef) obj2;
                GestureHandler gestureHandler = (GestureHandler) obj;
                boolean waiting = Objects2.areEqual(gestureHandler.getState(), "waiting");
                int i;
                // i becomes 1 only when an orientation is set and the angle f lies in its range;
                // with no orientation, the angle is ignored.
                if (gestureHandler.getOrientation() != null) {
                    Orientation orientation = gestureHandler.getOrientation();
                    DefaultsCompanion companion = HandlerDefaults.INSTANCE;
                    // Horizontal accepts angles up to 30 degrees, otherwise 30 to 90 degrees.
                    if (orientation == Orientation.Horizontal ? f <= 30.0F : f > 30.0F && f <= 90.0F) {
                        i = 1;
                    } else {
                        i = 0;
                    }
                } else {
                    i = 0;
                }
                // The shared ref works as a latch: once true it stays true, and it first becomes
                // true when the state is "waiting" and the angle matches; the mapper returns true
                // until the latch sets and false for every call after that.
                if (booleanRef.element || waiting && i != 0) {
                    z1 = true;
                }
                booleanRef.element = z1;
                return !z1;
            }
            case 2: {
                FitMode fitMode = (FitMode) obj2;
                CropSource cropSource = (CropSource) obj;
                Set supportedModes = CropDefaults.SUPPORTED_MODES;
                int ordinal = fitMode.ordinal();
                CropRect cropRect;
                // Ordinal 0 uses the source's crop for f and falls back to a centered 0.8 by 0.8
                // rectangle at (0.5, 0.5); ordinal 1 yields a null crop, and any other mode builds
                // a rectangle from f and the mode's aspect ratio.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        Float aspectRatio = fitMode.getAspectRatio();
                        cropRect = CropRectFactory.forAspectRatio(f, aspectRatio);
                    } else {
                        cropRect = null;
                    }
                } else {
                    cropRect = cropSource.cropFor(f);
                    if (cropRect == null) {
                        cropRect = CropRectFactory.centered(0.5F, 0.5F, 0.8F, 0.8F);
                    }
                }
                return new Pair2(fitMode, cropRect);
            }
            case 3: {
                CachedBitmap cachedBitmap = (CachedBitmap) obj2;
                ((Density) obj).getClass();
                // Scaled width in the high and scaled height in the low 32 bits.
                long packed = (long) EntryFactory.roundToInt(cachedBitmap.width * f) << 32 | EntryFactory.roundToInt(cachedBitmap.height * f) & 0xffffffffL;
                return new PackedPoint(packed);
            }
            case 4: {
                DrawableRef drawableRef = (DrawableRef) obj2;
                LayoutPlacer layoutPlacer = (LayoutPlacer) obj;
                // The drawable is placed at x equal to f rounded to pixels, with y 0 and z-index
                // 0.
                layoutPlacer.placeWithZIndex(drawableRef, layoutPlacer.roundToPx(f), 0, 0.0F);
                return unit;
            }
            case 5: {
                OffsetSpec offsetSpec = (OffsetSpec) obj2;
                ((Density) obj).getClass();
                // For example, base 100, f 40 and state 5 give f1 = 80 and x = 85; the y half
                // stays 0.
                float f1 = offsetSpec.base - f / 2.0F;
                long packed = (long) EntryFactory.roundToInt(offsetSpec.offsetState.getFloatValue() + f1) << 32;
                return new PackedPoint(packed);
            }
            default: {
                Transition transition = (Transition) obj2;
                long longValue = (Long) obj;
                boolean targetChanged = transition.isTargetChanged();
                LongState startTimeNanos = transition.startTimeNanos;
                // When the target has changed, nothing happens. Otherwise the first call stores
                // the frame time as the start and marks the transition running; play time is the
                // frame time minus the start, divided by f and rounded when f is positive and not
                // NaN, so start 1000, frame 5000 and f 2 give 2000.
                if (!targetChanged) {
                    if (startTimeNanos.getLongValue() == Long.MIN_VALUE) {
                        startTimeNanos.setLongValue(longValue);
                        ValueState runningState = transition.transitionState.isRunning;
                        ((MutableValueState) runningState).setValue(Boolean.TRUE);
                    }
                    long jLongValue = longValue - startTimeNanos.getLongValue();
                    if (!(f <= 0.0F) && !Float.isNaN(f)) {
                        jLongValue = EntryFactory.roundToLong((double) jLongValue / f);
                    }
                    if (transition.parent == null) {
                        transition.playTimeNanos.setLongValue(jLongValue);
                    }
                    // The first argument to seek is true only when f is zero, negative or NaN,
                    // which are the cases where the time was not scaled.
                    transition.seek(!(f <= 0.0F) && !Float.isNaN(f) ? false : z, jLongValue);
                }
                return unit;
            }
        }
    }

    public TransformFunction(Object obj, float f, byte b) {
        this.kind = b;
        this.target = obj;
        this.value = f;
    }
}
