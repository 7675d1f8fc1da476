/*
 * A character style that draws a shadow under the text it covers, with a fixed offset, blur radius
 * and color. setShadowLayer takes the radius first, so its argument order differs from the
 * constructor's.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

public final class ShadowSpan extends CharacterStyle {
   public final int color;
   public final float dx;
   public final float dy;
   public final float radius;

   public ShadowSpan(float dx, float dy, float radius, int color) {
      this.color = color;
      this.dx = dx;
      this.dy = dy;
      this.radius = radius;
   }

   @Override
   public final void updateDrawState(TextPaint paint) {
      float dx = this.dx;
      float dy = this.dy;
      float radius = this.radius;
      int color = this.color;
      paint.setShadowLayer(radius, dx, dy, color);
   }
}
