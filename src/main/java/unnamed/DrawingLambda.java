/*
 * A single callback whose invoke method picks one of seven behaviours from the type byte, each
 * reading the captured source object and the long value. Types 1, 2, 5 and the default draw into a
 * DrawScope: corner brackets, a dashed line or a centred frame for a fit mode, a gradient strip
 * along the bottom edge, a clamped progress draw, and an edge label chip with a small track. Type
 * 0 computes a packed long for a key, type 3 returns an EditState copy with one transformed
 * argument, and type 4 seeks a playback controller and then ticks its clock. Points and sizes
 * travel as two 32-bit float bit patterns in one long, with x or width in the high half and y or
 * height in the low half.
 */
package unnamed;

import android.graphics.DashPathEffect;

import java.util.List;
import java.util.Set;

public final class DrawingLambda implements ValueCallback {
   /**
    * Selects the branch in invoke; any value outside 0 to 5 falls through to the edge-label
    * drawing.
    */
   public final byte type;
   /**
    * Its meaning depends on type: it is the first argument after the scope in the draw calls, the
    * fallback packed value in type 0, the StateTransform argument in type 3, and the offset
    * subtracted from the animated position in type 4.
    */
   public final long value;
   /**
    * Cast to a different class in each branch, so a type and source that don't match fail with
    * ClassCastException inside invoke.
    */
   public final Object source;

   @Override
   public final Object invoke(Object arg) {
      byte type = this.type;
      long value = this.value;
      Object source = this.source;
      Unit unit = Unit.INSTANCE;
      int callType = type;

      Object result;
      switch (callType) {
         case 0: {
            Snapshot snapshot = (Snapshot) source;
            long candidate;
            // When the argument is the store's current key, a pending value that is not unset
            // takes priority over the captured fallback. For any other key the value comes from
            // the progress map, and is 0 when the key has no entry.
            if (ObjectUtils.equal(arg, snapshot.store.current())) {
               candidate = !PackedLong.isUnset(snapshot.pending, -9223372034707292160L) ? snapshot.pending : value;
            } else {
               Progress existing = (Progress) snapshot.store.progressMap.get(arg);
               candidate = existing != null ? ((PackedLong) existing.getValue()).value : 0L;
            }
            result = new PackedLong(candidate);
            break;
         }
         case 1: {
            FitMode fitMode = (FitMode) source;
            DrawScope drawScope = (DrawScope) arg;
            // Stroke width and padding are both 2 density units in pixels. availableWidth is the
            // canvas width minus padding on both sides, so a 100 px canvas with 2 px padding gives
            // 96.
            float strokeWidth = drawScope.toPx(2.0F);
            float padding = drawScope.toPx(2.0F);
            float availableWidth = Float.intBitsToFloat((int) (drawScope.packedSize() >> 32)) - padding * 2.0F;
            // Ordinal 0 draws four corner brackets, ordinal 1 draws a dashed line, and any other
            // mode uses its ratio to draw a centred frame.
            switch (fitMode.ordinal()) {
               case 0: {
                  ClipPair[] corners = new ClipPair[4];
                  // Each bracket arm is a third of the available width, so 96 px gives 32 px arms.
                  float lineLen = availableWidth / 3.0F;
                  // each corner holds its start point and a unit direction (x, y each +1 or -1), packed as float pairs
                  long topLeft = (long) Float.floatToRawIntBits(padding) << 32 | Float.floatToRawIntBits(padding) & 0xffffffffL;
                  corners[0] = new ClipPair(new PackedUtils(topLeft), new PackedUtils(4575657222473777152L));
                  long topRight = (long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawScope.packedSize() >> 32)) - padding) << 32
                        | Float.floatToRawIntBits(padding) & 0xffffffffL;
                  corners[1] = new ClipPair(new PackedUtils(topRight), new PackedUtils(-4647714814380998656L));
                  float bottom = Float.intBitsToFloat((int) (drawScope.packedSize() & 0xffffffffL)) - padding;
                  long bottomLeft = (long) Float.floatToRawIntBits(padding) << 32 | Float.floatToRawIntBits(bottom) & 0xffffffffL;
                  corners[2] = new ClipPair(new PackedUtils(bottomLeft), new PackedUtils(4575657224621260800L));
                  float right = Float.intBitsToFloat((int) (drawScope.packedSize() >> 32)) - padding;
                  float lowest = Float.intBitsToFloat((int) (drawScope.packedSize() & 0xffffffffL)) - padding;
                  long bottomRight = (long) Float.floatToRawIntBits(right) << 32 | Float.floatToRawIntBits(lowest) & 0xffffffffL;
                  corners[3] = new ClipPair(new PackedUtils(bottomRight), new PackedUtils(-4647714812233515008L));

                  // Each corner draws two lines from the same start point. The first ends at x +
                  // dirX·lineLen with y unchanged, and the second ends at y + dirY·lineLen with x
                  // unchanged.
                  for (ClipPair corner : (List<ClipPair>) UiHelpers.asListOrEmpty(corners)) {
                     long pos = ((PackedUtils) corner.first).packed;
                     long dir = ((PackedUtils) corner.second).packed;
                     int xBits = (int) (pos >> 32);
                     float x = Float.intBitsToFloat(xBits);
                     float endX = Float.intBitsToFloat((int) (dir >> 32)) * lineLen + x;
                     int yBits = (int) (pos & 0xffffffffL);
                     float y = Float.intBitsToFloat(yBits);
                     DrawScope.drawLine(drawScope, value, pos,
                           (long) Float.floatToRawIntBits(endX) << 32
                           | Float.floatToRawIntBits(y) & 0xffffffffL, strokeWidth, 0, null, 496);
                     // The start coordinates are unpacked again from the saved bits, so the
                     // vertical arm begins exactly where the horizontal arm does.
                     float startX = Float.intBitsToFloat(xBits);
                     float startY = Float.intBitsToFloat(yBits);
                     float endY = Float.intBitsToFloat((int) (dir & 0xffffffffL)) * lineLen + startY;
                     DrawScope.drawLine(drawScope, value, pos,
                           (long) Float.floatToRawIntBits(startX) << 32
                           | Float.floatToRawIntBits(endY) & 0xffffffffL, strokeWidth, 0, null, 496);
                  }
                  break;
               }
               case 1: {
                  // Each dash and each gap is a seventh of the available width. The first packed
                  // point is (padding, availableWidth/8 + padding), and the second packs
                  // (availableWidth, availableWidth·3/4); drawStyled receives both unchanged.
                  float dashLen = availableWidth / 7.0F;
                  long dashStart = (long) Float.floatToRawIntBits(padding) << 32
                        | Float.floatToRawIntBits(availableWidth / 8.0F + padding) & 0xffffffffL;
                  long dashEnd = (long) Float.floatToRawIntBits(availableWidth) << 32
                        | Float.floatToRawIntBits(availableWidth * 3.0F / 4.0F) & 0xffffffffL;
                  DashPathEffect effect = new DashPathEffect(new float[]{dashLen, dashLen}, 0.0F);
                  PathEffectWrapper pathEffect = new PathEffectWrapper(effect);
                  DrawScope.drawStyled(drawScope, value, dashStart, dashEnd, 0.0F,
                        new StrokeStyle(strokeWidth, 0.0F, 0, 0, pathEffect, 14), 104);
                  break;
               }
               default: {
                  // Unboxing throws NullPointerException if the mode's ratio is null.
                  Float ratioValue = fitMode.ratio();
                  float ratio = ratioValue;
                  float frameW;
                  // A ratio below 1 narrows the frame and keeps the full height budget. Otherwise
                  // the width stays full and the height, kept in availableWidth, is divided by the
                  // ratio. With 96 px, ratio 0.5 gives a 48 × 96 frame and ratio 2 gives 96 × 48.
                  if (ratio < 1.0F) {
                     frameW = availableWidth * ratio;
                  } else {
                     frameW = availableWidth;
                     availableWidth /= ratio;
                  }

                  // The frame is centred on the whole canvas, not on the padded area: left =
                  // (width − frameW)/2 and top = (height − frameH)/2.
                  float left = (Float.intBitsToFloat((int) (drawScope.packedSize() >> 32)) - frameW) / 2.0F;
                  float top = (Float.intBitsToFloat((int) (drawScope.packedSize() & 0xffffffffL)) - availableWidth) / 2.0F;
                  DrawScope.drawStyled(drawScope, value,
                        (long) Float.floatToRawIntBits(left) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL,
                        (long) Float.floatToRawIntBits(frameW) << 32 | Float.floatToRawIntBits(availableWidth) & 0xffffffffL,
                        0.0F, new StrokeStyle(strokeWidth, 0.0F, 0, 0, null, 30), 104);
                  break;
               }
            }
            result = unit;
            break;
         }
         case 2: {
            ListStateSource listState = (ListStateSource) source;
            ContentScope contentScope = (ContentScope) arg;
            DrawScope drawScope = contentScope.drawScope;
            // Runs on every call, before and regardless of the readiness check.
            contentScope.beginFrame();
            if (listState.isReady()) {
               // The gradient runs from ColorUtils(0) at trailingPx above the bottom edge to
               // ColorUtils(value) at the bottom edge. Each packed end holds only the y bits in
               // its low half, so its x is 0.
               float trailingPx = contentScope.toPx(EditScreenKt.PaddingSmall);
               List colors = UiHelpers.asListOrEmpty(new ColorUtils[]{new ColorUtils(0L), new ColorUtils(value)});
               float fadeStart = Float.intBitsToFloat((int) (drawScope.packedSize() & 0xffffffffL)) - trailingPx;
               float fadeEnd = Float.intBitsToFloat((int) (drawScope.packedSize() & 0xffffffffL));
               long start = Float.floatToRawIntBits(fadeStart) & 0xffffffffL;
               long end = Float.floatToRawIntBits(fadeEnd) & 0xffffffffL;
               DrawScope.drawGradient(contentScope, new GradientBrush(colors, null, start, end),
                     Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawScope.packedSize() & 0xffffffffL)) - trailingPx)
                     & 0xffffffffL, 0L, 0.0F, null, 124);
            }

            result = unit;
            break;
         }
         case 3: {
            EditorViewModel vm = (EditorViewModel) source;
            EditState state = (EditState) arg;
            Set tools = EditorViewModel.basicTools;
            // The copy gets one computed argument, transformState(state, transform), where the
            // transform is built from value with tag 13. Every other argument passed to copyWith
            // is a constant.
            StateTransform transform = new StateTransform(value, (byte) 13);
            result = EditState.copyWith(state, 0, 0, 0, 0, null, null, false, null, 0, null, null, null, 0.0F, null, null, null,
                  false, null, 0L, 0.0F, false, null, false, 0, false, false, false, false, false, 0, 0, 0L,
                  null, null, null, null, null, null, null, false, false, false, null, EditorViewModel.transformState(state, transform), null,
                  0.0F, false, false, false, false, false, null, false, null, null, null, null, null, 0L,
                  false, null, null, null, null, 0, null, null, false, false, 0.0F, false, 0, null, 0, null,
                  0, false, false, false, false, false, false, null, null, null, null, null, false, false,
                  false, null, null, null, null, 0, false, -1, -2049, -1);
            break;
         }
         case 4: {
            PlaybackController controller = (PlaybackController) source;
            // The seek target is the animatable's current packed position minus value, and the
            // seek happens before the clock tick.
            controller.seek(PackedIntPair.subtract(((PackedIntPair) ((AnimatableFloat) arg).current()).value, value));
            controller.clock.tick();
            result = unit;
            break;
         }
         case 5: {
            CancelCheck checker = (CancelCheck) source;
            DrawScope progressScope = (DrawScope) arg;
            // The checker's number is clamped to 0..1 before drawing, so 1.3 draws as 1 and −0.2
            // draws as 0.
            float clampedProgress = RangeUtils.clamp(((Number) checker.get()).floatValue(), 0.0F, 1.0F);
            DrawScope.drawStyled(progressScope, value, 0L, 0L, clampedProgress, null, 118);
            result = unit;
            break;
         }
         default: {
            Edge edge = (Edge) source;
            DrawScope overlayScope = (DrawScope) arg;
            float borderWidth = overlayScope.toPx(1.0F);
            float labelWidth = overlayScope.toPx(TimelineComposables.LabelPadding);
            float cornerRadius = overlayScope.toPx(TimelineComposables.cornerRadius);
            float labelX;
            // On the START edge the chip sits cornerRadius + borderWidth from the left. On any
            // other edge it sits the same distance from the right, less its own width: width 300,
            // radius 8, border 1 and label 20 give x = 271.
            if (edge == Edge.START) {
               labelX = cornerRadius + borderWidth;
            } else {
               labelX = Float.intBitsToFloat((int) (overlayScope.packedSize() >> 32)) - cornerRadius - borderWidth - labelWidth;
            }

            // Only x is packed and the low half is zero, so the chip starts at y = 0 and spans the
            // full canvas height.
            long labelTopLeft = (long) Float.floatToRawIntBits(labelX) << 32;
            float labelHeight = Float.intBitsToFloat((int) (overlayScope.packedSize() & 0xffffffffL));
            long labelSize = (long) Float.floatToRawIntBits(labelWidth) << 32
                  | Float.floatToRawIntBits(labelHeight) & 0xffffffffL;
            float chipRadius = overlayScope.toPx(4.0F);
            long cornerSize = (long) Float.floatToRawIntBits(chipRadius) << 32 | Float.floatToRawIntBits(chipRadius) & 0xffffffffL;
            DrawScope.drawBlock(overlayScope, value, labelTopLeft, labelSize, cornerSize, null, 0.0F, 240);
            float trackWidth = overlayScope.toPx(2.0F);
            // The track is 2 units wide and 12 units tall, but never taller than the canvas. It is
            // centred horizontally in the chip and vertically in the canvas, with a corner radius
            // of half its width.
            float trackHeight = Math.min(overlayScope.toPx(12.0F), Float.intBitsToFloat((int) (overlayScope.packedSize() & 0xffffffffL)));
            long trackSize = (long) Float.floatToRawIntBits(trackWidth) << 32 | Float.floatToRawIntBits(trackHeight) & 0xffffffffL;
            int trackWidthBits = (int) (trackSize >> 32);
            float trackX = (labelWidth - Float.intBitsToFloat(trackWidthBits)) / 2.0F + labelX;
            float trackY = (Float.intBitsToFloat((int) (overlayScope.packedSize() & 0xffffffffL))
                  - Float.intBitsToFloat((int) (trackSize & 0xffffffffL))) / 2.0F;
            long trackTopLeft = (long) Float.floatToRawIntBits(trackX) << 32 | Float.floatToRawIntBits(trackY) & 0xffffffffL;
            float trackRadius = Float.intBitsToFloat(trackWidthBits) / 2.0F;
            DrawScope.drawBlock(overlayScope, -4294967296L, trackTopLeft, trackSize,
                  (long) Float.floatToRawIntBits(trackRadius) << 32 | Float.floatToRawIntBits(trackRadius) & 0xffffffffL, null,
                  0.0F, 240);
            result = unit;
            break;
         }
      }

      return result;
   }

   /**
    * The source and type passed here must match the casts used by that type's branch in invoke.
    */
   public DrawingLambda(Object source, long value, byte type) {
      this.type = type;
      this.source = source;
      this.value = value;
   }

   /**
    * Fixes type 5, where the CancelCheck's value is drawn as clamped progress.
    */
   public DrawingLambda(long value, CancelCheck checker) {
      this.type = 5;
      this.value = value;
      this.source = checker;
   }
}
