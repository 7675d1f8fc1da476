/*
 * Text span that sets a TextPaint's alpha and shader from a brush each time the text is drawn. The
 * shader comes from a derived state value kept next to the mutable shaderOffset state.
 * UpdateAppearance marks the span as changing only how text looks, not its layout.
 */
package unnamed;

import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

public final class BrushTextStyle extends CharacterStyle implements UpdateAppearance {
    public final float alpha;
    public final TextBrush brush;

    public final ComputedValue shader;

    public final MutableStateHolder shaderOffset;

    public BrushTextStyle(TextBrush brush, float alpha) {
        this.brush = brush;
        this.alpha = alpha;
        // starts out with the packed "unspecified" value
        MutableStateHolder offsetState = androidx.compose.runtime.e.h(new PackedOffset(9205357640488583168L));
        this.shaderOffset = offsetState;
        this.shader = StateFactory.derived(new IndexedLambda(this, (byte) 3));
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        TextPaintUtils.applyAlpha(textPaint, this.alpha);
        // The derived value is read on every draw, so the paint gets its current result each time.
        textPaint.setShader((Shader) this.shader.getValue());
    }
}
