/*
 * Draws one clip thumb onto the canvas passed to transform: a translucent rounded fill in the
 * stored color, a thin bar along the top, then either a waveform or a dashed line, and optionally
 * an inset shape with a shadow. The horizontal position comes from the current time read from
 * valueSource, so each call can place the thumb differently. Every temporary path translation is
 * undone in a finally block before the next drawing step runs.
 */
package unnamed;

public final class TrackThumbPainter implements ValueMapper {
   public final TimeSupplier valueSource;
   public final float startOffset;
   public final float thumbSize;
   public final long duration;
   public final TimelineClip style;
   public final boolean withShadow;

   public TrackThumbPainter(TimeSupplier valueSource, float startOffset, float thumbSize, long duration, TimelineClip style, boolean withShadow) {
      this.valueSource = valueSource;
      this.startOffset = startOffset;
      this.thumbSize = thumbSize;
      this.duration = duration;
      this.style = style;
      this.withShadow = withShadow;
   }

   @Override
   public final Object transform(Object value) {
      // The duration field serves as the base color for every fill below. Alpha is applied through
      // withAlpha where the drawing needs transparency.
      long color = this.duration;
      Canvas2 canvas = (Canvas2)value;
      canvas.getClass();
      float current = ((Number)this.valueSource.getNowMillis()).floatValue();
      // The offset is never positive. It is zero while current is at least -startOffset, and
      // negative otherwise. For example, startOffset -100 and current 30 give max(0, 70) = 70, so
      // the offset is -70.
      float offset = -Math.max(0.0F, -this.startOffset - current);
      CornerShape shape = TimelineComposables.bottomCornerShape;
      // Sizes are packed with the width in the high 32 bits and the height in the low 32 bits.
      float height = Float.intBitsToFloat((int)(canvas.getSize() & 0xffffffffL));
      float width = this.thumbSize;
      MediaUtils outline = shape.resolve(
         (long)Float.floatToRawIntBits(width) << 32 | (long)Float.floatToRawIntBits(height) & 0xffffffffL,
         canvas.getLayoutDirection(),
         canvas
      );
      ((Path2)canvas.getDrawContext().path).translate(offset, 0.0F);

      try {
         ComposableUtil.drawPainterShape(canvas, outline, PackedRectangle.withAlpha(0.16F, color), null, 60);
      } finally {
         ((Path2)canvas.getDrawContext().path).translate(-offset, -0.0F);
      }

      long lineColor = PackedRectangle.withAlpha(0.45F, color);
      long topLeft = (long)Float.floatToRawIntBits(offset) << 32;
      float lineHeight = canvas.toPx(2.0F);
      long widthBits = Float.floatToRawIntBits(width);
      // The size packs width high and lineHeight low, so the bar is thumbSize wide and 2 dp tall,
      // starting at (offset, 0).
      Canvas2.drawRect(canvas, lineColor, topLeft, (long)Float.floatToRawIntBits(lineHeight) & 0xffffffffL | widthBits << 32, 0.0F, null, 120);
      TimelineClip clip = this.style;
      // Muted or too-fast clips show a 45% alpha dashed line instead of a waveform. Both drawings
      // span from offset to offset + width.
      if (!clip.muted && !clip.tooFast) {
         TimelineComposables.drawWaveform(canvas, clip.peaks, clip.volume, offset, offset + width, new OffsetMapper(offset, width, (byte)1), new DurationMapper(color));
      } else {
         TimelineComposables.drawDashedLine(canvas, PackedRectangle.withAlpha(0.45F, color), offset, offset + width, canvas.toPx(6.0F), canvas.toPx(1.5F));
      }

      if (this.withShadow) {
         float inset = canvas.toPx(2.0F);
         float innerHeight = Float.intBitsToFloat((int)(canvas.getSize() & 0xffffffffL)) - inset;
         MediaUtils innerOutline = shape.resolve(
            (long)Float.floatToRawIntBits(width - inset) << 32 | (long)Float.floatToRawIntBits(innerHeight) & 0xffffffffL,
            canvas.getLayoutDirection(),
            canvas
         );
         // The inner shape is smaller by the inset in both width and height. Shifting it by half
         // the inset on each axis centres it inside the thumb. For example, an inset of 4 px draws
         // a shape width - 4 wide starting at offset + 2.
         float halfInset = inset / 2.0F;
         float left = offset + halfInset;
         ((Path2)canvas.getDrawContext().path).translate(left, halfInset);

         try {
            ComposableUtil.drawPainterShape(canvas, innerOutline, color, new ShadowEffect(inset, 0.0F, 0, 0, null, 30), 52);
         } finally {
            ((Path2)canvas.getDrawContext().path).translate(-left, -halfInset);
         }
      }

      return Unit.INSTANCE;
   }
}
