/*
 * Static helpers that build text layouts and draw gradients and frames on Android canvases, plus a
 * fixed set of intro and outro animation presets. The layout builders return null for blank text.
 * Otherwise they pass the text to CanvasPainter with a typeface from the draw context. The
 * $default variant decodes a bit mask into an alignment and a line spacing, then calls the
 * uppercase builder.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Text layout helpers and intro/outro animation presets.
 */
public abstract class TextAnimationPresets {

    public static final StaticLayout createUppercaseLayout(String text, DrawContext data, float textSize, int width, int maxLines, Layout.Alignment alignment, float lineSpacing) {
        // Blank text, as StringUtils.isBlank judges it, becomes null, so the caller gets no layout
        // rather than an empty one.
        if (!(!StringUtils.isBlank(text))) {
            text = null;
        }
        if (text != null) {
            Locale locale = Locale.getDefault();
            // Upper-casing uses the device's default locale, so the result can differ between
            // locales for some letters.
            String upperCase = text.toUpperCase(locale);
            return CanvasPainter.buildStaticLayout(upperCase, (Typeface) data.typefaces.uppercaseTypeface, textSize, width, maxLines, alignment, lineSpacing, 0.0f, 1920);
        }
        return null;
    }

    public static StaticLayout createLayoutWithDefaults$default(String text, DrawContext data, float textSize, int width, int maxLines, Layout.Alignment alignment, int i) {
        // Bit 32 of the mask forces alignNormal and bit 64 raises the spacing from 0.15 to 0.3;
        // for example, a mask of 96 gives alignNormal with 0.3.
        return createUppercaseLayout(
                text, data, textSize, width, maxLines,
                (i & 32) != 0 ? alignNormal : alignment,
                (i & 64) != 0 ? 0.3f : 0.15f
        );
    }

    public static void drawGradient(Canvas canvas, RectF bounds, float intensity, int i) {
        Shader shader;
        // With bit 4 set, the gradient runs top to bottom, from transparent to the given
        // intensity; otherwise it runs left to right, from the intensity down to transparent, and
        // both clamp outside the bounds.
        if (((i & 4) != 0 ? 1 : 0) != 0) {
            shader = new LinearGradient(0.0f, bounds.top, 0.0f, bounds.bottom, CanvasPainter.withAlpha(-16777216, 0.0f), CanvasPainter.withAlpha(-16777216, intensity), Shader.TileMode.CLAMP);
        } else {
            shader = new LinearGradient(bounds.left, 0.0f, bounds.right, 0.0f, CanvasPainter.withAlpha(-16777216, intensity), CanvasPainter.withAlpha(-16777216, 0.0f), Shader.TileMode.CLAMP);
        }

        Paint paint = new Paint();
        paint.setShader(shader);
        canvas.drawRect(bounds, paint);
    }

    public static final ArrayList toTextItems(String... texts) {
        // Each string becomes one TemplateField, in input order, and the list is presized to the
        // array length.
        ArrayList list = new ArrayList(texts.length);
        for (String str : texts) {
            list.add(new TemplateField(str));
        }
        return list;
    }

    public static final StaticLayout createRegularLayout(String text, DrawContext drawContext, float textSize, int width, int maxLines, Layout.Alignment alignment) {
        if (!(!StringUtils.isBlank(text))) {
            text = null;
        }
        if (text != null) {
            // The regular and bold builders keep the text's case, pass zero for both spacing
            // values and pass 1984 where the uppercase builder passes 1920.
            return CanvasPainter.buildStaticLayout(text, (Typeface) drawContext.typefaces.regularTypeface, textSize, width, maxLines, alignment, 0.0f, 0.0f, 1984);
        }
        return null;
    }

    public static final StaticLayout createBoldLayout(String text, DrawContext drawContext, float textSize, int width, int maxLines, Layout.Alignment alignment) {
        if (!(!StringUtils.isBlank(text))) {
            text = null;
        }
        if (text != null) {
            return CanvasPainter.buildStaticLayout(text, (Typeface) drawContext.typefaces.boldTypeface, textSize, width, maxLines, alignment, 0.0f, 0.0f, 1984);
        }
        return null;
    }

    public static final ShapeConfig createAnimatedFrame(ProgressGeometry progress, long j) {
        RectF bounds = progress.bounds;
        // The eased value p maps linearly from 1.06 at p=0 to 1.0 at p=1, so p=0.5 gives 1.03, and
        // the bounds are scaled by that value around their centre.
        float p = CanvasPainter.easeOutCubic(progress.progress(0, 3000, j));
        float progressValue = CanvasPainter.lerp(1.06f, 1.0f, p);

        return new ShapeConfig(
                CanvasPainter.scaleRectAroundCenter(bounds, progressValue),
                ProgressShape.PLAIN,
                bounds,
                4
        );
    }

    /**
     * Short aliases for the three Layout alignments; the $default builder also uses alignNormal as
     * its override.
     */
    public static final Layout.Alignment alignCenter = Layout.Alignment.ALIGN_CENTER;
    public static final Layout.Alignment alignNormal = Layout.Alignment.ALIGN_NORMAL;
    public static final Layout.Alignment alignOpposite = Layout.Alignment.ALIGN_OPPOSITE;

    /**
     * Each preset pairs an intro or outro indicator with a byte variant, and the same five
     * variants, 0 to 4, appear for both.
     */
    public static final TextAnimation introDefault = new TextAnimation(IndicatorType.INTRO, (byte) 1);
    public static final TextAnimation introSlideLeft = new TextAnimation(IndicatorType.INTRO, (byte) 3);
    public static final TextAnimation introFade = new TextAnimation(IndicatorType.INTRO, (byte) 0);
    public static final TextAnimation introScale = new TextAnimation(IndicatorType.INTRO, (byte) 2);
    public static final TextAnimation introBounce = new TextAnimation(IndicatorType.INTRO, (byte) 4);
    public static final TextAnimation outroDefault = new TextAnimation(IndicatorType.OUTRO, (byte) 1);
    public static final TextAnimation outroSlideLeft = new TextAnimation(IndicatorType.OUTRO, (byte) 3);
    public static final TextAnimation outroFade = new TextAnimation(IndicatorType.OUTRO, (byte) 0);
    public static final TextAnimation outroScale = new TextAnimation(IndicatorType.OUTRO, (byte) 2);
    public static final TextAnimation outroBounce = new TextAnimation(IndicatorType.OUTRO, (byte) 4);
}
