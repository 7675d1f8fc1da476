/*
 * Draws an animated channel intro on a dark background. An optional burst ring with rays is drawn
 * first, then a circular avatar that scales in with a matching outline, then the handle and
 * subtitle text stacked below it. Every part is driven by geometry.progress over its own time
 * window, so the elements appear one after another. Text comes from the "handle" and "subtitle"
 * fields of the spec, and the avatar is bitmap 0 of the assets.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Layout;

import java.util.List;

public final class ChannelIntroOverlay extends TextOverlayElement {
   /**
    * Shared instance registered under the key "channel" with the INTRO indicator type.
    */
   public static final ChannelIntroOverlay CHANNEL_INTRO;

   public ChannelIntroOverlay(String key, IndicatorType type, List fields, List extras, int flags) {
      super(key, type, fields, extras, flags);
   }

   static {
      // These names must match the keys that drawContent reads through spec.getField.
      String[] fieldNames = new String[]{"handle", "subtitle"};
      List fields = EntryFactory.listOf(fieldNames);
      CHANNEL_INTRO = new ChannelIntroOverlay("channel", IndicatorType.INTRO, fields, (List)null, 168);
   }

   @Override
   public final void drawContent(Canvas canvas, ProgressGeometry geometry, long time, TitleSpec spec, xo5 assets, int color, RectF bounds) {
      // getClass on each argument throws NullPointerException early when it is null.
      canvas.getClass();
      spec.getClass();
      assets.getClass();
      canvas.drawColor(-15724269);
      float size = geometry.size;
      // Sizes scale with geometry.size: the avatar radius is 13% of it, and the center sits 8% of
      // it above the middle of the bounds.
      float radius = size * 0.13F;
      float centerY = bounds.centerY() - size * 0.08F;
      // reveal eases the first window's progress so that the avatar grows quickly and then
      // settles.
      float reveal = CanvasPainter.easeOutCubic(geometry.progress(0, 700, time));
      float burst = geometry.progress(300, 1200, time);
      // Expanding ring with twelve rays while the burst animation is running.
      if (0.001F <= burst && burst <= 0.999F) {
         Paint burstPaint = new Paint(1);
         burstPaint.setStyle(Paint.Style.STROKE);
         // fade falls from 1 to 0 as burst rises, so the stroke thins and the color fades out. At
         // burst 0.5, fade is 0.5 and the ring reaches 1.4 times the radius.
         float fade = 1.0F - burst;
         burstPaint.setStrokeWidth(size * 0.01F * fade);
         burstPaint.setColor(CanvasPainter.withAlpha(color, fade));
         float ringScale = burst * 0.8F + 1.0F;
         canvas.drawCircle(bounds.centerX(), centerY, radius * ringScale, burstPaint);

         // Twelve rays at 30-degree steps cover the full circle.
         for(int ray = 0; ray < 12; ++ray) {
            // Rays start at 1.15 radii and move out to 1.65 radii. Their length, 5% of size times
            // fade, shrinks to zero as the burst ends.
            float inner = radius * (burst * 0.5F + 1.15F);
            float outer = inner + size * 0.05F * fade;
            float centerX = bounds.centerX();
            double pi = 3.141592653589793;
            float index = (float)ray;
            // Converts degrees to radians, e.g. ray 3 gives 90 degrees, which is about 1.571
            // radians and points straight down in canvas coordinates.
            double angle = (double)((float)(30.0 * (double)index * pi / (double)180.0F));
            float startX = inner * (float)Math.cos(angle) + centerX;
            float startY = inner * (float)Math.sin(angle) + centerY;
            centerX = bounds.centerX();
            // The same angle as the start point, so each ray runs straight out from the center.
            double endAngle = (double)((float)((double)index * 30.0 * pi / (double)180.0F));
            canvas.drawLine(startX, startY, outer * (float)Math.cos(endAngle) + centerX, outer * (float)Math.sin(endAngle) + centerY, burstPaint);
         }
      }

      Bitmap bitmap = assets.getBitmap(0);
      float left = bounds.centerX() - radius;
      float top = centerY - radius;
      RectF avatarRect = new RectF(left, top, bounds.centerX() + radius, radius + centerY);
      // The avatar rectangle is scaled about its center by reveal, so the picture grows from a
      // point to full size.
      CanvasPainter.drawBackground(canvas, geometry, bitmap, CanvasPainter.scaleRectAroundCenter(avatarRect, reveal), (float)0, reveal, 8);
      float ringX = bounds.centerX();
      Paint ringPaint = new Paint(1);
      ringPaint.setStyle(Paint.Style.STROKE);
      ringPaint.setStrokeWidth(size * 0.008F);
      ringPaint.setColor(CanvasPainter.withAlpha(color, reveal));
      // The outline tracks the avatar's scaled radius, with a gap of 1.2% of size, and its opacity
      // follows reveal.
      canvas.drawCircle(ringX, centerY, radius * reveal + size * 0.012F, ringPaint);
      // Text pieces are stacked with spacing of 3% of size.
      SpringFlowLayout layout = new SpringFlowLayout(size * 0.03F);
      String handle = spec.getField("handle");
      float handleSize = size * 0.06F;
      float width = bounds.width();
      Layout.Alignment alignment = TextLayouts.ALIGNMENT;
      // The handle fades in on a later window than the avatar, and the subtitle follows after a
      // further delay, in a fixed secondary color.
      layout.add(TextLayouts.layout(handle, assets, handleSize, -1, width, alignment), 0.0F, geometry.progress(500, 500, time));
      String subtitle = spec.getField("subtitle");
      layout.add(TextLayouts.layoutSecondary(subtitle, assets, size * 0.032F, -6380630, bounds.width(), alignment), size * 0.02F, geometry.progress(700, 500, time));
      // Text starts below the avatar's bottom edge, offset by one handle size, at the left of the
      // bounds.
      layout.draw(canvas, bounds.left, radius + centerY + handleSize, 1.0F);
   }
}
