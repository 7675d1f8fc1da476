/*
 * Applies a stored value to the text paint for both drawing and measuring, so the measured text
 * matches what is drawn. Modes 0 and 1 treat the value as a Typeface, and any other mode treats it
 * as a font feature settings string.
 */
package unnamed;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class FontSpan extends MetricAffectingSpan {
    /**
     * Selects how value is read; a value of the wrong type for its mode fails with a
     * ClassCastException in both update methods.
     */
    public final byte mode;
    public final Object value;

    public FontSpan(Object value, byte mode) {
        super();
        this.mode = mode;
        this.value = value;
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        byte mode = this.mode;
        Object value = this.value;
        switch (mode) {
            case 0: {
                textPaint.setTypeface((Typeface)value);
                break;
            }
            case 1: {
                textPaint.setTypeface((Typeface)value);
                break;
            }
            default: {
                textPaint.setFontFeatureSettings((String)value);
                break;
            }
        }
    }

    @Override
    public final void updateMeasureState(TextPaint textPaint) {
        // Mirrors updateDrawState exactly; if the two diverge, measured text and drawn text would
        // use different typefaces or features.
        byte mode = this.mode;
        Object value = this.value;
        switch (mode) {
            case 0: {
                textPaint.setTypeface((Typeface)value);
                break;
            }
            case 1: {
                textPaint.setTypeface((Typeface)value);
                break;
            }
            default: {
                textPaint.setFontFeatureSettings((String)value);
                break;
            }
        }
    }
}
