/*
 * Static drawing helpers for a canvas scene: placeholder icons, one- and two-line labels,
 * center-cropped bitmaps, shapes with an optional frame and shadow, progress lines, and text
 * layouts that shrink to fit. Several entry points take an int `defaults` bitmask whose bits force
 * or turn off single effects such as rotation, shadow, clip shape, alignment, letter spacing, fake
 * bold, stroke and outline. Each method that rotates, translates or clips the canvas wraps that
 * change in save and restore. drawLayout also puts back the alpha it changes on a layout's own
 * paint. Easing, interpolation and rect-fitting helpers supply the geometry and timing that the
 * draw calls use.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;

import java.util.Iterator;
import java.util.Locale;

public abstract class CanvasPainter {
   /**
    * Shared anti-aliased paint whose CLEAR transfer mode turns every pixel it covers transparent,
    * used to punch a shape's area out before it is refilled. It is shared by all callers, so it
    * must not be changed.
    */
   public static final Paint CLEAR_PAINT;

   static {
      Paint paint = new Paint(1);
      paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
      CLEAR_PAINT = paint;
   }

   public static final void drawPlaceholder(Canvas canvas, DrawContext context, RectF rect, float alpha) {
      // Nothing is drawn when the placeholder is fully transparent or has no width.
      if (!(alpha <= 0.0F) && !(rect.width() <= 0.0F)) {
         Paint paint = new Paint(3);
         int alphaValue = (int)(255.0F * alpha);
         paint.setAlpha(alphaValue);
         Bitmap icon = context.icon;
         if (icon != null) {
            canvas.drawBitmap(icon, null, rect, paint);
            return;
         }

         // setColor replaces the whole ARGB value, alpha included, so the alpha is applied again
         // on the next line.
         paint.setColor(-16030014);
         paint.setAlpha(alphaValue);
         // The corner radius scales with the width: a 100 px wide rect gets 22 px corners.
         canvas.drawRoundRect(rect, rect.width() * 0.22F, rect.width() * 0.22F, paint);
      }
   }

   public static final void drawLabel(Canvas canvas, ProgressGeometry geometry, DrawContext context, float x, float y, int color, float alpha) {
      if (alpha <= 0.0F) {
         return;
      } else {
         // The icon is a square whose side is 5% of the geometry size, with its bottom edge on y.
         // For size 1000 the icon is 50 px, the text is 25 px, the text starts at x + 65, and its
         // baseline sits at y - 25 + 8.75, which roughly centers it on the icon.
         float iconSize = geometry.size * 0.05F;
         drawPlaceholder(canvas, context, new RectF(x, y - iconSize, x + iconSize, y), alpha);
         Paint paint = new Paint(1);
         paint.setTypeface((Typeface)context.typefaces.primary);
         paint.setTextSize(0.5F * iconSize);
         paint.setColor(color);
         paint.setAlpha((int)(alpha * 255.0F));
         canvas.drawText(context.title, 1.3F * iconSize + x, paint.getTextSize() * 0.35F + (y - iconSize / 2.0F), paint);
      }
   }

   public static final void drawBitmapCenterCrop(Canvas canvas, Bitmap bitmap, RectF rect, float alpha) {
      // The larger of the two ratios makes the bitmap cover the whole rect, so it can spill past
      // the rect on one axis. A 100x100 bitmap drawn into a 200x100 rect scales by 2 to 200x200
      // and spills 50 px above and below, so callers clip first.
      float scale = Math.max(rect.width() / (float)bitmap.getWidth(), rect.height() / (float)bitmap.getHeight());
      float halfWidth = (float)bitmap.getWidth() * scale / 2.0F;
      float halfHeight = (float)bitmap.getHeight() * scale / 2.0F;
      RectF target = new RectF(rect.centerX() - halfWidth, rect.centerY() - halfHeight, rect.centerX() + halfWidth, rect.centerY() + halfHeight);
      Paint paint = new Paint(2);
      paint.setAlpha((int)(alpha * 255.0F));
      canvas.drawBitmap(bitmap, null, target, paint);
   }

   public static final void drawLayout(Canvas canvas, StaticLayout layout, float x, float y, float alpha, float offsetY) {
      if (layout != null && !(alpha <= 0.0F)) {
         // The paint belongs to the layout, so its alpha is scaled only for this draw and restored
         // afterwards. Without that, later draws would stay faded. An alpha of 200 with a fraction
         // of 0.5 draws at 100, and fractions above 1 are capped so the alpha never rises.
         Paint paint = layout.getPaint();
         int oldAlpha = paint.getAlpha();
         paint.setAlpha((int)((float)oldAlpha * (alpha > 1.0F ? 1.0F : alpha)));
         canvas.save();
         canvas.translate(x, y + offsetY);
         layout.draw(canvas);
         canvas.restore();
         paint.setAlpha(oldAlpha);
      }
   }

   public static void drawLayoutDefault(Canvas canvas, StaticLayout layout, float x, float y, float alpha, int defaults) {
      // Bit 8 of defaults forces full opacity whatever alpha was passed.
      if ((defaults & 8) != 0) {
         alpha = 1.0F;
      }

      drawLayout(canvas, layout, x, y, alpha, 0.0F);
   }

   public static final void drawTwoLineLabel(
      Canvas canvas, DrawContext context, float x, float centerY, float textSize, int color, float alpha, Float centerX
   ) {
      TextMeasure typefaces = context.typefaces;
      if (!(alpha <= 0.0F)) {
         Paint titlePaint = new Paint(1);
         titlePaint.setTypeface((Typeface)typefaces.primary);
         titlePaint.setTextSize(textSize);
         titlePaint.setColor(color);
         titlePaint.setAlpha((int)(alpha * 255.0F));
         Paint subtitlePaint = new Paint(titlePaint);
         subtitlePaint.setTypeface((Typeface)typefaces.secondary);
         subtitlePaint.setTextSize(textSize * 0.62F);
         // The icon square is twice the text size and is followed by a gap of a fifth of the icon.
         // measureLabelWidth adds the same 2.4 × textSize, so centering on centerX uses the same
         // widths as this drawing.
         float iconSize = textSize * 2.0F;
         float gap = 0.2F * iconSize;
         if (centerX != null) {
            x = centerX.floatValue() - measureLabelWidth(context, textSize) / 2.0F;
         }

         float halfIcon = iconSize / 2.0F;
         float iconRight = iconSize + x;
         drawPlaceholder(canvas, context, new RectF(x, centerY - halfIcon, iconRight, halfIcon + centerY), alpha);
         // Subtitle and title are stacked as one block: subtitle cap height, a gap of 0.6 of that
         // height, then the title cap height. The block is centered on centerY, and the first
         // baseline sits one subtitle height below the block's top. The title baseline follows
         // after the gap and its own height.
         float lineGap = measureTextHeight(subtitlePaint) * 0.6F;
         float baseline = centerY - (measureTextHeight(subtitlePaint) + lineGap + measureTextHeight(titlePaint)) / 2.0F + measureTextHeight(subtitlePaint);
         float textX = iconRight + gap;
         canvas.drawText(context.subtitle, textX, baseline, subtitlePaint);
         canvas.drawText(context.title, textX, baseline + lineGap + measureTextHeight(titlePaint), titlePaint);
      }
   }

   public static final int measureTextHeight(Paint paint) {
      Rect bounds = new Rect();
      // The bounds of a capital M give an approximate cap height. The value is truncated to whole
      // pixels because it is returned as an int.
      paint.getTextBounds("M", 0, 1, bounds);
      return bounds.height();
   }

   public static void drawBackground(Canvas canvas, ProgressGeometry geometry, Bitmap bitmap, RectF rect, float rotation, float alpha, int defaults) {
      // Flag bits select the optional behaviour
      if ((defaults & 8) != 0) {
         rotation = 0.0F;
      }

      // Bit 16 turns the shadow on. The clip is an oval unless bit 64 is set, in which case it is
      // the plain rect.
      boolean oval = false;
      boolean shadow;
      if ((defaults & 16) != 0) {
         shadow = true;
      } else {
         shadow = false;
      }

      if ((defaults & 64) == 0) {
         oval = true;
      }

      float size = geometry.size;
      if (!(alpha <= 0.0F)) {
         // Rotation and clip are applied inside save and restore, so they do not leak to later
         // draws.
         canvas.save();
         canvas.rotate(rotation, rect.centerX(), rect.centerY());
         if (shadow) {
            // The shadow is cast by a white rect grown by 1.2% of the size on each side, with a
            // blur of 3% and a downward offset. It is drawn before the clip is set, so it can
            // extend outside the rect.
            float shadowOffset = 0.012F * size;
            Paint paint = new Paint(1);
            paint.setColor(-1);
            paint.setAlpha((int)(alpha * 255.0F));
            paint.setShadowLayer(size * 0.03F, 0.0F, shadowOffset, withAlpha(1426063360, alpha));
            canvas.drawRect(rect.left - shadowOffset, rect.top - shadowOffset, rect.right + shadowOffset, rect.bottom + shadowOffset, paint);
         }

         if (oval) {
            Path path = new Path();
            path.addOval(rect, Path.Direction.CW);
            canvas.clipPath(path);
         } else {
            canvas.clipRect(rect);
         }

         if (bitmap != null) {
            drawBitmapCenterCrop(canvas, bitmap, rect, alpha);
         } else {
            // With no bitmap, the clipped area is filled with a fixed color whose alpha is scaled
            // by the alpha argument.
            canvas.drawColor(withAlpha(-4604734, alpha));
         }

         canvas.restore();
      }
   }

   public static final void drawProgressLine(Canvas canvas, float x, float y, float length, float strokeWidth, int color, float progress) {
      if (!(progress <= 0.0F)) {
         Paint paint = new Paint(1);
         paint.setColor(color);
         paint.setStrokeWidth(strokeWidth);
         // The drawn length follows easeOutCubic: progress 0.5 draws 87.5% of the length. The line
         // is skipped when progress is zero or below.
         canvas.drawLine(x, y, easeOutCubic(progress) * length + x, y, paint);
      }
   }

   public static final void drawCover(Canvas canvas, ProgressGeometry geometry, DrawContext context) {
      // The background fills the full geometry bounds at full opacity, or falls back to a flat
      // color when there is no bitmap.
      if (!context.backgroundHidden) {
         Bitmap background = context.background;
         if (background != null) {
            drawBitmapCenterCrop(canvas, background, geometry.bounds, 1.0F);
         } else {
            canvas.drawColor(-15065823);
         }
      }
   }

   public static final void drawShapeClip(Canvas canvas, ProgressGeometry geometry, ShapeConfig shape, DrawContext context, boolean withShadow, float border, float alpha) {
      float size = geometry.size;
      RectF bounds = shape.bounds;
      if (alpha <= 0.0F) {
         return;
      }

      Path path = new Path();
      // The shape's ordinal selects the outline: 0 is a plain rect, 1 a rect with corners of 2.4%
      // of the size, 2 an oval, 3 an arch, and 4 a pill whose corner radius is half the shorter
      // side. Any other ordinal logs and returns before save is called, so no save is left
      // unbalanced.
      switch (shape.shape.ordinal()) {
         case 0:
            path.addRect(bounds, Path.Direction.CW);
            break;
         case 1: {
            float radius = 0.024F * size;
            path.addRoundRect(bounds, radius, radius, Path.Direction.CW);
            break;
         }
         case 2:
            path.addOval(bounds, Path.Direction.CW);
            break;
         case 3: {
            // Arch: straight sides with a half-circle top
            float halfWidth = bounds.width() / 2.0F;
            path.moveTo(bounds.left, bounds.bottom);
            // The side goes up to half the width below the top, clamped to the bottom when the
            // shape is shorter than half its width. The arc then sweeps 180° clockwise from the
            // left point over the top of a circle as wide as the bounds.
            path.lineTo(bounds.left, Math.min(bounds.bottom, bounds.top + halfWidth));
            float top = bounds.top;
            path.arcTo(new RectF(bounds.left, top, bounds.right, 2.0F * halfWidth + top), 180.0F, 180.0F);
            path.lineTo(bounds.right, bounds.bottom);
            path.close();
            break;
         }
         case 4:
            path.addRoundRect(bounds, Math.min(bounds.width(), bounds.height()) / 2.0F,
                  Math.min(bounds.width(), bounds.height()) / 2.0F, Path.Direction.CW);
            break;
         default:
            Logger2.unexpectedBranch();
            return;
      }

      canvas.save();
      canvas.rotate(shape.rotation, bounds.centerX(), bounds.centerY());
      // The frame is drawn only for a shadow or a positive border. A border draws a white rect
      // grown by the border on each side. With a shadow only, the shape's own path casts the
      // shadow.
      if (withShadow || border > 0.0F) {
         Path framePath = new Path();
         RectF outer = new RectF(bounds.left - border, bounds.top - border, bounds.right + border, bounds.bottom + border);
         if (border > 0.0F) {
            framePath.addRect(outer, Path.Direction.CW);
         } else {
            framePath.addPath(path);
         }

         Paint paint = new Paint(1);
         paint.setColor(-1);
         paint.setAlpha((int)(255.0F * alpha));
         if (withShadow) {
            paint.setShadowLayer(0.03F * size, 0.0F, size * 0.012F, withAlpha(1426063360, alpha));
         }

         canvas.drawPath(framePath, paint);
      }

      // Punch the shape out before filling it with the background
      canvas.drawPath(path, CLEAR_PAINT);
      // After the punch-out, the background is clipped to the shape and drawn center-cropped into
      // shape.imageRect rather than into the bounds, so the picture can be framed differently from
      // the outline.
      if (!context.backgroundHidden) {
         canvas.clipPath(path);
         Bitmap background = context.background;
         if (background != null) {
            drawBitmapCenterCrop(canvas, background, shape.imageRect, alpha);
         } else {
            canvas.drawColor(withAlpha(-15065823, alpha));
         }
      }

      canvas.restore();
   }

   public static final float easeInOutCubic(float t) {
      // Cubic ease that starts and ends slowly and is symmetric about 0.5: t 0.25 gives 0.0625 and
      // t 0.75 gives 0.9375.
      return t < 0.5F ? 4.0F * t * t * t : 1.0F - (float)Math.pow((double)(-2.0F * t + 2.0F), 3.0) / 2.0F;
   }

   public static void drawShape(Canvas canvas, ProgressGeometry geometry, ShapeConfig shape, DrawContext context, int defaults) {
      // The shadow is on unless bit 8 is set. There is no border and the alpha is full.
      drawShapeClip(canvas, geometry, shape, context, (defaults & 8) == 0, 0.0F, 1.0F);
   }

   public static final float easeOutCubic(float t) {
      // Fast start and slow finish: t 0.5 gives 0.875, and t of 0 or 1 maps to 0 or 1.
      double inverse = Math.pow((double)(1.0F - t), 3.0);
      return 1.0F - (float)inverse;
   }

   public static RectF fitAspectRect(RectF rect, float aspectRatio) {
      // Finds the largest rect with the given width-to-height ratio that fits, centered in the
      // source rect. A 200x100 rect with ratio 1 gives a 100x100 square starting 50 px from the
      // left.
      float width = Math.min(rect.width(), rect.height() * aspectRatio);
      float height = width / aspectRatio;
      float left = (rect.width() - width) * 0.5F + rect.left;
      float top = (rect.height() - height) * 0.5F + rect.top;
      return new RectF(left, top, width + left, height + top);
   }

   public static final float maxLineWidth(StaticLayout layout) {
      Iterator iterator = ClampMath.until(0, layout.getLineCount()).iterator();
      Float widest;
      // When the index range yields no lines, the result is 0.
      if (!iterator.hasNext()) {
         widest = null;
      } else {
         IntCursor lines = (IntCursor)iterator;
         float lineWidth = layout.getLineWidth(lines.nextInt());

         while (iterator.hasNext()) {
            lineWidth = Math.max(lineWidth, layout.getLineWidth(lines.nextInt()));
         }

         widest = lineWidth;
      }

      if (widest != null) {
         return widest;
      }

      return 0.0F;
   }

   public static final SpannableStringBuilder buildTwoStyleText(String text, Typeface bold, Typeface regular) {
      // Drop trailing whitespace
      CharSequence trimmed = "";
      // Scans back from the end to the last character that is not whitespace. If every character
      // is whitespace, the text stays empty.
      for (int index = text.length() - 1; index >= 0; index--) {
         if (!CharChecks.isWhitespace(text.charAt(index))) {
            trimmed = text.subSequence(0, index + 1);
            break;
         }
      }

      String value = trimmed.toString();
      // Everything up to and including the last space gets the bold typeface, and the last word
      // gets the regular one. For "Hello big world  " the text is trimmed to "Hello big world" and
      // split at 10, so "Hello big " is bold and "world" regular. Without a space, splitAt is 0
      // and the whole text is regular.
      int lastSpace = TextScan.lastIndexOf(value, ' ');
      int splitAt;
      if (lastSpace < 0) {
         splitAt = 0;
      } else {
         splitAt = lastSpace + 1;
      }

      SpannableStringBuilder builder = new SpannableStringBuilder(value);
      // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge of a span
      // does not take its style.
      builder.setSpan(new CustomTypefaceSpan(bold, (byte)0), 0, splitAt, 33);
      builder.setSpan(new CustomTypefaceSpan(regular, (byte)0), splitAt, value.length(), 33);
      return builder;
   }

   public static final float lerp(float start, float end, float fraction) {
      return FloatOps.interpolate(end, start, fraction, start);
   }

   public static final RectF lerpRect(RectF start, RectF end, float fraction) {
      // Each edge is interpolated on its own, so a rect can change size and position at the same
      // time.
      return new RectF(
         lerp(start.left, end.left, fraction),
         lerp(start.top, end.top, fraction),
         lerp(start.right, end.right, fraction),
         lerp(start.bottom, end.bottom, fraction)
      );
   }

   public static final float measureLabelWidth(DrawContext context, float textSize) {
      Paint titlePaint = new Paint();
      TextMeasure typefaces = context.typefaces;
      titlePaint.setTypeface((Typeface)typefaces.primary);
      titlePaint.setTextSize(textSize);
      Paint subtitlePaint = new Paint();
      subtitlePaint.setTypeface((Typeface)typefaces.secondary);
      subtitlePaint.setTextSize(textSize * 0.62F);
      return Math.max(titlePaint.measureText(context.title), subtitlePaint.measureText(context.subtitle)) + textSize * 2.0F * 1.2F;
   }

   public static final int lerpColor(float fraction, int start, int end) {
      // Each of the four 8-bit ARGB channels is interpolated separately and the results are ORed
      // back together, so one channel cannot carry into its neighbor.
      return lerpColorChannel(fraction, start, end, 24)
         | lerpColorChannel(fraction, start, end, 16)
         | lerpColorChannel(fraction, start, end, 8)
         | lerpColorChannel(fraction, start, end, 0);
   }

   // Interpolates the 8-bit channel at the given shift
   public static final int lerpColorChannel(float fraction, int start, int end, int shift) {
      // The mask drops the sign bits that the arithmetic shift brings in for the alpha byte. The
      // interpolated value is truncated before being shifted back into place.
      return (int)lerp((float)(start >> shift & 0xff), (float)(end >> shift & 0xff), fraction) << shift;
   }

   public static final RectF scaleRectAroundCenter(RectF rect, float scale) {
      // The rect keeps its center while its width and height are multiplied: 100x50 at scale 0.5
      // becomes 50x25 around the same center.
      float width = rect.width() * scale;
      float height = rect.height() * scale;
      return new RectF(rect.centerX() - width / 2.0F, rect.centerY() - height / 2.0F, rect.centerX() + width / 2.0F, rect.centerY() + height / 2.0F);
   }

   public static final CharSequence buildBulletLabel(Integer color, String text) {
      Locale locale = Locale.getDefault();
      String upperText = text.toUpperCase(locale);
      // Only the bullet character, span 0 to 1, takes the color, and the two spaces separate it
      // from the upper-cased text. A null color throws when it is unboxed.
      SpannableStringBuilder builder = new SpannableStringBuilder("●  ");
      builder.setSpan(new ForegroundColorSpan(color.intValue()), 0, 1, 33);
      builder.append(upperText);
      return builder;
   }

   public static StaticLayout buildStaticLayout(
      CharSequence text, Typeface typeface, float textSize, int color, int maxWidth, Layout.Alignment alignment, float letterSpacing, float strokeWidth, int defaults
   ) {
      // Bit 32 forces normal alignment, bit 64 zero letter spacing, and bit 512 no stroke. Fake
      // bold stays on unless bit 256 is set, and the outline is on unless bit 1024 is set.
      if ((defaults & 32) != 0) {
         alignment = Layout.Alignment.ALIGN_NORMAL;
      }

      if ((defaults & 64) != 0) {
         letterSpacing = 0.0F;
      }

      boolean fakeBold;
      if ((defaults & 256) == 0) {
         fakeBold = true;
      } else {
         fakeBold = false;
      }

      if ((defaults & 512) != 0) {
         strokeWidth = 0.0F;
      }

      float outlineFactor;
      if ((defaults & 1024) != 0) {
         outlineFactor = 0.0F;
      } else {
         outlineFactor = 0.025F;
      }

      TextPaint paint = new TextPaint(1);
      paint.setTypeface(typeface);
      paint.setTextSize(textSize);
      paint.setColor(color);
      paint.setLetterSpacing(letterSpacing);
      paint.setTextSkewX(0.0F);
      paint.setFakeBoldText(fakeBold);
      // An explicit stroke width draws outlined glyphs only. Otherwise the outline thickens filled
      // glyphs by 2.5% of the text size, with round joins.
      if (strokeWidth > 0.0F) {
         paint.setStyle(Paint.Style.STROKE);
         paint.setStrokeWidth(strokeWidth);
      } else if (outlineFactor > 0.0F) {
         paint.setStyle(Paint.Style.FILL_AND_STROKE);
         paint.setStrokeWidth(outlineFactor * textSize);
         paint.setStrokeJoin(Paint.Join.ROUND);
      }

      // The text never shrinks below two thirds of the requested size: 30 stops at 20.
      float minTextSize = textSize * 2.0F / 3.0F;

      // Shrink the text until the widest line fits or the minimum size is reached
      while (true) {
         // Only hard line breaks are measured. Each pass shrinks the size by 5%, clamped to the
         // minimum, until the widest line fits or the minimum is reached: 30, 28.5, 27.075 and so
         // on.
         Iterator lines = TextScan.split(text, new char[]{'\n'}).iterator();
         if (!lines.hasNext()) {
            // If the split yields no element, Logger2.noElement is called and the method returns
            // null.
            Logger2.noElement();
            break;
         }

         String firstLine = (String)lines.next();
         float widest = paint.measureText(firstLine, 0, firstLine.length());

         while (lines.hasNext()) {
            String line = (String)lines.next();
            widest = Math.max(widest, paint.measureText(line, 0, line.length()));
         }

         if (!(widest > (float)maxWidth) || !(paint.getTextSize() > minTextSize)) {
            // The layout width is kept at least 1 so that a zero or negative maxWidth still
            // builds. Padding is left out so the layout height is the bare line height.
            StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), paint, Math.max(1, maxWidth))
               .setAlignment(alignment)
               .setIncludePad(false)
               .build();
            return layout;
         }

         paint.setTextSize(Math.max(minTextSize, paint.getTextSize() * 0.95F));
      }

      return null;
   }

   public static final int withAlpha(int color, float alpha) {
      // The RGB bits are kept and the existing alpha is multiplied by the fraction clamped to
      // 0..1. The unsigned shift reads alpha values above 127 correctly. Alpha 128 with fraction
      // 0.5 becomes 64.
      return 16777215 & color | (int)(ClampMath.coerceIn(alpha, 0.0F, 1.0F) * (float)(color >>> 24)) << 24;
   }
}
