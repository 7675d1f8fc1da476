/*
 * Draws one of two avatar styles onto a Canvas when invoked as a CoroutineCallback, and the
 * constructor's parameter order fixes the style. Mode 0 draws the style's bitmap at index 0 into a
 * square. Without that bitmap it draws a tinted circle with the title's first letter or digit.
 * Mode 1 draws two stroked concentric circles around initials. Both branches take a Canvas, a
 * Float top and a Float alpha, ignore the progress argument and return Unit.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.StaticLayout;

import java.util.ArrayList;
import java.util.Locale;

public final class AvatarDrawable implements CoroutineCallback {
    /**
     * Set only by the constructors: 1 when data comes before style, 0 when style comes before
     * data.
     */
    public final byte mode;

    public final ProgressGeometry bounds;

    public final float size;

    public final DrawContext style;

    public final TitleSpec data;

    public final int color;

    public AvatarDrawable(ProgressGeometry bounds, float size, TitleSpec data, DrawContext style, int color) {
        this.mode = (byte) 1;
        this.bounds = bounds;
        this.size = size;
        this.data = data;
        this.style = style;
        this.color = color;
    }

    public AvatarDrawable(ProgressGeometry bounds, float size, DrawContext style, TitleSpec data, int color) {
        this.mode = (byte) 0;
        this.bounds = bounds;
        this.size = size;
        this.style = style;
        this.data = data;
        this.color = color;
    }

    @Override
    public final Object draw(Object canvasArg, Object progressArg, Object topArg, Object alphaArg) {
        byte mode = this.mode;
        Unit unit = Unit.INSTANCE;
        DrawContext style = this.style;
        TitleSpec data = this.data;
        float size = this.size;
        int index = 0;
        switch (mode) {
            case 0: {
                Canvas canvas = (Canvas) canvasArg;
                float top = ((Float) topArg).floatValue();
                float alpha = ((Float) alphaArg).floatValue();
                ProgressGeometry bounds = this.bounds;
                float centerXBound = bounds.centerX;
                float halfSize = size / 2.0F;
                // The square is centred horizontally on bounds.centerX with its top edge at top;
                // for centerX 100, size 40 and top 10 it spans 80..120 across and 10..50 down.
                RectF rect = new RectF(centerXBound - halfSize, top, centerXBound + halfSize, top + size);
                Bitmap bitmap = style.getBitmap(0);
                if (bitmap == null) {
                    float centerX = rect.centerX();
                    float centerY = rect.centerY();
                    Paint paint = new Paint(1);
                    int color = this.color;
                    // The fill blends the avatar color with a fixed color by factor 0.6, then
                    // applies alpha.
                    paint.setColor(CanvasPainter.withAlpha(CanvasPainter.lerpColor(0.6F, color, -15724269), alpha));
                    canvas.drawCircle(centerX, centerY, halfSize, paint);
                    String title = data.getField("title");
                    Character initial;
                    // Scans for the first letter or digit, so a title like "  #ab" yields 'a'; an
                    // empty title, or one with neither, leaves initial null.
                    while (true) {
                        if (index >= title.length()) {
                            initial = null;
                            break;
                        }

                        char current = title.charAt(index);

                        if (Character.isLetterOrDigit(current)) {
                            initial = Character.valueOf(current);
                            break;
                        }

                        ++index;
                    }

                    String letter;
                    if (initial != null) {
                        letter = String.valueOf(initial.charValue()).toUpperCase(Locale.ROOT);
                    } else {
                        letter = null;
                    }

                    // With no letter an empty layout is built. Text size is 45% of size, and the
                    // layout is as wide as the square so centre alignment puts the letter in the
                    // middle.
                    StaticLayout layout = CanvasPainter.buildStaticLayout(letter == null ? "" : letter, (Typeface) style.fontPair.typeface, size * 0.45F, color, (int) size, TextAnimationPresets.alignCenter, 0.0F, 0.0F, 1984);
                    // Drawn from the square's left edge and shifted up by half the layout height,
                    // which centres it vertically.
                    CanvasPainter.drawLayoutDefault(canvas, layout, rect.left, rect.centerY() - layout.getHeight() / 2.0F, alpha, 16);
                } else {
                    CanvasPainter.drawBackground(canvas, bounds, bitmap, rect, 0.0F, alpha, 72);
                }

                return unit;
            }
            default: {
                Canvas canvas = (Canvas) canvasArg;
                float top = ((Float) topArg).floatValue();
                float alpha = ((Float) alphaArg).floatValue();
                Paint paint = new Paint(1);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(this.bounds.width * 0.003F);
                int color = this.color;
                paint.setColor(CanvasPainter.withAlpha(color, alpha));
                float centerX = this.bounds.centerX;
                // The centre sits size below top, so the outer ring of radius size spans top to
                // top + 2*size, and the inner ring has radius 0.88*size.
                float centerY = top + size;
                canvas.drawCircle(centerX, centerY, size, paint);
                canvas.drawCircle(centerX, centerY, 0.88F * size, paint);
                MonogramEffect.monogram.getClass();
                String initials = data.getField("initials");
                // A non-blank initials field is used as given; otherwise initials are built from
                // the title's words.
                if (StringUtils.isNullOrBlank(initials)) {
                    Iterable words = StringUtils.splitOnChars(data.getField("title"), new char[0]);
                    ArrayList letterWords = new ArrayList();
                    for (Object word : words) {
                        String text = (String) word;
                        Character first;
                        if (text.length() == 0) {
                            first = null;
                        } else {
                            first = Character.valueOf(text.charAt(0));
                        }

                        // Only words that start with a letter are kept; empty words are skipped.
                        if (first != null && Character.isLetter(first.charValue())) {
                            letterWords.add(word);
                        }
                    }

                    Object[] parts = new String[2];
                    parts[0] = ArrayUtils2.firstOrNull(letterWords);
                    Object last = ArrayUtils2.lastOrNull(letterWords);
                    // The last word is added only when there are at least two, so "Red Fox Den"
                    // keeps Red and Den, while a one-word title leaves the second slot null.
                    parts[1] = letterWords.size() > 1 ? last : null;
                    // Both slots are joined with an empty separator, with ByteTransform(24) as the
                    // transform.
                    initials = ArrayUtils2.joinToString(ArrayUtils.asList(parts), "", null, null, new ByteTransform((byte) 24), 30);
                }

                // The layout is 2*size wide and placed from centerX - size, which centres the
                // initials in the ring; text size is 70% of size.
                StaticLayout layout = CanvasPainter.buildStaticLayout(initials, (Typeface) style.fontPair.typeface, size * 0.7F, color, (int) (2.0F * size), TextAnimationPresets.alignCenter, 0.0F, 0.0F, 1984);
                CanvasPainter.drawLayoutDefault(canvas, layout, centerX - size, centerY - layout.getHeight() / 2.0F, alpha, 16);
                return unit;
            }
        }
    }
}
