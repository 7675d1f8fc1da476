/*
 * Builds and draws an animated title block on a canvas. buildTextLayout stacks an optional eyebrow
 * line, the title and an optional subtitle in a SpringFlowLayout, each with its own progress
 * window offset from phasePx. drawTextBlock then adds a line painter and a mark painter below the
 * text. It places the block at topOverride, clamped to the bounds, or otherwise centres it
 * vertically. Every size is a fraction of geometry.scale, so the whole block scales with it.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Layout;

import java.util.List;

public abstract class SubtitleLayouts {

   /**
    * Names the three template fields the layout reads; introSlots leaves out the eyebrow field.
    */
   public static final List allSlots = ArrayUtils.listOf(new TemplateField[]{
         new TemplateField("title"),
         new TemplateField("above"),
         new TemplateField("subtitle")
      }
   );

   public static final List introSlots = ArrayUtils.listOf(new TemplateField[]{
         new TemplateField("title"),
         new TemplateField("subtitle")
      }
   );

   public static final void drawTextBlock(
         Canvas canvas,
         ProgressGeometry geometry,
         TitleSpec spec,
         DrawContext drawCtx,
         ProgressColors colors,
         RectF bounds,
         long t,
         int phasePx,
         Layout.Alignment alignment,
         Float topOverride
   ) {
      float w = geometry.scale;
      // Sets the title size at 7.5% of scale, for example 75 for scale 1000. The flags value 512
      // sets neither 0x80 nor 0x100, so buildTextLayout keeps this size and the given alignment.
      float maxWidthPx = w * 0.075F;
      SpringFlowLayout layout = buildTextLayout(
            geometry, spec, drawCtx, colors, (int) bounds.width(),
            t, phasePx, alignment, maxWidthPx, 512
      );

      boolean centre = (alignment == Layout.Alignment.ALIGN_CENTER);
      layout.addDrawable(
            w * 0.004F, w * 0.03F, geometry.progress(phasePx + 300, 400, t),
            new LinePainter(geometry, centre, bounds, colors)
      );

      float size = w * 0.035F;
      layout.addDrawable(
            size * 2.0F, w * 0.06F, geometry.progress(phasePx + 600, 400, t),
            new MarkPainter(drawCtx, size, colors, centre, bounds)
      );

      float topY;
      // An override is capped at bounds.bottom minus the block height. For example, 900 with
      // bottom 1000 and height 200 gives 800.
      if (topOverride != null) {
         // Clamp to bottom to prevent overflow
         topY = Math.min(topOverride,
               bounds.bottom - layout.getTotalHeight());
      } else {
         topY = FlowLayoutMath.centeredTop(layout, 2.0F, bounds.centerY());
      }
      layout.drawAll(canvas, bounds.left, topY, 1.0F);
   }

   public static void drawTextBlockDefault(
         Canvas c, ProgressGeometry geometry, TitleSpec spec, DrawContext dc, ProgressColors col, RectF bounds, long t, int phase, int flags
   ) {
      Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;
      // Flag 0x100 selects normal alignment; without it the block is centred.
      if ((flags & 0x100) != 0) {
         alignment = Layout.Alignment.ALIGN_NORMAL;
      }
      drawTextBlock(c, geometry, spec, dc, col, bounds, t, phase, alignment, null);
   }

   public static SpringFlowLayout buildTextLayout(
         ProgressGeometry p,
         TitleSpec spec,
         DrawContext dc,
         ProgressColors col,
         int width,
         long t,
         int phasePx,
         Layout.Alignment alignment,
         float titleWidthPx,
         int flags
   ) {
      SpringFlowLayout layout;
      float w = p.scale;
      Layout.Alignment align = alignment;

      // Flag 0x80 forces normal alignment, and flag 0x100 replaces titleWidthPx with 8.5% of
      // scale.
      if ((flags & 0x80) != 0) {
         align = Layout.Alignment.ALIGN_NORMAL;
      }
      float maxTextWidth = (flags & 0x100) != 0
            ? w * 0.085F
            : titleWidthPx;

      layout = new SpringFlowLayout(w * 0.03F);
      TextMeasure textMeasure = dc.fonts;

      // 1. "above" field — inserted when not blank
      String eyebrow = spec.getField("above");
      // Blank values become null so the entry is left out entirely rather than drawn empty.
      if (StringHelpers.isBlank(eyebrow)) {
         eyebrow = null;
      }
      if (eyebrow != null) {
         layout.addLayout(
               CanvasPainter.buildStaticLayout(
                     CanvasPainter.buildBulletLabel(col.accentColor, eyebrow),
                     (Typeface) textMeasure.third,
                     w * 0.026F,
                     col.textColor,
                     width,
                     align,
                     0.18F, 0.0F, 1920
               ),
               0.0F, p.progress(phasePx, 500, t)
         );
      }

      // 2. Title
      String titleSource = spec.getField("title");
      Typeface titleTypeface = (Typeface) textMeasure.third;
      CharSequence titleText = titleSource;

      // Intro titles use the second typeface as the base and mix in the third through
      // buildTwoStyleText.
      if (spec.kind == IndicatorType.INTRO) {
         // Intro titles mix two typefaces
         titleText = CanvasPainter.buildTwoStyleText(
               titleSource, (Typeface) textMeasure.second, (Typeface) textMeasure.third);
         titleTypeface = (Typeface) textMeasure.second;
      }

      // The title entry is added even when the title field is blank.
      layout.addLayout(
            CanvasPainter.buildStaticLayout(
                  titleText, titleTypeface, maxTextWidth,
                  col.titleColor, width, align,
                  0.0F, 0.0F, 1984
            ),
            w * 0.02F, p.progress(phasePx + 150, 600, t)
      );

      // 3. Subtitle — inserted when not blank
      String subtitle = spec.getField("subtitle");
      if (StringHelpers.isBlank(subtitle)) {
         subtitle = null;
      }
      if (subtitle != null) {
         layout.addLayout(
               CanvasPainter.buildStaticLayout(
                     subtitle, (Typeface) textMeasure.second,
                     w * 0.034F, col.textColor, width,
                     align, 0.0F, 0.0F, 1984
               ),
               w * 0.03F, p.progress(phasePx + 400, 500, t)
         );
      }
      return layout;
   }
}
