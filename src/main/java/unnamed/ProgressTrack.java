/*
 * Holds the geometry and timing of a progress track built from a width and height. It keeps an
 * inset rectangle 6 % in from each side, a radius, and a time scale that divides the duration into
 * 4000 units. getStepProgress and getProgressAt turn a time into a 0..1 fraction, and
 * getTrackRects splits the inset rectangle at such a fraction into two rectangles with a small gap
 * between them.
 */
package unnamed;

import android.graphics.RectF;

public final class ProgressTrack {
   public final long durationMillis;
   public final float msPerUnit;
   public final int width;
   public final int height;
   public final float radius;
   public final float insetX;
   public final float insetY;
   public final boolean vertical;
   public final float centerX;
   public final float centerY;
   public final int innerWidth;
   public final RectF bounds;
   public final RectF insetBounds;

   public final float getStepProgress(long now, int start, int length) {
      float msPerUnit = this.msPerUnit;
      // Gives the fraction through a step that starts at start units and lasts length units. With
      // a duration of 8000 ms there are 2 ms per unit, so start 100, length 50 and now 250 give
      // (250 − 200)/100 = 0.5.
      return RangeUtils.clamp((now - start * msPerUnit) / (length * msPerUnit), 0.0F, 1.0F);
   }

   public final ClipPair getTrackRects(float progress, boolean fromLeft) {
      // The gap is 6 % of the radius, split evenly on both sides of the split line.
      float gap = this.radius * 0.06F;
      boolean vertical = this.vertical;
      RectF inset = this.insetBounds;
      // Tall tracks split from top to bottom and ignore fromLeft.
      if (vertical) {
         float top = inset.top;
         float split = inset.height() * progress + top;
         float halfGap = gap / 2.0F;
         RectF first = new RectF(inset.left, inset.top, inset.right, split - halfGap);
         RectF second = new RectF(inset.left, split + halfGap, inset.right, inset.bottom);
         return new ClipPair(first, second);
      }

      RectF first;
      RectF second;
      if (fromLeft) {
         float left = inset.left;
         float split = inset.width() * progress + left;
         float halfGap = gap / 2.0F;
         first = new RectF(inset.left, inset.top, split - halfGap, inset.bottom);
         second = new RectF(halfGap + split, inset.top, inset.right, inset.bottom);
      } else {
         float split = inset.right - inset.width() * progress;
         float halfGap = gap / 2.0F;
         first = new RectF(halfGap + split, inset.top, inset.right, inset.bottom);
         second = new RectF(inset.left, inset.top, split - halfGap, inset.bottom);
      }

      return new ClipPair(first, second);
   }

   public final float getProgressAt(long now, int units) {
      float duration = this.durationMillis;
      float span = units * this.msPerUnit;
      // Measures progress through the final units of the duration. With 8000 ms and 2 ms per unit,
      // 500 units cover the last 1000 ms, so now 7500 gives 0.5.
      return RangeUtils.clamp((now - (duration - span)) / span, 0.0F, 1.0F);
   }

   public ProgressTrack(int width, int height, long durationMillis, float radiusFactor) {
      this.width = width;
      this.height = height;
      this.radius = Math.min(width, height) * radiusFactor;
      this.insetX = width * 0.06F;
      this.insetY = height * 0.06F;
      // Equal width and height count as horizontal.
      this.vertical = height > width;
      this.centerX = width / 2.0F;
      this.centerY = height / 2.0F;
      this.innerWidth = (int) (width - 2.0F * this.insetX);
      this.bounds = new RectF(0.0F, 0.0F, width, height);
      this.insetBounds = new RectF(this.insetX, this.insetY, width - this.insetX, height - this.insetY);
      // The duration is raised to at least 1 ms so msPerUnit is never zero.
      this.durationMillis = Math.max(durationMillis, 1L);
      this.msPerUnit = this.durationMillis / 4000.0F;
   }

   public ProgressTrack(long durationMillis, int width, int height) {
      this(width, height, durationMillis, 1.0F);
   }
}
