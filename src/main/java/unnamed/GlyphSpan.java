/*
 * Draws one glyph from a rasterizer's glyph data in place of the spanned text, scaled to the
 * current font. getSize reads the glyph's height and width from its metadata table and derives a
 * scale from the font's ascent-to-descent height. It then stores the scaled width and copies the
 * font metrics to the caller. draw uses that stored width for the background rectangle and draws
 * two chars with the glyph typeface, so getSize must run before draw, since the width starts at
 * -1.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.MetricAffectingSpan;
import android.text.style.ReplacementSpan;

import java.nio.ByteBuffer;

public final class GlyphSpan extends ReplacementSpan {
    /**
     * Font height divided by the glyph's metadata height, set by getSize.
     */
    public float scale;
    /**
     * Scaled glyph width from the last getSize call; -1 until then.
     */
    public short width;
    public final Rasterizer rasterizer;
    /**
     * Cached paint reused across draws when other character styles must be merged in; it is
     * created on first need.
     */
    public TextPaint textPaint;

    public GlyphSpan(Rasterizer rasterizer) {
        this.width = -1;
        this.scale = 1.0f;
        EditorUtils.checkNotNullWithMessage("rasterizer cannot be null", rasterizer);
        this.rasterizer = rasterizer;
    }

    @Override
    public final void draw(Canvas canvas, CharSequence charSequence, int i, int i2, float f, int i3, int i4, int i5, Paint paint) {
        TextPaint textPaint2 = null;
        if (charSequence instanceof Spanned) {
            Spanned spanned = (Spanned) charSequence;
            CharacterStyle[] characterStyleArr = spanned.getSpans(i, i2, CharacterStyle.class);
            // With no style spans, or only this span, the given paint is used as it is, provided
            // it is a TextPaint.
            if (characterStyleArr.length == 0 || (characterStyleArr.length == 1 && characterStyleArr[0] == this)) {
                if (paint instanceof TextPaint) {
                    textPaint2 = (TextPaint) paint;
                }
            } else {
                TextPaint textPaint3 = this.textPaint;
                if (textPaint3 == null) {
                    textPaint3 = new TextPaint();
                    this.textPaint = textPaint3;
                }
                // Otherwise the cached paint copies the given one and takes the draw state of
                // every style over the range that does not affect metrics.
                textPaint3.set(paint);
                for (CharacterStyle characterStyle : characterStyleArr) {
                    if (!(characterStyle instanceof MetricAffectingSpan)) {
                        characterStyle.updateDrawState(textPaint3);
                    }
                }
                textPaint2 = textPaint3;
            }
        } else if (paint instanceof TextPaint) {
            textPaint2 = (TextPaint) paint;
        }
        Paint paint2 = textPaint2;
        // A nonzero background colour is painted as a rectangle from x to x plus the stored width,
        // between top and bottom. The paint's colour and style are restored afterwards, so it is
        // left as found.
        if (paint2 != null && textPaint2.bgColor != 0) {
            float f2 = f + this.width;
            int color = paint2.getColor();
            Paint.Style style = paint2.getStyle();
            paint2.setColor(textPaint2.bgColor);
            paint2.setStyle(Paint.Style.FILL);
            canvas.drawRect(f, (float) i3, f2, (float) i5, paint2);
            paint2.setStyle(style);
            paint2.setColor(color);
        }
        RenderState.getInstance().getClass();
        float f3 = (float) i4;
        // Falls back to the caller's paint when it was not a TextPaint and no merged paint was
        // built.
        if (paint2 == null) {
            paint2 = paint;
        }
        Rasterizer rasterizer = this.rasterizer;
        GlyphData c = rasterizer.glyphData;
        Typeface typeface = c.typeface;
        Typeface typeface2 = paint2.getTypeface();
        paint2.setTypeface(typeface);
        // Each glyph takes two chars in the array, so index 3 draws chars 6 and 7. The glyph
        // typeface is swapped in only for this call, and the paint's own typeface is restored
        // after it.
        canvas.drawText(c.chars, rasterizer.index << 1, 2, f, f3, paint2);
        paint2.setTypeface(typeface2);
    }

    @Override // android.text.style.ReplacementSpan
    public final int getSize(Paint paint, CharSequence charSequence, int i, int i2, Paint.FontMetricsInt fontMetricsInt) {
        // One FontMetricsInt instance is reused across calls rather than allocated each time.
        Paint.FontMetricsInt metrics = this.fontMetrics;
        paint.getFontMetricsInt(metrics);
        // For example, ascent -30 and descent 8 give a height of 38.
        float height = Math.abs(metrics.descent - metrics.ascent) * 1.0f;
        Rasterizer rasterizer = this.rasterizer;
        // Scale the glyph so that its metadata height matches the font height.
        MetadataTable table = rasterizer.table();
        int heightOffset = table.fieldOffset(14);
        short zero = 0;
        // Field 14 of the metadata table is read as the glyph height; a height of 19 against a
        // font height of 38 gives a scale of 2.
        this.scale = height / (heightOffset != 0 ? ((ByteBuffer) table.buffer).getShort(heightOffset + table.position) : (short) 0);
        MetadataTable table2 = rasterizer.table();
        int heightOffset2 = table2.fieldOffset(14);
        if (heightOffset2 != 0) {
            ((ByteBuffer) table2.buffer).getShort(heightOffset2 + table2.position);
        }
        MetadataTable table3 = rasterizer.table();
        int widthOffset = table3.fieldOffset(12);
        // Field 12 is read as the width, scaled and truncated to a short; a width of 24 at scale 2
        // gives 48, which is stored for draw and also returned.
        short size = this.width = (short) (int) ((widthOffset != 0 ? ((ByteBuffer) table3.buffer).getShort(widthOffset + table3.position) : zero) * this.scale);
        // Copying the font's metrics keeps the line height the same as for ordinary text on that
        // paint.
        if (fontMetricsInt != null) {
            fontMetricsInt.ascent = metrics.ascent;
            fontMetricsInt.descent = metrics.descent;
            fontMetricsInt.top = metrics.top;
            fontMetricsInt.bottom = metrics.bottom;
        }
        return size;
    }

    public final Paint.FontMetricsInt fontMetrics = new Paint.FontMetricsInt();
}
