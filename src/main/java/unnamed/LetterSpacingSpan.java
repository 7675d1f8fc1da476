/*
 * Applies a fixed letter spacing to text that is drawn or measured under this span.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class LetterSpacingSpan extends MetricAffectingSpan {
    public final float letterSpacing;

    public LetterSpacingSpan(float letterSpacing) {
        this.letterSpacing = letterSpacing;
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        float textSize = textPaint.getTextSize();
        float scaledSize = textPaint.getTextScaleX() * textSize;
        // A zero scaled size would mean dividing by zero, so the paint is left unchanged.
        if (scaledSize == 0.0f) {
            return;
        }

        // setLetterSpacing takes em units, so 2 at text size 20 and scale 1 gives 0.1.
        textPaint.setLetterSpacing(this.letterSpacing / scaledSize);
    }

    @Override
    public void updateMeasureState(TextPaint textPaint) {
        float textSize = textPaint.getTextSize();
        float scaledSize = textPaint.getTextScaleX() * textSize;
        if (scaledSize == 0.0f) {
            return;
        }

        textPaint.setLetterSpacing(this.letterSpacing / scaledSize);
    }
}
