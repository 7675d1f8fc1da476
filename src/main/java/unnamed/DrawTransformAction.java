/*
 * Holds two unrelated mapper behaviors, chosen by variant, which is set by the constructor that
 * ran. Variant 0 draws an outline with a shadow and then a slightly enlarged path onto the Canvas2
 * passed in. Any other variant forwards a time value to AnimateRunner.animate. The generic fields
 * source, frame, layer, scale and shape hold different types in each variant, and transform casts
 * them back, so a field's meaning depends on variant.
 */
package unnamed;

public final class DrawTransformAction implements ValueMapper {
   public final byte variant;
   public final Object source;
   public final Object frame;
   public final Object layer;
   public final float scale;
   public final Object shape;

   /**
    * Variant 0 keeps the draw offset, outline, brush, stroke scale and path, each in its field of
    * the same order.
    */
   public DrawTransformAction(FrameResult offset, OutlineHolder outline, FillBrush brush, float strokeScale, ShapePath path) {
      this.variant = 0;
      this.source = offset;
      this.frame = outline;
      this.layer = brush;
      this.scale = strokeScale;
      this.shape = path;
   }

   /**
    * Variant 1 stores the animation target value in scale and the spec in frame, which is not the
    * argument order.
    */
   public DrawTransformAction(EditBoxHolder holder, float target, AnimSpec spec, AnimationState state, ValueMapper onUpdate) {
      this.variant = 1;
      this.source = holder;
      this.scale = target;
      this.frame = spec;
      this.layer = state;
      this.shape = onUpdate;
   }

   @Override
   public final Object transform(Object value) {
      byte variant = this.variant;
      Unit unit = Unit.INSTANCE;
      Object shapeValue = this.shape;
      Object layerValue = this.layer;
      Object frameValue = this.frame;
      Object sourceValue = this.source;
      switch (variant) {
         case 0:
            FrameResult offset = (FrameResult)sourceValue;
            OutlineHolder outline = (OutlineHolder)frameValue;
            FillBrush brush = (FillBrush)layerValue;
            float strokeScale = this.scale;
            ShapePath path = (ShapePath)shapeValue;
            Canvas2 canvas = (Canvas2)value;
            // Drawing is shifted by the negated offset, and the outer finally shifts back by the
            // same amount even if drawing throws. For example, an offset of (10, 4) translates by
            // (-10, -4) and then by (10, 4).
            float dx = -offset.x;
            float dy = -offset.y;
            ((DrawTransform)canvas.getDrawContext().transform).translate(dx, dy);

            try {
               // The shadow's first argument is twice the stroke scale, so a strokeScale of 1.5
               // gives 3.0.
               Canvas2.drawPath(
                  canvas,
                  outline.path,
                  brush,
                  0.0F,
                  new ShadowEffect(2.0F * strokeScale, 0.0F, 0, 0, null, 30),
                  52
               );
               // getSize packs the width's float bits in the high 32 bits and the height's in the
               // low 32. Each factor, (size + 1) / size, grows the path by one unit per axis; a
               // width of 100 gives 1.01.
               float scaleX = (Float.intBitsToFloat((int)(canvas.getSize() >> 32)) + 1.0F) / Float.intBitsToFloat((int)(canvas.getSize() >> 32));
               float scaleY = (Float.intBitsToFloat((int)(canvas.getSize() & 4294967295L)) + 1.0F)
                  / Float.intBitsToFloat((int)(canvas.getSize() & 4294967295L));
               long pivot = canvas.getCenter();
               AppSetIdStore drawContext = canvas.getDrawContext();
               long savedSize = drawContext.getSize();
               // The canvas is saved before scaling about the center, and the inner finally
               // restores both the canvas and the saved size, so the scale cannot leak into later
               // drawing.
               drawContext.getCanvas().save();

               try {
                  ((DrawTransform)drawContext.transform).scale(scaleX, scaleY, pivot);
                  Canvas2.drawPath(canvas, path, brush, 0.0F, null, 28);
               } finally {
                  drawContext.getCanvas().restore();
                  drawContext.setSize(savedSize);
               }

               // Unit is returned only after both finally blocks have run.
               return unit;
            } finally {
               ((DrawTransform)canvas.getDrawContext().transform).translate(-dx, -dy);
            }
         default:
            EditBoxHolder holder = (EditBoxHolder)sourceValue;
            AnimSpec spec = (AnimSpec)frameValue;
            AnimationState state = (AnimationState)layerValue;
            ValueMapper onUpdate = (ValueMapper)shapeValue;
            // In variant 1 the mapped value must be a boxed Long.
            long timeValue = (Long)value;
            Object target = holder.value;
            // getClass dereferences holder.value, so a null value throws NullPointerException
            // before animate runs.
            target.getClass();
            AnimateRunner.animate((AnimTarget)target, timeValue, this.scale, spec, state, onUpdate);
            return unit;
      }
   }
}
