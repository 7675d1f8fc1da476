/*
 * A single ValueMapper whose transform does one of five jobs, chosen by kind. result holds the
 * object that kind needs, and packedValue is a long passed along. Kind 0 reads a RenderRequest for
 * a key from a ScrubSource. Kind 1 draws guides on a Canvas2 according to a FitMode. Kind 2 draws
 * a gradient when a GradientMode is on. Kind 3 returns an EditState built by copyWith with a
 * rebuilt timeline. Any other kind, including 4 from the two-argument constructor, draws a
 * rectangle using a clamped TimeSupplier reading. The drawing kinds return Unit.
 */
package unnamed;

import android.graphics.DashPathEffect;

import java.util.List;
import java.util.Set;

public final class ValueFunction implements ValueMapper {
    /**
     * Values other than 0 to 3 fall to the default branch of transform.
     */
    public final byte kind;
    /**
     * Serves as the fallback value in kind 0, the draw value in the drawing kinds and the timeline
     * argument in kind 3.
     */
    public final long packedValue;
    public final Object result;

    @Override
    public final Object transform(Object indexedValue) {
        byte value = this.kind;

        Unit w = Unit.INSTANCE;
        switch (value) {
            case 0: {
                ScrubSource scrubSource = (ScrubSource) this.result;
                long l = 0L;
                // For the state's current key, the renderer's own value is used unless it is
                // unset; in that case packedValue is used.
                if (Objects2.isSame(indexedValue, scrubSource.state.getKey())) {
                    l = RenderRequest.isUnset(scrubSource.renderer, -9223372034707292160L) ? this.packedValue : scrubSource.renderer;
                } else {
                    // Other keys read their observed RenderRequest, and an absent key yields a
                    // request of 0.
                    ObservableValue current = (ObservableValue) scrubSource.state.map.get(indexedValue);
                    if (current != null) {
                        l = ((RenderRequest) current.getValue()).value;
                    }
                }
                return new RenderRequest(l);
            }
            default: {
                TimeSupplier timeSupplier = (TimeSupplier) this.result;
                Canvas2 canvas2 = (Canvas2) indexedValue;

                // Clamps the supplier's number into 0 to 1, so 1.4 becomes 1.
                float l = ClampMath.clamp(((Number) timeSupplier.getNowMillis()).floatValue(), 0.0f, 1.0f);
                Canvas2.drawRect(canvas2, this.packedValue, 0L, 0L, l, null, 118);
                return w;
            }
            case 1: {
                FitMode fitMode = (FitMode) this.result;
                Canvas2 canvas2 = (Canvas2) indexedValue;

                // Both values are 2 units converted to pixels: l is passed as the stroke argument,
                // and l6 is the inset.
                float l = canvas2.toPx(2.0f);
                float l6 = canvas2.toPx(2.0f);
                // The high 32 bits of getSize hold the width as float bits, and l8 is that width
                // minus the inset on both sides: width 100 with inset 4 gives 92. Points and sizes
                // below are packed the same way, with x in the high half and y in the low half.
                float l8 = Float.intBitsToFloat((int) (canvas2.getSize() >> 32)) - l6 * 2.0f;


                float l5;
                float l4;
                switch (fitMode.ordinal()) {
                    // Draws two segments at each of the four inset corners, one horizontal and one
                    // vertical, each based on one third of the inner width. Each segment's far end
                    // is that length times the matching float half of the paired constant, added
                    // to the corner coordinate.
                    case 0: {
                        l4 = l8 / 3.0f;
                        Pair2[] tmList = {

                                new Pair2(new DurationHolder((long) Float.floatToRawIntBits(l6) << 32 | Float.floatToRawIntBits(l6) & 0xFFFFFFFFL), new DurationHolder(4575657222473777152L)),
                                new Pair2(new DurationHolder((long) Float.floatToRawIntBits((Float.intBitsToFloat((int) (canvas2.getSize() >> 32)) - (l6))) << 32 | Float.floatToRawIntBits(l6) & 0xFFFFFFFFL), new DurationHolder(-4647714814380998656L)),
                                new Pair2(new DurationHolder((long) Float.floatToRawIntBits(l6) << 32 | Float.floatToRawIntBits(Float.intBitsToFloat((int) (canvas2.getSize() & 0xFFFFFFFFL)) - (l6)) & 0xFFFFFFFFL), new DurationHolder(4575657224621260800L)),
                                new Pair2(new DurationHolder((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (canvas2.getSize() >> 32)) - l6) << 32 | Float.floatToRawIntBits(Float.intBitsToFloat((int) (canvas2.getSize() & 0xFFFFFFFFL)) - l6) & 0xFFFFFFFFL), new DurationHolder(-4647714812233515008L))
                        };
                        for (Pair2 pair : (List<Pair2>) EntryFactory.asList(tmList)) {
                            long l7 = ((DurationHolder) pair.first).value;
                            long l9 = ((DurationHolder) pair.second).value;
                            float l10 = Float.intBitsToFloat((int) (l7 >> 32));
                            float l11 = Float.intBitsToFloat((int) (l9 >> 32));
                            float l12 = Float.intBitsToFloat((int) (l7 & 0xFFFFFFFFL));
                            Canvas2.drawSegment(canvas2, this.packedValue, l7, (long) Float.floatToRawIntBits(l11 * l4 + l10) << 32 | Float.floatToRawIntBits(l12) & 0xFFFFFFFFL, l, 0, null, 496);
                            Canvas2.drawSegment(canvas2, this.packedValue, l7, (long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (l7 >> 32))) << 32 | (long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (l9 & 0xFFFFFFFFL)) * l4 + Float.intBitsToFloat((int) (l7 & 0xFFFFFFFFL))) & 0xFFFFFFFFL, l, 0, null, 496);
                        }
                        break;
                    }
                    // Draws a dashed rectangle at the inset x, one eighth of the inner width below
                    // the inset. It is the inner width wide and three quarters of it tall, with
                    // dash and gap each one seventh of that width.
                    case 1: {
                        l4 = l8 / 7.0f;
                        long l14 = Float.floatToRawIntBits(l6);
                        int l13 = Float.floatToRawIntBits(l8 / 8.0f + l6);
                        long l15 = (long) Float.floatToRawIntBits(l8) << 32 | (long) Float.floatToRawIntBits(l8 * 3.0f / 4.0f) & 0xFFFFFFFFL;
                        Canvas2.drawRect(canvas2, this.packedValue, l14 << 32 | (long) l13 & 0xFFFFFFFFL, l15, 0.0f, new ShadowEffect(l, 0.0f, 0, 0, new PathEffectWrapper(new DashPathEffect(new float[]{l4, l4}, 0.0f)), 14), 104);
                        break;
                    }
                    // Other modes centre a rectangle of the mode's aspect ratio. Ratios below 1
                    // narrow the width and others shorten the height: with an inner width of 90,
                    // ratio 2 gives 90 by 45 and ratio 0.5 gives 45 by 90.
                    default: {
                        Float f2 = fitMode.aspectRatio();
                        float l16 = f2.floatValue();
                        if (l16 < 1.0f) {
                            l5 = l16 * l8;
                            l4 = l8;
                        } else {
                            l5 = l8;
                            l4 = l8 / l16;
                        }
                        // Centring uses the full canvas width and height, with the height taken
                        // from the low 32 bits.
                        float l18 = (float) (Float.intBitsToFloat((int) (canvas2.getSize() >> 32)) - l5) / 2.0f;
                        float l19 = (float) (Float.intBitsToFloat((int) (canvas2.getSize() & 0xFFFFFFFFL)) - l4) / 2.0f;
                        Canvas2.drawRect(canvas2, this.packedValue, (long) Float.floatToRawIntBits(l18) << 32 | (long) Float.floatToRawIntBits(l19) & 0xFFFFFFFFL, (long) Float.floatToRawIntBits(l5) << 32 | (long) Float.floatToRawIntBits(l4) & 0xFFFFFFFFL, 0.0f, new ShadowEffect(l, 0.0f, 0, 0, null, 30), 104);
                        break;
                    }
                }
                return w;
            }
            case 3:
                EditorViewModel editorViewModel = (EditorViewModel) this.result;
                EditState editState = (EditState) indexedValue;


                Set keptKeys = EditorViewModel.KEPT_KEYS;
                // getClass makes a null state throw before copyWith runs.
                editState.getClass();
                // Returns copyWith's result for editState, with a timeline that buildTimeline
                // derives from editState and packedValue.
                return EditState.copyWith(editState, 0,0,0,0,null,null,null,0,null,null,null,0.0f, null, null,null,false,null,0,0.0f,false,null,false,0,false,false,false,0,0,0,null,null,null,null,null,null,null,false,false,false,null, EditorViewModel.buildTimeline(editState, new DispatchFunction3(this.packedValue,(byte)10)), null,0.0f,false,false,false,false,null,false,null,null,0,false,null,null,null,0,null,null,false,false,0.0f,false,0,null,0,null,0, false, false,false,false,false,false,null,null,null,null,null,false,false,null,null,null,null,0,false, -1, -257, 8388607);
            case 2:
                GradientMode gradientMode = (GradientMode) this.result;
                DrawContext drawContext = (DrawContext) indexedValue;
                Canvas2 canvas2 = drawContext.canvas;
                // beginDraw runs even when the gradient is off.
                drawContext.beginDraw();
                if (gradientMode.isOn()) {
                    // When on, builds a vertical gradient from PackedRectangle(0) to
                    // PackedRectangle(packedValue). It runs from iconSize above the bottom edge
                    // down to the bottom edge, and drawing starts at that upper point.
                    float l = drawContext.toPx(EditPanelKt.iconSize);
                    Canvas2.drawBrushRect(drawContext, new GradientBrush(Float.floatToRawIntBits(Float.intBitsToFloat((int) (canvas2.getSize() & 0xFFFFFFFFL)) - l) & 0xFFFFFFFFL, Float.floatToRawIntBits(Float.intBitsToFloat((int) (canvas2.getSize() & 0xFFFFFFFFL))) & 0xFFFFFFFFL, EntryFactory.asList(new PackedRectangle(0L), new PackedRectangle(this.packedValue))), Float.floatToRawIntBits(Float.intBitsToFloat((int) (canvas2.getSize() & 0xFFFFFFFFL)) - l) & 0xFFFFFFFFL, 0L, 0.0f, null, 124);
                }
                return w;
        }
    }

    /**
     * Fixes kind at 4, which transform handles in its default branch, so the TimeSupplier becomes
     * result.
     */
    public ValueFunction(long l, TimeSupplier timeSupplier) {
        this.kind = 4;
        this.packedValue = l;
        this.result = timeSupplier;
    }

    /**
     * object must match the type that the chosen kind casts result to.
     */
    public ValueFunction(Object object, long l, byte by) {
        this.kind = by;
        this.result = object;
        this.packedValue = l;
    }
}
