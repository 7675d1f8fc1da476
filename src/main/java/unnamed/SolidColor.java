/*
 * Paints one packed long color. a() resets the target's alpha to 1, folds the given alpha into the
 * color's own alpha, sets that color and clears any shader, so the opacity lives in the color and
 * not in the paint.
 */
package unnamed;

import android.graphics.Shader;

public final class SolidColor extends y70 {
    public final long value;

    public SolidColor(long value) {
        this.value = value;
    }

    @Override
    public final void a(float alpha, long size, ScreenRenderer target) {
        target.setAlpha(1.0F);

        long c = value;
        // When alpha is exactly 1 the color stays as it is. For example, a color with alpha 0.8
        // drawn at alpha 0.5 gets alpha 0.4.
        if (alpha != 1.0f)
            c = ColorUtils.withAlpha(ColorUtils.alphaOf(c) * alpha, c);
        target.setColor(c);

        if ((Shader) target.shader != null)
            target.setShader(null);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SolidColor))
            return false;
        // Compares only the packed long, and hashCode hashes the same long, so the two stay
        // consistent.
        return OffsetUtils.isEqual(value, ((SolidColor) other).value);
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(value);
    }

    @Override
    public final String toString() {
        return HashUtils.concat(
                "SolidColor(value=", ColorUtils.hexString(value), ")");
    }
}
