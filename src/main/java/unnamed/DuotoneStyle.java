/*
 * Draws an animated title card: the cover image, a tinted overlay blended from the spec's color,
 * then an uppercase title and a subtitle stacked in a SpringFlowLayout and placed around the
 * vertical center, each revealed on its own timing from ProgressGeometry. createSpec builds the
 * animated frame from the same geometry. DUOTONE is the single shared instance and offers the
 * title and subtitle fields.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class DuotoneStyle extends AbstractProgressStyle {
   public static final DuotoneStyle DUOTONE;

   @Override
   public final void draw(Canvas canvas, long frameTime, long duration, int width, int height, TitleSpec spec, DrawContext context) {
      // getClass throws NullPointerException on a null argument.
      canvas.getClass();
      spec.getClass();
      context.getClass();
      ProgressGeometry geometry = new ProgressGeometry(width, height, duration);
      Dimensions.drawCover(canvas, geometry, context);
      // The overlay color lies 35% of the way from the spec color to a fixed color and is then
      // given 0.55 alpha.
      canvas.drawColor(Dimensions.withAlpha(Dimensions.lerpColor(0.35F, spec.resolveColor(), -15724269), 0.55F));
      SpringFlowLayout layout = new SpringFlowLayout(geometry.width * 0.03F);
      String rawTitle = spec.getField("title");
      String title;
      // Blank titles are dropped, so no empty line takes space in the layout.
      if (StringUtils.isBlank(rawTitle)) {
         title = null;
      } else {
         title = rawTitle;
      }

      if (title != null) {
         String upperTitle = title.toUpperCase(Locale.getDefault());
         upperTitle.getClass();
         // The title size is 12% of the width; it is animated by progressAt(300, 700, frameTime)
         // and added with no extra spacing.
         layout.addLayout(Dimensions.buildStaticLayout(upperTitle, (Typeface) context.fonts.regular, geometry.width * 0.12F, -1, geometry.height, TextAnimationPresets.alignCenter, -0.03F, 0.0F, 1664), 0.0F, geometry.progressAt(300, 700, frameTime));
      }

      // The subtitle, sized at 2.2% of the width, follows at a gap of 2% of the width and uses a
      // later start value of 600.
      layout.addLayout(TextAnimationPresets.createUppercaseLayout(spec.getField("subtitle"), context, 0.022F * geometry.width, -1, geometry.height, TextAnimationPresets.alignCenter, 0.4F), geometry.width * 0.02F, geometry.progressAt(600, 700, frameTime));
      layout.drawAll(canvas, geometry.bounds.left, StringTemplate.computeTop(layout, 2.0F, geometry.centerY), 1.0F);
   }

   @Override
   public final ShapeConfig createSpec(long frameTime, long duration, int width, int height, TitleSpec spec) {
      spec.getClass();
      return TextAnimationPresets.createAnimatedFrame(new ProgressGeometry(width, height, duration), frameTime);
   }

   public DuotoneStyle(String name, IndicatorType indicatorType, boolean primary, List fields, boolean visible, int order, List extras, long delayMs, boolean repeat, int flags) {
      super(name, indicatorType, primary, fields, visible, order, extras, delayMs, repeat, flags);
   }

   static {
      ArrayList fields = TextAnimationPresets.toTextItems("title", "subtitle");
      // No extras and zero delay; the flags value is passed to the base class as is.
      DUOTONE = new DuotoneStyle("duotone", IndicatorType.INTRO, true, fields, true, 0, (List) null, 0L, false, 30688);
   }
}
